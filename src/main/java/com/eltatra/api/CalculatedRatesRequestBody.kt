/*
 * Gson request body sending one conversation string field.
 */
package com.eltatra.api

import com.google.gson.annotations.SerializedName

class CalculatedRatesRequestBody(
    @SerializedName("conversation") val conversation: String
)
