/*
 * Google sign-in body; the token is serialized as id_token.
 */
package com.eltatra.api.auth

import com.google.gson.annotations.SerializedName

data class GoogleLoginOrSignupViaTokenBody(
    @SerializedName("id_token") val token: String
)
