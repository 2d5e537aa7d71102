/*
 * Retrofit interface for two POST calls: registering a binding yields a BindingResponse, and
 * unregistering only signals completion.
 */
package com.eltatra.api.videocall

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface TwilioNotifyApi {
    /**
     * The leading slash resolves against the base URL's host root.
     */
    @POST("/register-binding")
    fun registerBinding(@Body binding: Binding): Single<BindingResponse>

    @POST("/unregister-binding")
    fun unregisterBinding(@Body bindingSid: BindingSid): Completable
}
