/*
 * Retrofit endpoints for service types. Both hit the same path, and the logged-out variant adds
 * postal and country codes as query parameters.
 */
package com.eltatra.api.servicesselection

import com.eltatra.api.responses.ServiceTypesResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface ConsolidatedServicesApi {

    @GET("/api/v6/service-types/")
    fun getServiceTypes(): Single<ServiceTypesResponse>

    @GET("/api/v6/service-types/")
    fun startGetLoggedOutServiceTypes(@Query("postal_code") postalCode: String,
                                      @Query("country_code") countryCode: String): Single<ServiceTypesResponse>

}
