/*
 * Retrofit POST endpoints under /api/v6 that each return an ApiKey for a login or signup. All
 * except Apple wrap their body in RequestBodyWithAnalytics together with marketing analytics.
 */
package com.eltatra.api.auth

import com.eltatra.api.common.RequestBodyWithAnalytics
import com.eltatra.api.models.ApiKey

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {

    @POST("/api/v6/api_key/password/")
    fun loginWithPassword(@Body body: RequestBodyWithAnalytics<LoginWithPasswordBody>): Single<ApiKey>

    @POST("/api/v6/api_key/facebook/")
    fun loginWithFacebook(@Body body: RequestBodyWithAnalytics<LoginWithFacebookBody>): Single<ApiKey>

    @POST("/api/v6/account/signup/facebook/")
    fun signupWithFacebook(@Body body: RequestBodyWithAnalytics<SignupWithFacebookBody>): Single<ApiKey>

    @POST("/api/v6/account/signup/email/")
    fun signupWithPassword(@Body body: RequestBodyWithAnalytics<SignupWithPasswordBody>): Single<ApiKey>

    /**
     * One Google path serves both login and signup.
     */
    @POST("/api/v6/account/signup/google/")
    fun googleLoginOrSignupViaToken(@Body body: RequestBodyWithAnalytics<GoogleLoginOrSignupViaTokenBody>): Single<ApiKey>

    /**
     * The Apple body is posted bare, without any analytics wrapper.
     */
    @POST("/api/v6/account/signup/apple/")
    fun loginWithApple(@Body body: AppleLoginRequestBody): Single<ApiKey>

}
