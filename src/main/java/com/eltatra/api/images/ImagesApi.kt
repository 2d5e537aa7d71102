/*
 * Declares the image calls: upload authorization at a fixed path, plus registration and deletion
 * at caller-supplied URLs.
 */
package com.eltatra.api.images

import com.eltatra.api.models.ImageInfo

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Url

interface ImagesApi {
    @POST("/api/v6/images/upload/authorize/")
    fun imageUploadAuth(@Body body: UploadAuthBody): Single<ImagesAuthUrl>

    @POST
    fun addImage(@Url url: String, @Body body: NewImageBody): Single<ImageInfo>

    @DELETE
    fun removeImage(@Url url: String): Completable
}
