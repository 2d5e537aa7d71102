/*
 * Supplies the API base URL from the default shared preferences under api_host_v2, falling back to
 * the api_host string resource when nothing is stored. It reports production when that URL equals
 * a fixed host. Every access reads preferences again, so a changed setting applies on the next
 * read.
 */
package com.eltatra.android.api

import android.content.Context
import android.preference.PreferenceManager
import com.eltatra.android.R
import com.eltatra.api.NetworkEnvironment

class RoverNetworkEnvironment(private val context: Context) : NetworkEnvironment {

    override val baseUrl: String
        get() {
            val defaultString = context.getString(R.string.api_host)
            return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(
                    "api_host_v2",
                    defaultString) ?: defaultString
        }

    override val isProduction: Boolean
        get() = baseUrl == productionBaseUrl
    private val productionBaseUrl = "https://www.petservice.example"
}
