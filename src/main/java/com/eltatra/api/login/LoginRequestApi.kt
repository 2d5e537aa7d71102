/*
 * Retrofit interface that posts an Apple sign-in body and emits the returned ApiKey once as a
 * Single.
 */
package com.eltatra.api.login

import com.eltatra.api.models.ApiKey
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginRequestApi {
    @POST("/api/v6/account/signup/apple/")
    fun loginWithApple(@Body body: AppleLoginRequestBody): Single<ApiKey>
}
