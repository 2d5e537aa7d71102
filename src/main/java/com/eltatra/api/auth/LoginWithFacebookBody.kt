/*
 * Request body pairing a Facebook access token with its expiry, serialized by Gson.
 */
package com.eltatra.api.auth

import com.google.gson.annotations.SerializedName
import com.eltatra.api.dates.LongDate

data class LoginWithFacebookBody(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("expiration_date") val expiration: LongDate)
