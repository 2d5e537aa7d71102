/*
 * Retrofit calls for cancelling walks; each takes a full request URL via @Url instead of a fixed
 * path.
 */
package com.eltatra.api.cancellation

import com.eltatra.api.models.conversation.CancellableWalks

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface CancellationApi {

    @GET
    fun getCancellable(@Url url: String): Single<CancellableWalks>

    /**
     * Returns the raw response so PostCancellationResponseMapper can check the status and parse
     * the body itself.
     */
    @POST
    fun postCancellation(
        @Url url: String,
        @Body body: PostCancellationBody
    ): Single<Response<ResponseBody>>

}
