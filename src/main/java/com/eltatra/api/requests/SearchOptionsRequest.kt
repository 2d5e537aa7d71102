/*
 * Sends an HTTP OPTIONS call without a body and reads the reply as SearchOptionsResponse.
 */
package com.eltatra.api.requests

import com.eltatra.api.RoverUrl
import com.eltatra.api.models.ApiKey
import com.eltatra.api.responses.SearchOptionsResponse

class SearchOptionsRequest(apiKey: ApiKey?, apiUrl: RoverUrl) :
    RequestBase<SearchOptionsResponse>(apiKey, apiUrl) {
  override fun getShouldSerializeBody(): Boolean
    = false

  override fun getMethod(): String
    = "OPTIONS"
}
