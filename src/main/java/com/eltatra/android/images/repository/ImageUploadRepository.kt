/*
 * Deletes remote images and uploads local ones through ImageUploadClient. An upload takes three
 * chained calls: it requests an upload authorization, sends the file bytes to the authorized URL,
 * then registers that URL under the remote images URL. Each step is logged as an SDVEvent.
 */
package com.eltatra.android.images.repository

import android.net.Uri
import com.eltatra.android.RoverData
import com.eltatra.android.images.PendingImage
import com.eltatra.android.ui.dashboard.v2.SDVAction
import com.eltatra.android.ui.dashboard.v2.SDVEvent
import com.eltatra.android.ui.dashboard.v2.SDVLogger
import com.eltatra.api.images.ImageUploadClient
import com.eltatra.api.models.ImageInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Manages uploading and deleting images
 */
open class ImageUploadRepository @Inject constructor(
    private val roverData: com.eltatra.android.RoverData,
    private val imageUploadClient: ImageUploadClient,
    private val logger: SDVLogger
) {

    open fun deleteImage(remoteUrl: String): Completable {
        return imageUploadClient.removeImage(remoteUrl)
    }

    open fun deleteImages(remoteUrls: List<String>): Completable {
        // Removals run through flatMapCompletable. The result completes once every removal
        // completes, fails on the first error, and completes at once for an empty list.
        return Observable
            .fromIterable(remoteUrls.filterNotNull())
            .flatMapCompletable { url -> imageUploadClient.removeImage(url) }
    }

    /**
     * Uploads an image
     */
    open fun uploadImage(
        localImageUri: Uri,
        remoteImagesUrl: String?,
        ownerUrl: String? = null
    ): Single<ImageInfo> {
        // This is resolved when uploadImage is called, not on subscription. If no pending record
        // or source is found, the source string is empty.
        val actualUri = if (PendingImage.isPendingImageUrl(localImageUri)) {
            val pendingImage = roverData.getPendingImage(localImageUri.toString())
            val source = pendingImage?.source ?: ""
            Uri.parse(source)
        } else {
            localImageUri
        }

        // A null remoteImagesUrl skips every network call and returns an error Single.
        return remoteImagesUrl?.let {
            imageUploadClient.imageUploadAuth(
                "application/octet-stream",
                ownerUrl
            ).flatMap { authUrl ->
                logger.log(SDVEvent.Action(SDVAction.TRY_SEND_S3, authUrl.uploadUrl, ownerUrl))
                // andThen passes the authorization on only after this upload completes, so
                // addImage never runs after a failed upload.
                imageUploadClient.uploadImage(
                    authUrl.uploadUrl,
                    actualUri.toString(),
                    "application/octet-stream"
                ).doOnError { ex ->
                    logger.log(
                        SDVEvent.Error(
                            ex,
                            ownerUrl,
                            null,
                            mapOf("url" to authUrl, "eventDescription" to "S3 Image upload error")
                        )
                    )
                }.andThen(
                    Single.just(authUrl)
                )
            }.flatMap { imagesAuthUrl ->
                logger.log(SDVEvent.Action(SDVAction.TRY_SEND_PHOTO, imagesAuthUrl.uploadUrl, ownerUrl))
                // Here it is still the non-null remoteImagesUrl from let, because this lambda
                // names its own parameter.
                imageUploadClient.addImage(
                    it,
                    imagesAuthUrl.uploadUrl
                ).doOnSuccess { imageInfo ->
                    logger.log(SDVEvent.Action(SDVAction.SENT_PHOTO, imageInfo.url, ownerUrl))
                }
            }.map { it }
        } ?: Single.error(NullPointerException("Remote images url is null"))
    }

}
