/*
 * Retrofit endpoint that posts a JSON body to the bulk path for a given token and tag and returns
 * the raw response.
 */
package com.eltatra.api.loggly

import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface LogglyApi {
    @Headers("content-type:application/json")
    @POST("bulk/{token}/tag/{tag}")
    fun log(@Path("token") token: String, @Path("tag") logtag: String, @Body body: RequestBody): Single<Response<Void>>

}
