package com.eltatra.api.models

import com.google.gson.annotations.SerializedName

/**
 * Model to store the country configuration urls info
 */
data class CountryConfigurationUrls @JvmOverloads constructor(
    @SerializedName("tos_url")
    val termsOfServiceUrl: String?,
    @SerializedName("privacy_policy_url")
    val privacyPolicyUrl: String?,
    @SerializedName("become_a_sitter_url")
    val becomeSitterUrl: String?,
    @SerializedName("support_url")
    val supportUrl: String?,
    @SerializedName("footer_user_migration_url")
    @Deprecated(
        "This field is included for RxN compatibility. If you use it remove this deprecation warning",
        ReplaceWith(""),
        DeprecationLevel.WARNING
    )
    val footerUserMigrationUrl: String? = "https://www.petcare.example/joining-forces/",
    @SerializedName("extenuating_circumstances_helpdesk_url")
    @Deprecated(
        "This field is included for RxN compatibility. If you use it remove this deprecation warning",
        ReplaceWith(""),
        DeprecationLevel.WARNING
    )
    val extenuatingCircumstancesHelpdeskUrl: String? =
        "https://support.petcare.example/hc/en-us/articles/360031574231",
    @SerializedName("index_url")
    @Deprecated(
        "This field is included for RxN compatibility. If you use it remove this deprecation warning",
        ReplaceWith(""),
        DeprecationLevel.WARNING
    )
    val indexUrl: String? = "https://www.petcare.example/",
    @SerializedName("android_nav_faq")
    val androidNavFaqUrl: String? = null

)
