/*
 * Request carrying a Google id_token that expects an ApiKey in reply.
 */
package com.eltatra.api.requests

import com.eltatra.api.RoverUrl
import com.eltatra.api.models.ApiKey

class GoogleLoginOrSignupRequest(apiKey: ApiKey?, apiUrl: RoverUrl?, val id_token: String) :
    RequestBaseWithAnalytics<ApiKey>(apiKey, apiUrl) {
    /**
     * Returns null even when a non-null apiKey was passed in.
     */
    override fun getApiKey(): ApiKey?
        = null
}
