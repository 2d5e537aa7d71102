/*
 * Turns a PetDataModel into the request type that PetEditorApi expects: NewPetRequestV2 for
 * creation and UpdatePetRequestV2 for updates. Reads and image reordering pass through unchanged.
 */
package com.eltatra.api.peteditor

import com.eltatra.api.models.ImageInfo
import com.eltatra.api.models.Pet
import com.eltatra.api.models.PetDataModel
import com.eltatra.api.requests.NewPetRequestV2
import com.eltatra.api.requests.UpdatePetRequestV2
import io.reactivex.Single
import javax.inject.Inject

/**
 * Every member is open, so a subclass can replace any call.
 */
open class PetEditorClient @Inject constructor(private val api: PetEditorApi) {

    open fun createPet(petDataModel: PetDataModel): Single<Pet> {
        return api.createPet(NewPetRequestV2(petDataModel))
    }

    open fun getPet(petUrl: String): Single<Pet> {
        return api.getPet(petUrl)
    }

    open fun imageReordering(
        url: String,
        orderingModel: PetImagesOrderingModel
    ): Single<ImageInfo> {
        return api.imageReordering(url, orderingModel)
    }

    /**
     * Wraps the same PetDataModel that createPet takes, but sends it with PUT to the given url
     * instead of a fixed path.
     */
    open fun updatePet(url: String, petDataModel: PetDataModel): Single<Pet> {
        return api.updatePet(url, UpdatePetRequestV2(petDataModel))
    }
}
