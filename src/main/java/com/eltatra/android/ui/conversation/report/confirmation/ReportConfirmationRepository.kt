/*
 * Supplies the emergency hotline number. It fetches a formatted base constant on the io scheduler
 * and prefers a number from the country configuration when one is set.
 */
package com.eltatra.android.ui.conversation.report.confirmation

import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.api.models.CountryConfiguration
import com.eltatra.api.urls.BaseUrl
import com.eltatra.api.urls.BaseUrlsClient
import io.reactivex.Maybe
import io.reactivex.functions.Function
import javax.inject.Inject

class ReportConfirmationRepository @Inject constructor(
    private val baseUrlsClient: BaseUrlsClient,
    private val countryConfiguration: CountryConfiguration,
    private val roverSchedulers: RoverSchedulers
) {

    fun getEmergencyPhoneNumber(): Maybe<String> {
      return baseUrlsClient
            .getBaseConstant(BaseUrl.Constants.EMERGENCY_HOTLINE_PHONE_FORMATTED)
            .subscribeOn(roverSchedulers.io())
            .unsubscribeOn(roverSchedulers.io())
            .map(Function<String, String> { phoneNumber ->
                return@Function countryConfiguration.phoneNumbers?.emergencyHotline ?: phoneNumber
            })
    }
}
