package com.eltatra.android.ui.conversation.report.confirmation

import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.api.models.CountryConfiguration
import com.eltatra.api.urls.BaseUrl
import com.eltatra.api.urls.BaseUrlsClient
import io.reactivex.l_2
import j6.n_2
import javax.inject.Inject

class ReportConfirmationRepository @Inject constructor(
    private val baseUrlsClient: BaseUrlsClient,
    private val countryConfiguration: CountryConfiguration,
    private val roverSchedulers: RoverSchedulers
) {

    /**
     * The country's configured emergency hotline wins. The fetched formatted constant is used only
     * when phoneNumbers or emergencyHotline is null.
     */
    fun getEmergencyPhoneNumber(): l_2<String> {
      return baseUrlsClient
            .getBaseConstant(BaseUrl.Constants.EMERGENCY_HOTLINE_PHONE_FORMATTED)
            .H(roverSchedulers.io())
            .M(roverSchedulers.io())
            .v(n_2<String, String> { phoneNumber ->
                return@n_2 countryConfiguration.phoneNumbers?.emergencyHotline ?: phoneNumber
            })
    }
}
