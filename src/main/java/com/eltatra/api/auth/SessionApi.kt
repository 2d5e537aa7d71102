/*
 * Retrofit GET that sends a credential as the Authorization header and emits one ApiKey.
 */
package com.eltatra.api.auth

import com.eltatra.api.models.ApiKey
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header

interface SessionApi {

    @GET("/api/v6/api_key/")
    fun getApiKey(@Header("Authorization") apiKey: String): Single<ApiKey>

}
