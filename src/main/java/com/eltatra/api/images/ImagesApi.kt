package com.eltatra.api.images

import com.eltatra.api.models.ImageInfo

import io.reactivex.a_2
import io.reactivex.b0_2

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Url

interface ImagesApi {
    /**
     * The leading slash resolves this path from the base URL's host root.
     */
    @POST("/api/v6/images/upload/authorize/")
    fun imageUploadAuth(@Body body: UploadAuthBody): b0_2<ImagesAuthUrl>

    /**
     * The caller supplies the full target URL.
     */
    @POST
    fun addImage(@Url url: String, @Body body: NewImageBody): b0_2<ImageInfo>

    @DELETE
    fun removeImage(@Url url: String): a_2
}
