package com.eltatra.api.requesteditor

import com.google.gson.annotations.SerializedName

/**
 * Data class for relevant api urls included with VerifiedPhoneData.
 */
data class VerificationUrlData(
        @SerializedName("request_verification_token")
        val requestVerificationTokenUrl: String,
        @SerializedName("verify")
        val verifyUrl: String,
        @SerializedName("make_default")
        val makeDefaultUrl: String
)
