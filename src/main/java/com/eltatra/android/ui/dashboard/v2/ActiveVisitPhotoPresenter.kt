package com.eltatra.android.ui.dashboard.v2

import android.content.res.Resources
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.eltatra.android.R
import com.eltatra.android.images.ImageAnalyzer
import com.eltatra.android.images.repository.ImageSelectionRepository
import com.eltatra.android.images.repository.ImageUploadRepository
import com.eltatra.android.storage.room.VisitPhoto
import com.eltatra.android.ui.dashboard.v2.dialog.MediaType
import com.eltatra.android.ui.dashboard.v2.dialog.MediaTypeSelectorDialog
import com.eltatra.android.ui.pet.PetHelper
import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.api.models.servicedelivery.PendingVisit

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

/**
 * The photos of the visit whose cache was last set: listing, adding (gallery or camera, copied to
 * the private image cache, stored in Room and uploaded when the visit has an image url), selecting
 * and deleting them.
 */
class ActiveVisitPhotoPresenter @Inject constructor(
    private val activeVisitRepository: ActiveVisitRepository,
    private val imageUploadRepository: ImageUploadRepository,
    private val mediaTypeSelectorDialog: MediaTypeSelectorDialog,
    private val resources: Resources,
    private val schedulers: RoverSchedulers,
    private val imageSelectionRepository: ImageSelectionRepository,
    private val logger: SDVLogger,
    private val imageAnalyzer: ImageAnalyzer
) : OnSelectedImageChanged {

    private lateinit var pendingVisit: PendingVisit

    private val selectedPhotos = MutableLiveData<List<VisitPhoto>>(emptyList())

    /**
     * Cache paths of the photos whose upload is running, so their rows keep the spinner.
     */
    private val uploading = mutableSetOf<String>()

    /**
     * Messages for the user about photos that could not be added.
     */
    val onMessageError: PublishSubject<String> = PublishSubject.create()

    fun updatePendingVisitCache(pendingVisit: PendingVisit) {
        this.pendingVisit = pendingVisit
    }

    override fun onImageChanged(selectedPhotos: List<VisitPhoto>) {
        this.selectedPhotos.value = selectedPhotos.toList()
    }

    fun getSelectedPhotosLiveData(): LiveData<List<VisitPhoto>> = selectedPhotos

    /**
     * Empty when the visit has no photos yet.
     */
    fun petPhotoPresentation(): Maybe<PetPhotoPresentation> {
        return activeVisitRepository.getVisitPhotos(pendingVisit.client_id)
            .filter { it.isNotEmpty() }
            .map { toPresentation(it) }
    }

    private fun toPresentation(photos: List<VisitPhoto>): PetPhotoPresentation {
        val title = resources.getString(R.string.report_card_photos_of_fmt, PetHelper.petNames(pendingVisit.pets))
        val images = photos.map { photo ->
            val cached = photo.cacheImage
            PhotoPresentation(
                photo,
                if (cached != null) activeVisitRepository.getCachedImagePath(cached) else photo.remoteImage,
                cached != null && uploading.contains(cached)
            )
        }
        return PetPhotoPresentation(title, images)
    }

    /**
     * Removes the photos from Room, their cached files and, for uploaded ones, the server copy.
     * Emits what is left, or completes empty when no photo remains.
     */
    fun deletePhotos(photos: List<VisitPhoto>): Maybe<PetPhotoPresentation> {
        val remote = photos.mapNotNull { it.remoteImage }
        return imageUploadRepository.deleteImages(remote)
            .onErrorComplete()
            .andThen(activeVisitRepository.deleteImages(photos))
            .doOnComplete {
                photos.forEach { activeVisitRepository.deleteCachedImage(it.cacheImage) }
                selectedPhotos.postValue(emptyList())
            }
            .andThen(petPhotoPresentation())
    }

    /**
     * Lets the user pick photos, then emits the visit's photos after each one is stored and again
     * after each upload ends.
     */
    fun addPhoto(): Observable<PetPhotoPresentation> {
        val items = arrayOf(
            resources.getString(R.string.gallery_select_image),
            resources.getString(R.string.camera_select_image)
        )
        return mediaTypeSelectorDialog.show(items)
            .flatMap { mediaType ->
                when (mediaType) {
                    MediaType.GALLERY -> {
                        logger.log(SDVEvent.Action(SDVAction.OPEN_GALLERY_SDV, pendingVisit.client_id, pendingVisit.conversation))
                        imageSelectionRepository.choosePhoto()
                    }
                    MediaType.CAMERA -> {
                        logger.log(SDVEvent.Action(SDVAction.OPEN_CAMERA_SVD, pendingVisit.client_id, pendingVisit.conversation))
                        imageSelectionRepository.capturePhoto()
                    }
                    else -> Single.just(emptyList())
                }
            }
            // Checking for corrupted files reads them, so it runs off the main thread.
            .observeOn(schedulers.io())
            .flatMapObservable { uris -> Observable.fromIterable(filterCorrupted(uris)) }
            .concatMap { uri -> addOne(uri) }
    }

    private fun filterCorrupted(uris: List<String>): List<String> {
        val usable = uris.filterNot { imageAnalyzer.isCorruptedJPEG(Uri.parse(it)) }
        if (usable.size < uris.size) {
            val error = SDVImageCorruptException(SDVErrorType.UNKNOWN, "Corrupted image skipped")
            logger.log(SDVEvent.Action(SDVAction.FILTER_CORRUPTED, pendingVisit.client_id, pendingVisit.conversation,
                mapOf("total" to uris.size, "corrupted" to uris.size - usable.size)))
            logger.log(SDVEvent.Error(error, pendingVisit.client_id, pendingVisit.conversation))
            onMessageError.onNext(resources.getString(R.string.sdv_photo_corrupted))
        }
        return usable
    }

    private fun addOne(uri: String): Observable<PetPhotoPresentation> {
        val visit = pendingVisit
        return activeVisitRepository.copyImage(uri)
            .flatMapObservable { cachedUri ->
                val cached = cachedUri.toString()
                val imagesUrl = visit.visit_urls?.images
                val stored = activeVisitRepository.addUploadedPhoto(visit.client_id, null, cached, null)
                    .andThen(Single.defer { currentPresentation() })
                    .toObservable()
                if (imagesUrl == null) {
                    // Not started on the server yet: the end-visit checks upload it later.
                    stored
                } else {
                    uploading.add(cached)
                    stored.concatWith(upload(visit, cached, imagesUrl).andThen(Single.defer { currentPresentation() }))
                }
            }
            .doOnError {
                logger.log(SDVEvent.Error(it, visit.client_id, visit.conversation, "Adding SDV photo failed"))
                onMessageError.onNext(resources.getString(R.string.error_generic))
            }
            .onErrorResumeNext(Observable.empty())
    }

    /**
     * A failed upload is logged and left to the end-visit checks, which upload every photo that
     * has no remote image.
     */
    private fun upload(visit: PendingVisit, cached: String, imagesUrl: String): Completable {
        logger.log(SDVEvent.Action(SDVAction.UPLOAD_PHOTO, visit.client_id, visit.conversation))
        return imageUploadRepository.uploadImage(Uri.parse(activeVisitRepository.getCachedImagePath(cached)), imagesUrl, visit.visit_url)
            .flatMapCompletable { imageInfo ->
                activeVisitRepository.getVisitPhotos(visit.client_id)
                    .flatMapCompletable { photos ->
                        val photo = photos.firstOrNull { it.cacheImage == cached }
                        if (photo == null) {
                            Completable.complete()
                        } else {
                            activeVisitRepository.updatePhoto(
                                photo.copy(remoteImage = imageInfo.url, imageIcon = imageInfo.icon).apply { id = photo.id })
                        }
                    }
            }
            .doOnError { logger.log(SDVEvent.Error(it, visit.client_id, visit.conversation, "SDV photo upload failed")) }
            .onErrorComplete()
            .doOnComplete { uploading.remove(cached) }
            .doFinally { uploading.remove(cached) }
    }

    private fun currentPresentation(): Single<PetPhotoPresentation> =
        activeVisitRepository.getVisitPhotos(pendingVisit.client_id).map { toPresentation(it) }

    /**
     * Logs how many photos the visit has, after photos were added.
     */
    fun sendAnalytics(pendingVisitId: String): Completable {
        return activeVisitRepository.getVisitPhotos(pendingVisitId)
            .doOnSuccess { photos ->
                logger.log(SDVEvent.Action(SDVAction.UPLOAD_PHOTO, pendingVisitId, null,
                    mapOf("total" to photos.size, "uploaded" to photos.count { it.remoteImage != null })))
            }
            .ignoreElement()
            .onErrorComplete()
    }
}
