/*
 * Holds one country's settings and maps each JSON key to a Kotlin property through Gson's
 * @SerializedName; some names differ from their keys, such as country_name to name and
 * supports_user_to_user_sms to supportsSMS. All properties are read-only, so an instance does not
 * change once built. Two members derive values from the stored fields: a coupon price and a
 * kilometer check. A nested subclass supplies a complete United States configuration, and the
 * companion builds one shared instance of it.
 */
package com.eltatra.api.models

import com.google.common.collect.Lists
import com.google.gson.annotations.SerializedName

@Suppress("DEPRECATION")
open class CountryConfiguration @JvmOverloads constructor(
    @SerializedName("country_code") val countryCode: String?,
    @SerializedName("postal_code_regex") val postalCodeRegex: String?,
    @SerializedName("is_state_required") val isStateRequired: Boolean,
    @SerializedName("agree_to_tos_required") val agreeToTosRequired: Boolean,
    @SerializedName("opt_in_marketing_emails_required") val optInMarketingEmailsRequired: Boolean,
    @SerializedName("supports_referral") val supportsReferral: Boolean,
    val urls: CountryConfigurationUrls?,
    @SerializedName("phone_numbers") val phoneNumbers: CountryConfigurationPhoneNumbers?,
    @SerializedName("weight_unit") val weightUnit: WeightUnit,
    @SerializedName("dog_sizes") val dogSizes: List<DogSizeRange>?,
    @SerializedName("distance_unit") val distanceUnit: String?,
    @SerializedName("country_name") val name: String?,
    @SerializedName("country_name_as_subject") val nameAsSubject: String?,
    @SerializedName("empm_coupon_amount") val empmCouponAmount: Int,
    @SerializedName("currency_code") val currencyCode: String?,
    @SerializedName("supports_user_to_user_sms") val supportsSMS: Boolean = true,
    @SerializedName("is_in_europe") val isInEurope: Boolean = false,
    @SerializedName("formatted_referral_giftcard_amount") val ambassadorGiftCardAmount: String = "",
    @SerializedName("formatted_referral_owner_to_owner_reward") val ambassadorOwnerToOwnerReward: String = "",
    @SerializedName("price_filter_min_value") val priceFilterMinValue: Int = 1,
    @SerializedName("price_filter_max_value") val priceFilterMaxValue: Int = 150,
    @SerializedName("price_filter_increment_value") val priceFilterIncrementValue: Int = 1,
    @Deprecated("This field is included for RxN compatibility. If you use it remove this deprecation warning")
    @SerializedName("has_impressum") val hasImpressum: Boolean = false,
    @Deprecated("This field is included for RxN compatibility. If you use it remove this deprecation warning")
    @SerializedName("supports_sit_a_dog_save_a_life") val supportsSitADogSaveALife: Boolean = true,
    @Deprecated("This field is included for RxN compatibility. If you use it remove this deprecation warning")
    @SerializedName("supports_qa_community") val supportsQaCommunity: Boolean = true,
    @Deprecated("This field is included for RxN compatibility. If you use it remove this deprecation warning")
    @SerializedName("available_languages") val availableLanguages: List<List<String>> = listOf(listOf("en-us", "English")),
    @Deprecated("This field is included for RxN compatibility. If you use it remove this deprecation warning")
    @SerializedName("first_day_of_week") val firstDayOfWeek: Int = 0,
    @Deprecated("This field is included for RxN compatibility. If you use it remove this deprecation warning")
    @SerializedName("is_in_north_america") val isInNorthAmerica: Boolean = true,
    @Deprecated("This field is included for RxN compatibility. If you use it remove this deprecation warning")
    @SerializedName("empm_sitter_reward") val empmSitterReward: Int = 10,
    @Deprecated("This field is included for RxN compatibility. If you use it remove this deprecation warning")
    @SerializedName("continent_code") val continentCode: String? = "NA",
    @Deprecated("This field is included for RxN compatibility. If you use it remove this deprecation warning")
    @SerializedName("supports_mobile_onboarding") val supportsMobileOnboarding: Boolean? = true
) {
    // This value is recomputed on each read, and it is null whenever currencyCode is null. For
    // example, empmCouponAmount 20 with currencyCode "USD" gives PriceObject(20.0f, "USD").
    val couponAmount: PriceObject?
        get() = if (currencyCode != null) PriceObject(empmCouponAmount.toFloat(), currencyCode) else null

    // The comparison is exact and case-sensitive, so only "km" returns true. A null distanceUnit
    // returns false, and so does "KM". The default configuration's "mi" also returns false.
    fun useKilometers() = KILOMETER_UNIT == distanceUnit

    // Every value here is fixed. Parameters this subclass does not pass take the constructor
    // defaults, so priceFilterMinValue is 1, priceFilterMaxValue is 150 and continentCode is "NA".
    // Its postal regex accepts five digits with an optional four-digit suffix after a hyphen, so
    // "12345" and "12345-6789" both match.
    class DefaultConfiguration: CountryConfiguration(
        countryCode = "US",
        postalCodeRegex = "(^\\d{5})(?:-\\d{4})?$",
        isStateRequired = true,
        agreeToTosRequired = false,
        optInMarketingEmailsRequired = false,
        supportsReferral = true,
        urls = CountryConfigurationUrls(
            termsOfServiceUrl = "https://www.app.example/tos/",
            privacyPolicyUrl = "https://www.app.example/privacy",
            becomeSitterUrl = "https://www.app.example/become-a-sitter/",
            supportUrl = "https://support.app.example/"
        ),
        phoneNumbers = CountryConfigurationPhoneNumbers(
            customerSupport = "555-010-0001",
            emergencyHotline = "555-010-0002"
        ),
        weightUnit = WeightUnit.POUNDS,
        dogSizes = Lists.newArrayList(
            DogSizeRange("0-15", "small"),
            DogSizeRange("16-40", "medium"),
            DogSizeRange("41-100", "large"),
            DogSizeRange("101+", "giant")
        ),
        distanceUnit = "mi",
        name = "US",
        nameAsSubject = "the United States",
        empmCouponAmount = 20,
        currencyCode = "USD",
        supportsSMS = true,
        isInEurope = false
    )

    // Both members can be reached as static-like values through the class name, with no instance
    // of CountryConfiguration needed.
    companion object {
        /**
         * Created once when the companion object is initialized, and the same instance is then
         * shared by every caller.
         */
        val defaultConfiguration = DefaultConfiguration()

        /**
         * As a const, it is inlined into callers at compile time, so changing it requires
         * recompiling the code that uses it.
         */
        const val KILOMETER_UNIT = "km"
    }
}
