/*
 * Wraps a plain string as an application/json request body and forwards it, with the token and
 * tag, to the endpoint.
 */
package com.eltatra.api.loggly

import io.reactivex.Single
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Response

class LogglyClient @Inject constructor(private val api: LogglyApi) {

    fun log(token: String, tag: String, body: String): Single<Response<Void>> {
        val requestBody = RequestBody.create(MediaType.parse("application/json"), body)

        return api.log(token, tag, requestBody)
    }

}
