/*
 * Declares the Retrofit endpoints for phone verification, each returning an RxJava Completable or
 * Single. The three verification calls take their full target URL per call through @Url, while
 * adding and listing phones use the fixed v6 phones path.
 */
package com.eltatra.api.requesteditor

import com.eltatra.api.responses.PagedResponse

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface PhoneVerificationAPI {

    @POST
    fun requestVerificationToken(@Url requestVerificationTokenUrl: String,
                                 @Body body: RequestVerificationTokenBody): Completable

    @PUT
    fun verifyPhone(@Url verificationUrl: String, @Body body: VerifyPhoneBody): Completable

    /**
     * Sends no request body, so the passed URL alone identifies what the call acts on.
     */
    @PUT
    fun setPhoneAsDefault(@Url makeDefaultUrl: String): Completable

    @POST("/api/v6/phones/")
    fun setPhones(@Body newPhone: NewPhone): Single<VerifiedPhoneData>

    @GET("/api/v6/phones/")
    fun getPhones(): Single<PagedResponse<VerifiedPhoneData>>
}
