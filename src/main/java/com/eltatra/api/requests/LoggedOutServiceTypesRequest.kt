/*
 * Paged GET for ServiceTypesResponse, built with a null key; prepare adds postal and country codes
 * to the query string.
 */
package com.eltatra.api.requests

import com.google.gson.annotations.SerializedName
import com.eltatra.api.RoverUrl
import com.eltatra.api.responses.ServiceTypesResponse
import okhttp3.HttpUrl
import okhttp3.Request

class LoggedOutServiceTypesRequest(
  apiUrl: RoverUrl,
  @SerializedName("postal_code") val postalCode: String?,
  @SerializedName("country_code") var countryCode: String?
) : GetPagedRequest<ServiceTypesResponse>(null, apiUrl), ICustomHttpRequestProcessor {
  override fun prepare(request: Request.Builder?) {
    // Returns early, changing nothing, when the builder is null or yields no URL.
    val builder: HttpUrl.Builder = request?.build()?.url()?.newBuilder() ?: return
    // setQueryParameter replaces any earlier value; a null code leaves the URL untouched.
    postalCode?.let { builder.setQueryParameter("postal_code", it) }
    countryCode?.let { builder.setQueryParameter("country_code", it) }
    // Writes the rebuilt URL back onto the same builder.
    request.url(builder.build())
  }
}
