/*
 * Facebook signup request body holding the login token and expiry plus profile fields; Gson writes
 * snake_case keys, and email keeps its property name.
 */
package com.eltatra.api.auth

import com.google.gson.annotations.SerializedName
import com.eltatra.api.dates.LongDate

data class SignupWithFacebookBody(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("expiration_date") val expiration: LongDate,
    @SerializedName("facebook_id") val facebookId: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    val email: String
)
