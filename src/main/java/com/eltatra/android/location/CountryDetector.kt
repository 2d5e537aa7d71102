package com.eltatra.android.location

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * Attempts to determine the current country code from multiple sources:
 * 1. SIM card country
 * 2. Network country
 * 3. System locale country
 *
 * - Uses TelephonyManager for SIM and network country detection
 * - Uses Locale information as a final fallback
 * - Returns "US" as default if no information is available
 */
internal class CountryDetector(private val context: Context,
                               private val localeAdapter: Locale = Locale.getDefault()) {

    private val defaultCountryCode = "US"

    private val countryLocale: String
        get() {
            // Non-letters are stripped, so a numeric region such as "419" becomes "" and the next
            // source wins.
            return localeAdapter.country.uppercase(Locale.getDefault()).replace("[^A-Za-z]".toRegex(), "")
        }

    private val networkCountryIso: String
        get() {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            // Gives "" when the telephony service is missing or reports no country, so the next
            // source is tried.
            return tm?.networkCountryIso?.uppercase(Locale.getDefault()) ?: ""
        }

    private val simCountryCode: String
        get() {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            return tm?.simCountryIso?.uppercase(Locale.getDefault()) ?: ""
        }

    /**
     * Returns the current region code from multiple sources in order of preference:
     * 1. SIM card country
     * 2. Network country
     * 3. Locale country
     *
     * @return The first non-empty country code in uppercase, or the default
     */
    fun getCountryCode(): String {
        // Order sets priority: SIM beats network beats locale; "US" is used only when all three
        // are empty.
        return listOf(
            simCountryCode,
            networkCountryIso,
            countryLocale
        ).firstOrNull { it.isNotEmpty() } ?: defaultCountryCode
    }
}
