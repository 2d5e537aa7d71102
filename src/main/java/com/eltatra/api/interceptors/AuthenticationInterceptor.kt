/*
 * Adds the common headers to every request and, when a key is provided, an Authorization header of
 * the form ApiKey username:key plus an optional person header, then proceeds down the chain.
 */
package com.eltatra.api.interceptors

import com.eltatra.api.http.CommonHeaders
import com.eltatra.api.models.ApiKey
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.Response

class AuthenticationInterceptor @Inject constructor(private val apiKeyProvider: Provider<ApiKey>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        CommonHeaders.addCommonHeaders(builder)
        // The key is read for each request, so the headers use whatever key the provider returns
        // at that moment.
        val apiKey = apiKeyProvider.get()
        if (apiKey != null) {
            builder.addHeader("Authorization", "ApiKey ${apiKey.username}:${apiKey.api_key}")
            val person_opk = apiKey.person_opk
            if (person_opk != null) {
                builder.addHeader("X-Rover-Person-OPK", person_opk)
            }
        }
        return chain.proceed(builder.build())
    }

}
