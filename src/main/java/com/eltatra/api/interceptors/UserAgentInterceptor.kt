/*
 * Sets the User-Agent on every request to the injected named string. Using header() replaces any
 * existing value instead of adding a second one.
 */
package com.eltatra.api.interceptors

import javax.inject.Inject
import javax.inject.Named
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor @Inject constructor(@param:Named("user-agent") private val userAgent: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.header("User-Agent", userAgent)
        return chain.proceed(builder.build())
    }

}
