/*
 * Passes service-type requests straight to ConsolidatedServicesApi and returns its Single
 * unchanged. The zipCode argument becomes the postal_code query value, and both methods are open
 * so they can be overridden.
 */
package com.eltatra.api.servicesselection

import com.eltatra.api.responses.ServiceTypesResponse
import io.reactivex.Single
import javax.inject.Inject

open class ConsolidatedServicesClient @Inject constructor(private val api: ConsolidatedServicesApi) {

    open fun getServiceTypes(): Single<ServiceTypesResponse> = api.getServiceTypes()

    open fun startGetLoggedOutServiceTypes(zipCode: String, countryCode: String): Single<ServiceTypesResponse> =
            api.startGetLoggedOutServiceTypes(zipCode, countryCode)

}
