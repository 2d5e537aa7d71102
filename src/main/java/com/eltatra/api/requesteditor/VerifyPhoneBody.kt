package com.eltatra.api.requesteditor

import com.google.gson.annotations.SerializedName

/**
 * Body for verifying a phone number with a token.
 */
data class VerifyPhoneBody(
    @SerializedName("verification_method")
    val verificationMethod: String,
    @SerializedName("token")
    val token: String
)
