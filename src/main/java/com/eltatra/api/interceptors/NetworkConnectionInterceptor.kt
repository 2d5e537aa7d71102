/*
 * Stops each request before it is sent by throwing NoNetworkException whenever the injected status
 * reports no connection.
 */
package com.eltatra.api.interceptors

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectionInterceptor @Inject constructor(private val networkStatus: NetworkStatus) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!networkStatus.isConnected()) {
            throw NoNetworkException
        }
        return chain.proceed(chain.request())

    }

}
