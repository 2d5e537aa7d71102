/*
 * Runs the pet editor's two asynchronous flows. addPhoto shows a media-type dialog, runs gallery
 * or camera selection, caches the chosen image and emits its cached path, or passes through the
 * EDIT_IMAGES or NO_ACTION markers. createOrUpdatePet saves the pet, then, if the model holds a
 * local image URI, uploads it, fetches the pet again, stores it locally and clears the cached
 * file. Both return Singles that do nothing until subscribed.
 */
package com.eltatra.android.ui.pet.editor

import android.content.res.Resources
import android.net.Uri
import com.eltatra.android.R
import com.eltatra.android.images.ImageHelper
import com.eltatra.android.images.repository.ImageSelectionRepository
import com.eltatra.android.images.repository.ImageUploadRepository
import com.eltatra.android.ui.dashboard.v2.dialog.MediaType
import com.eltatra.android.ui.dashboard.v2.dialog.MediaTypeSelectorDialog
import com.eltatra.android.utils.CacheRepository
import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.api.models.Pet
import com.eltatra.api.models.PetDataModel
import io.reactivex.Single
import javax.inject.Inject

class PetEditorPresenter @Inject constructor(internal val imageUploadRepository: ImageUploadRepository,
                                             internal val petRepository: PetEditorRepository,
                                             internal val cacheRepository: CacheRepository,
                                             private val mediaTypeSelectorDialog: MediaTypeSelectorDialog,
                                             private val imageSelector: ImageSelectionRepository,
                                             private val roverSchedulers: RoverSchedulers
) {

    /**
     * Marker strings that addPhoto emits instead of an image path, so callers compare the result
     * against them to tell the two apart.
     */
    companion object {
        const val EDIT_IMAGES = "EDIT_IMAGES"
        const val NO_ACTION = "NO_ACTION"
    }

    /**
     * Allows the user to select an image and have it converted into a usable form for uploading.
     * @return a single which emits the path of the converted image, or [EDIT_IMAGES] / [NO_ACTION].
     */
    fun addPhoto(showEditOption: Boolean = false, resources: Resources): Single<String> {
        // The gallery and camera options always come first, in that order, and the edit option is
        // appended third only when showEditOption is true.
        val items = arrayOf(
                resources.getString(R.string.gallery_select_image),
                resources.getString(R.string.camera_select_image))
        val options = if (showEditOption) items.plus(resources.getString(R.string.edit_images)) else items

        return mediaTypeSelectorDialog.show(options)
                .flatMap {
                    // Each dialog choice becomes a list so that all four branches feed the same
                    // next step, and EDIT and NONE become one-item lists holding their marker.
                    when (it) {
                        MediaType.GALLERY -> imageSelector.choosePhoto()
                        MediaType.CAMERA -> imageSelector.capturePhoto()
                        MediaType.EDIT -> Single.just(listOf(EDIT_IMAGES))
                        MediaType.NONE -> Single.just(listOf(NO_ACTION))
                    }
                }.flatMap { result: List<String> ->
                    when (result.first()) {
                        // Markers pass through unchanged, and any other first entry is treated as
                        // a selected image path.
                        EDIT_IMAGES -> Single.just(EDIT_IMAGES)
                        NO_ACTION -> Single.just(NO_ACTION)
                        else -> {
                            // Only the first selected image is cached, on the io scheduler, and
                            // the emitted value is the cached file's path rather than the original
                            // one.
                            cacheRepository.cacheImage(result.first())
                                    .subscribeOn(roverSchedulers.io())
                                    .flatMap { Single.just(it.path) }
                        }
                    }
                }
    }

    /**
     * Creates or updates a [Pet] depending on what is needed with the passed [PetDataModel].
     */
    fun createOrUpdatePet(petDataModel: PetDataModel, isAdding: Boolean): Single<Pet> {
        // Adding creates a new pet, while editing updates the pet at the URL already held by the
        // model.
        val petRequest = if (isAdding) {
            petRepository.createPet(petDataModel)
        } else {
            val petUrl = petDataModel.pet.url
            petRepository.updatePet(petUrl, petDataModel)
        }

        return petRequest
                .subscribeOn(roverSchedulers.io())
                .flatMap { pet ->
                    if (!petDataModel.uriImage.isNullOrEmpty()) {
                        val imageUri = Uri.parse(petDataModel.uriImage)
                        // The image goes to the images URL of the pet the server just returned, so
                        // a newly created pet gets its image too, and if the upload or reordering
                        // fails, the cached file is deleted.
                        imageUploadRepository.uploadImage(imageUri, pet.urls.images, pet.url)
                            .flatMap { imageInfo ->
                                petDataModel.setUploadString(imageInfo.url)

                                // Reordering runs only when editing a pet whose current default
                                // image is an actual image, so a new pet, or one without a real
                                // image yet, keeps the upload result unchanged.
                                if (isAdding || !ImageHelper.isActualImage(petDataModel.pet.default_image)) {
                                    Single.just(imageInfo)
                                } else {
                                    petRepository.reorderingPetImages(imageInfo.urls.ordering)
                                }
                            }
                            .doOnError { cacheRepository.deleteCachedImage(petDataModel.uriImage) }
                            .flatMap { petRepository.getPet(pet.url) }
                            .flatMap {
                                // The freshly fetched pet, which now includes the new image, is
                                // stored locally before the cached file is removed and the pet is
                                // emitted.
                                petRepository.storeLocalPet(it)
                                cacheRepository.deleteCachedImage(petDataModel.uriImage)
                                Single.just(it)
                            }
                            .doOnDispose {
                                // If the subscription is disposed mid-flow, the cached file and
                                // any image already recorded through setUploadString are deleted.
                                petDataModel.uriImage?.let { cacheRepository.deleteCachedImage(it) }
                                petDataModel.urlUploadString?.let { imageUploadRepository.deleteImage(it) }
                            }

                    } else {
                        // Without a local image, the saved pet is stored and emitted straight
                        // away.
                        petRepository.storeLocalPet(pet)
                        Single.just(pet)
                    }
                }
    }

    /**
     * Stores the pet locally, forwarding withUpdateSearchParams, which defaults to true, to
     * storeLocalPet.
     */
    fun onPetUpdated(pet: Pet, withUpdateSearchParams: Boolean = true) {
        petRepository.storeLocalPet(pet, withUpdateSearchParams)
    }
}
