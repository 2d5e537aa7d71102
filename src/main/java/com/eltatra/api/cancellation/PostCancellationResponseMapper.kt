package com.eltatra.api.cancellation

import com.google.common.base.Optional
import com.google.gson.Gson
import com.eltatra.api.RoverApiError

import j6.n_2

import okhttp3.ResponseBody

import retrofit2.HttpException
import retrofit2.Response

internal object PostCancellationResponseMapper : n_2<Response<ResponseBody>, Optional<Cancellation>> {

    /**
     * A 2xx with no body yields Optional.a; any other status throws RoverApiError wrapping an
     * HttpException.
     */
    override fun apply(it: Response<ResponseBody>): Optional<Cancellation> = when {
        it.isSuccessful ->
            it.body()?.string()?.let {
                Optional.e(Gson().fromJson(it, Cancellation::class.java))
            } ?: Optional.a<Cancellation>()
        else -> throw RoverApiError(HttpException(it))
    }

}
