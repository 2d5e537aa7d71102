/*
 * Formats phone numbers for one country, found from the injected API key through the injected
 * config, or "US" when either lookup yields null. The country code is resolved lazily on first
 * use, so both injected fields must be set before normalize or a watcher is first created.
 * Watchers reformat input as it is typed and also pass the changed text to an optional callback.
 */
package com.eltatra.android.utils

import android.telephony.PhoneNumberFormattingTextWatcher
import android.telephony.PhoneNumberUtils

import com.eltatra.android.config.Config
import com.eltatra.api.models.ApiKey
import com.eltatra.func.Callback

import javax.inject.Inject
import javax.inject.Provider

open class PhoneNumberFormatter @Inject constructor() {

    @Inject
    open lateinit var apiKey:Provider<ApiKey>
    @Inject
    open lateinit var config:Config

    /**
     * Computed once per instance, so later changes to the config or API key do not change the
     * country used.
     */
    private val countryCode:String by lazy {
        config.countryConfig?.getCountryConfigurationFromApiKey(apiKey.get())?.countryCode ?: "US"
    }

    open fun normalize(number: CharSequence): String? {
        // PhoneNumberUtils.formatNumber returns null when the number cannot be formatted for this
        // country.
        return PhoneNumberUtils.formatNumber(number.toString(), countryCode)
    }

    open fun phoneNumberFormattingTextWatcher(): PhoneNumberFormattingTextWatcher? {
        // Same watcher with no callback.
        return phoneNumberFormattingTextWatcher(null)
    }

    open fun phoneNumberFormattingTextWatcher(callback: Callback<CharSequence>?): PhoneNumberFormattingTextWatcher? {
        return object : PhoneNumberFormattingTextWatcher(countryCode) {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // Runs after the base watcher's own handling, once per text change.
                callback?.accept(s)
            }
        }
    }
}
