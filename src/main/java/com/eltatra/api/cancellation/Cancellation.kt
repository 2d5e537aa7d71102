/*
 * Cancellation result Gson parses from a successful POST body; each field stays null when its key
 * is missing.
 */
package com.eltatra.api.cancellation

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Cancellation(
    @SerializedName("error_type")
    val errorType: String?,
    val error: CancellationError?,
    @SerializedName("error_description")
    val errorDescription: String?
): Serializable
