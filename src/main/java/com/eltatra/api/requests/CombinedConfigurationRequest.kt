/*
 * Describes a GET call that returns a CombinedConfiguration and sends no serialized body; init
 * sets loginRequired to false after the RequestBase constructor has run.
 */
package com.eltatra.api.requests

import com.eltatra.api.RoverUrl
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.CombinedConfiguration

class CombinedConfigurationRequest(apiKey: ApiKey?, apiUrl: RoverUrl) :
    RequestBase<CombinedConfiguration>(apiKey, apiUrl) {
    init {
        loginRequired = false
    }

    override fun getShouldSerializeBody(): Boolean
        = false

    override fun getMethod(): String
        = "GET"
}
