/*
 * Uploads the visit photos that have no remote image yet and stores the result of each upload.
 * Photos with a cached image are uploaded from the cached path, using the visit's image URL and
 * visit URL. Each is then copied with the returned url and icon. Photos without a cached image
 * pass through unchanged but are still written back. Every stored photo is logged. Once all
 * updates finish, the Maybe emits Continue.
 */
package com.eltatra.android.ui.dashboard.v2.precommit

import android.net.Uri
import com.eltatra.android.images.repository.ImageUploadRepository
import com.eltatra.android.storage.room.VisitPhoto
import com.eltatra.android.ui.dashboard.v2.ActiveVisitRepository
import com.eltatra.android.ui.dashboard.v2.SDVAction
import com.eltatra.android.ui.dashboard.v2.SDVEvent
import com.eltatra.android.ui.dashboard.v2.SDVLogger
import com.eltatra.api.models.servicedelivery.PendingVisit
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class ActiveVisitImageChecks @Inject constructor(
    private val activeVisitRepository: ActiveVisitRepository,
    private val imageUploadRepository: ImageUploadRepository,
    private val logger: SDVLogger
) {
    fun verifyAndUploadMissingImages(photos: List<VisitPhoto>, pendingVisit: PendingVisit): Maybe<EndVisitResult> {
        // A non-null remoteImage means the photo is already synced, so it is left out. For
        // example, 5 photos with 2 already remote gives a syncable count of 3.
        val unsyncedPhotos = photos.filter { it.remoteImage == null }

        logger.log(SDVEvent.Action(
            SDVAction.VERIFY_PHOTOS,
            pendingVisit.client_id,
            pendingVisit.conversation,
            description = mapOf("total" to photos.size, "syncable" to unsyncedPhotos.size)
        ))

        // An empty list completes straight away and yields Continue. Any failed upload or update
        // errors the whole Maybe instead.
        return Observable.fromIterable(unsyncedPhotos)
            .flatMapSingle { photo ->
                val cacheImage = photo.cacheImage
                if (cacheImage != null) {
                    val cachePath = activeVisitRepository.getCachedImagePath(cacheImage)

                    imageUploadRepository.uploadImage(
                        Uri.parse(cachePath),
                        pendingVisit.visit_urls?.images,
                        pendingVisit.visit_url
                    ).map {
                        // id is set again from the original so the update targets the same stored
                        // photo.
                        photo.copy(
                            remoteImage = it.url,
                            imageIcon = it.icon
                        ).apply { id = photo.id }
                    }
                } else {
                    // Without a cached file there is nothing to upload, so the photo continues as
                    // is.
                    Single.just(photo)
                }
            }
            .flatMapCompletable { photo ->
                logger.log(
                    SDVEvent.Action(
                        SDVAction.PHOTO_SYNCED,
                        pendingVisit.client_id,
                        pendingVisit.conversation,
                        description = mapOf("photo_id" to photo.id)
                    )
                )
                // The Maybe completes only after every one of these updates has completed.
                activeVisitRepository.updatePhoto(photo)
            }
            .toSingleDefault<EndVisitResult>(EndVisitResult.Continue)
            .toMaybe()
    }
}
