package com.eltatra.api.models

import com.google.gson.annotations.SerializedName

/**
 * Model to store the country configuration phone numbers info
 */
data class CountryConfigurationPhoneNumbers(
    @SerializedName("customer_support_phone_formatted")
    val customerSupport: String?,
    @SerializedName("emergency_hotline_phone_formatted")
    val emergencyHotline: String?
)
