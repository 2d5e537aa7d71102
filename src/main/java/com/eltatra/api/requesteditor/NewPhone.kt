/*
 * Body for adding a phone number; the default flag is sent as a string.
 */
package com.eltatra.api.requesteditor

import com.google.gson.annotations.SerializedName

data class NewPhone (
        @SerializedName("phone_number") val phoneNumber: String,
        @SerializedName("is_default") val isDefault: String
)
