/*
 * Builds image requests for two Retrofit interfaces: ImagesApi authorizes uploads, registers
 * images and deletes them, and ImageUploadApi PUTs the bytes. The class keeps no state, and each
 * method only shapes arguments before delegating.
 */
package com.eltatra.api.images

import com.eltatra.api.Utils
import com.eltatra.api.dates.LongDate
import com.eltatra.api.models.ImageInfo

import io.reactivex.Completable
import io.reactivex.Single

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

class ImageUploadClient @Inject constructor(
        private val uploadApi: ImageUploadApi,
        private val api: ImagesApi
) {

    companion object {
        const val DEFAULT_CONTENT_TYPE = "application/octet-stream"
    }

    fun addImage(imageContentUrl: String, imageUrl: String): Single<ImageInfo> {
        val body = NewImageBody(imageUrl, null)
        return api.addImage(imageContentUrl, body)
    }

    @JvmOverloads
    fun imageUploadAuth(contentType: String, imageContentUrl: String? = null): Single<ImagesAuthUrl> {
        // The name is a UUID, a dash and the current LongDate, always ending in .jpg whatever
        // contentType says. Java callers get an overload without imageContentUrl, which sends
        // null.
        val fileName = Utils.getUUID() + "-" + LongDate.now() + ".jpg"
        return api.imageUploadAuth(UploadAuthBody(fileName, contentType, imageContentUrl))
    }

    fun removeImage(url: String): Completable {
        return api.removeImage(url)
    }

    fun uploadImage(url: String, data: ByteArray, contentType: String): Completable {
        val body = RequestBody.create(MediaType.parse(contentType), data)
        return uploadApi.uploadImage(url, body)
    }

    fun uploadImage(url: String, imageUri: String, contentType: String): Completable {
        // imageUri is read as a file-system path, and the file is opened only when the body is
        // written, so a missing file fails the Completable then.
        val file = File(imageUri)
        val body = RequestBody.create(MediaType.parse(contentType), file)
        return uploadApi.uploadImage(url, body)
    }

}
