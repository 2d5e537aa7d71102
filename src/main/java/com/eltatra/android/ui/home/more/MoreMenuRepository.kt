/*
 * Gathers what the more menu needs from the signed-in key, cached self data, experiment config,
 * country configuration and remote base-URL constants. Plain getters answer at once from the
 * injected objects. URL and phone lookups return a Maybe from BaseUrlsClient, so callers must
 * subscribe to get a value. A null apiKey makes isProvider false and makes the person and payments
 * URLs null.
 */
package com.eltatra.android.ui.home.more

import com.eltatra.android.RoverData
import com.eltatra.android.config.Config
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.AppUserMode
import com.eltatra.api.models.CountryConfiguration
import com.eltatra.api.models.Experiment
import com.eltatra.api.models.Self
import com.eltatra.api.urls.BaseUrl
import com.eltatra.api.urls.BaseUrlsClient

import io.reactivex.Maybe

import javax.inject.Inject

class MoreMenuRepository @Inject constructor(
    private val data: RoverData,
    private val apiKey: ApiKey?,
    private val config: Config,
    private val countryConfiguration: CountryConfiguration,
    private val baseUrlsClient: BaseUrlsClient
) {

    fun isProvider(): Boolean = apiKey?.app_user_mode == AppUserMode.PROVIDER
    fun getPersonUrl(): String? = apiKey?.person
    fun getPaymentsUrl(): String? = apiKey?.web_payments
    fun getSelf(): Self? = data.self
    fun getSupportsBanner(): Boolean =
            countryConfiguration.supportsReferral && config.isInGroup(Experiment.Definition.REQUESTER_MARKETING_BANNER_BEHAVIOR, "ambassador")
    fun getAmbassadorReward(): String = countryConfiguration.ambassadorOwnerToOwnerReward
    fun getBecomeSitterUrl(): Maybe<String> =
        baseUrlsClient.getBaseConstant(BaseUrl.Constants.BECOME_A_SITTER_URL)
    /**
     * Fetches the formatted hotline constant. When the country configuration has phone numbers,
     * that country's emergencyHotline replaces it, so the fetched value is used only when
     * phoneNumbers is null. An empty Maybe stays empty because map never runs.
     */
    fun getEmergencyPhoneNumber(): Maybe<String> =
        baseUrlsClient.getBaseConstant(BaseUrl.Constants.EMERGENCY_HOTLINE_PHONE_FORMATTED)
            .map { it ->
                val phoneNumbers = countryConfiguration.phoneNumbers
                when {
                    phoneNumbers != null -> phoneNumbers.emergencyHotline
                    else -> it
                }
            }

    fun getManageServicesUrl(): Maybe<String> =
            baseUrlsClient.getBaseConstant(BaseUrl.Constants.ACCOUNT_SERVICES_URL)

    fun getHelpUrl(): Maybe<String> =
            baseUrlsClient.getBaseConstant(BaseUrl.Constants.CONTACT_ROVER_WEB_URL)

    fun isOwnerPromote(): Boolean = !isProvider() && countryConfiguration.supportsReferral && config.isInGroup(Experiment.Definition.REQUESTER_MARKETING_BANNER_BEHAVIOR, "ambassador")
    fun isProviderPromote(): Boolean = isProvider() && config.isInGroup(Experiment.Definition.PROVIDER_MARKETING_BANNER_BEHAVIOR, "empm")
}
