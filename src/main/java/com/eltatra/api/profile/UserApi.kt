/*
 * Declares Retrofit GET endpoints with fixed root-relative paths for the current user, the
 * announcements menu, service types and several configurations. Each returns a Single of the
 * parsed body.
 */
package com.eltatra.api.profile

import com.eltatra.api.models.AssignmentConfig
import com.eltatra.api.models.CombinedConfiguration
import com.eltatra.api.models.Self
import com.eltatra.api.models.ServiceExperience
import com.eltatra.api.responses.CountryConfigurationResponse
import com.eltatra.api.responses.ServiceTypesResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface UserApi {

  /**
   * A leading slash makes Retrofit resolve the path against the base URL's host, dropping any path
   * segment the base URL carries.
   */
  @GET("/api/v6/announcements/menu/")
  fun getMenu() : Single<AnnouncementMenuResponse>

  @GET("/api/v6/country-configuration/")
  fun getCountryConfigurations() : Single<CountryConfigurationResponse>

  /**
   * service_type is always sent; when zipCode is null, Retrofit omits postal_code from the query
   * string.
   */
  @GET("/api/v6/assignment/configuration/")
  fun getAssignmentConfiguration(
          @Query("service_type") type: String,
          @Query("postal_code") zipCode: String?
  ) : Single<AssignmentConfig>

  @GET("/api/v6/combined-config/")
  fun getCombinedConfiguration() : Single<CombinedConfiguration>

  @GET("/api/v6/service-experience/")
  fun getExperience(): Single<ServiceExperience>

  @GET("/api/v6/me/")
  fun getSelf(): Single<Self>

  @GET("/api/v6/service-types/")
  fun getServiceTypes() : Single<ServiceTypesResponse>
}
