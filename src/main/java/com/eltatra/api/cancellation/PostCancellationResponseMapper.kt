/*
 * Turns the raw cancellation response into an optional Cancellation, or fails the stream for a
 * non-2xx status.
 */
package com.eltatra.api.cancellation

import com.google.common.base.Optional
import com.google.gson.Gson
import com.eltatra.api.RoverApiError

import io.reactivex.functions.Function

import okhttp3.ResponseBody

import retrofit2.HttpException
import retrofit2.Response

internal object PostCancellationResponseMapper : Function<Response<ResponseBody>, Optional<Cancellation>> {

    override fun apply(it: Response<ResponseBody>): Optional<Cancellation> = when {
        // A 2xx response with no body, or with an empty body that Gson reads as null, yields
        // Optional.absent.
        it.isSuccessful ->
            it.body()?.string()?.let {
                Optional.fromNullable(Gson().fromJson(it, Cancellation::class.java))
            } ?: Optional.absent<Cancellation>()
        else -> throw RoverApiError(HttpException(it))
    }

}
