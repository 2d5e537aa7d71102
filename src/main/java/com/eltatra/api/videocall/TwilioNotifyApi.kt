package com.eltatra.api.videocall

import io.reactivex.a_2
import io.reactivex.b0_2

import retrofit2.http.Body
import retrofit2.http.POST

interface TwilioNotifyApi {
    /**
     * A leading '/' makes Retrofit resolve against the base URL's host root.
     */
    @POST("/register-binding")
    fun registerBinding(@Body binding: Binding): b0_2<BindingResponse>

    @POST("/unregister-binding")
    fun unregisterBinding(@Body bindingSid: BindingSid): a_2
}
