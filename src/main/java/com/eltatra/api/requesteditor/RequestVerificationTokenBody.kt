package com.eltatra.api.requesteditor

import com.google.gson.annotations.SerializedName

// Body of a request for a new request verification token
data class RequestVerificationTokenBody(
    @SerializedName("verification_method") val verificationMethod: String
)
