package com.eltatra.api.requesteditor

import com.google.gson.annotations.SerializedName

/**
 * Data class for a phone number with its verification state and related api urls.
 */
data class VerifiedPhoneData(
        @SerializedName("phone_number")
        val phoneNumber: String,
        @SerializedName("is_verified")
        val isVerified: Boolean,
        @SerializedName("is_default")
        val isDefault: Boolean,
        @SerializedName("url")
        val url: String,
        @SerializedName("urls")
        val urls: VerificationUrlData
)
