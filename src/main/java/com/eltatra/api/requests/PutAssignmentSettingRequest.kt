/*
 * PUT request with a Void response whose body holds is_confirmed_available and current_address; a
 * null address is accepted.
 */
package com.eltatra.api.requests

import com.google.gson.annotations.SerializedName
import com.eltatra.api.RoverUrl
import com.eltatra.api.models.Address
import com.eltatra.api.models.ApiKey

class PutAssignmentSettingRequest(
  apiKey: ApiKey?, apiUrl: RoverUrl,
  @SerializedName("is_confirmed_available") val isConfirmedAvailable: Boolean,
  @SerializedName("current_address") val address: Address?
) :
    RequestBase<Void>(apiKey, apiUrl) {
  override fun getMethod(): String
    = "PUT"
}
