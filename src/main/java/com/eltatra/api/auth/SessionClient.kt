/*
 * Fetches an ApiKey from SessionApi using an existing key's header value.
 */
package com.eltatra.api.auth

import com.eltatra.api.models.ApiKey
import io.reactivex.Single
import javax.inject.Inject

internal class SessionClient @Inject constructor(private val sessionApi: SessionApi) {

    fun getApiKey(key: ApiKey): Single<ApiKey> =
            sessionApi.getApiKey(key.authHeaderValue)

    fun refreshGetApiKey(old: ApiKey): Single<ApiKey> =
        getApiKey(old)
            .map {
                // Hands the old key to the fetched key's copyTo, then emits the fetched key.
                it.copyTo(old)
                it
            }

}
