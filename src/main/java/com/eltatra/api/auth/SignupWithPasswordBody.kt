/*
 * Password signup request body; Gson maps most properties to snake_case keys, while email and
 * password keep their names.
 */
package com.eltatra.api.auth

import com.google.gson.annotations.SerializedName

data class SignupWithPasswordBody(
    val email: String,
    val password: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("zip_code") val zipCode: String,
    @SerializedName("referral_source") val referralSource: String?,
    @SerializedName("referral_source_detail") val referralSourceDetail: String?,
    @SerializedName("email_opt_in") val emailOptIn: Boolean?,
    @SerializedName("country_code") val countryCode: String
)
