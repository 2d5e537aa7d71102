/*
 * Injectable pass-through over UserApi: each method calls exactly one endpoint and returns its
 * Single unchanged. Nothing is requested until the caller subscribes, and retries, caching and
 * threading are left to the caller.
 */
package com.eltatra.api.profile

import com.eltatra.api.models.AssignmentConfig
import com.eltatra.api.models.CombinedConfiguration
import com.eltatra.api.models.Self
import com.eltatra.api.models.ServiceExperience
import com.eltatra.api.responses.CountryConfigurationResponse
import com.eltatra.api.responses.ServiceTypesResponse

import io.reactivex.Single

import javax.inject.Inject

class UserClient @Inject constructor(val api: UserApi) {

  fun getCountryConfigurations(): Single<CountryConfigurationResponse> {
    return api.getCountryConfigurations()
  }

  /**
   * zipCode defaults to null, so callers that pass only a type request configuration without
   * postal_code.
   */
  fun startGetAssignmentConfiguration(type: String, zipCode: String? = null): Single<AssignmentConfig> {
     return api.getAssignmentConfiguration(type, zipCode)
  }

  fun startGetCombinedConfiguration(): Single<CombinedConfiguration> {
    return api.getCombinedConfiguration()
  }

  fun startGetExperience(): Single<ServiceExperience> {
    return api.getExperience()
  }

  /**
   * Reads the /me/ endpoint through UserApi.getSelf, despite the different method name.
   */
  fun startGetMe(): Single<Self> {
    return api.getSelf()
  }

  fun startGetMenu(): Single<AnnouncementMenuResponse> {
    return api.getMenu()
  }

  fun startGetServiceTypes(): Single<ServiceTypesResponse> {
    return api.getServiceTypes()
  }
}
