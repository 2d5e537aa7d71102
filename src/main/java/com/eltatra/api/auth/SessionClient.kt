package com.eltatra.api.auth

import com.eltatra.api.models.ApiKey
import io.reactivex.b0_2
import javax.inject.Inject

internal class SessionClient @Inject constructor(private val sessionApi: SessionApi) {

    fun getApiKey(key: ApiKey): b0_2<ApiKey> =
            sessionApi.getApiKey(key.authHeaderValue)

    fun refreshGetApiKey(old: ApiKey): b0_2<ApiKey> =
        getApiKey(old)
            .map {
                it.copyTo(old)
                it
            }

}
