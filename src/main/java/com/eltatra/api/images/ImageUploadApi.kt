/*
 * Declares a Retrofit PUT that sends a raw request body to a URL given whole by the caller.
 */
package com.eltatra.api.images

import io.reactivex.Completable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

interface ImageUploadApi {
    @PUT
    fun uploadImage(@Url url: String, @Body image: RequestBody): Completable
}
