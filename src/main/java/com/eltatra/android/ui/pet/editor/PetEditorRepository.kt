/*
 * Wraps the pet editor client for creating, fetching, updating and reordering pet images, and
 * keeps the stored self's pet list in step with a returned pet. Client calls pass straight through
 * as Singles. Of these, only image reordering is subscribed on the io scheduler here.
 * storeLocalPet merges a pet into self, persists self and, by default, refreshes the stored pet
 * search parameters.
 */
package com.eltatra.android.ui.pet.editor

import com.eltatra.android.RoverData
import com.eltatra.android.storage.RoverPreferences
import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.api.LogManager
import com.eltatra.api.models.ImageInfo
import com.eltatra.api.models.Pet
import com.eltatra.api.models.PetDataModel
import com.eltatra.api.peteditor.PetEditorClient
import com.eltatra.api.peteditor.PetImagesOrderingModel
import io.reactivex.Single
import javax.inject.Inject

class PetEditorRepository @Inject constructor(private val client: PetEditorClient, private val roverData: RoverData, private val roverPreferences: RoverPreferences, private val roverSchedulers: RoverSchedulers) {

    fun createPet(petDataModel: PetDataModel): Single<Pet> {
        return client.createPet(petDataModel)
    }

    fun getPet(petUrl: String): Single<Pet> {
        return client.getPet(petUrl)
    }

    fun reorderingPetImages(url: String): Single<ImageInfo> {
        // The ordering model is sent as built by its no-argument constructor.
        val petImagesOrderingModel = PetImagesOrderingModel()
        val imageInfoSingle = client.imageReordering(url, petImagesOrderingModel)
        return imageInfoSingle.subscribeOn(roverSchedulers.io())
    }

    fun replaceOrAddPet(newPet: Pet?) {
        // Matches by url and replaces the first match in place, otherwise appends. With pets A and
        // B, a pet with url B overwrites index 1, and one with url C is added at index 2. Does
        // nothing without a self or a pet, and persists nothing.
        roverData.getSelf()?.let { self ->
            newPet?.let { pet ->
                var isNewPet = true
                for (i in self.pets.indices) {
                    if (self.pets[i].url == pet.url) {
                        self.pets[i] = pet
                        isNewPet = false
                        break
                    }
                }
                if (isNewPet) {
                    self.pets.add(pet)
                }
            }
        }
    }

    fun updatePet(petUrl: String, petDataModel: PetDataModel): Single<Pet> {
        return client.updatePet(petUrl, petDataModel)
    }

    fun storeLocalPet(pet: Pet?, withUpdateSearchParams: Boolean = true) {
        // Without a self nothing is stored. A null pet still stores self and passes null on to the
        // search parameters.
        val self = roverData.getSelf() ?: return
        replaceOrAddPet(pet)
        roverData.storeSelf(self)
        if (withUpdateSearchParams) updateSearchParams(pet)
    }

    fun updateSearchParams(pet: Pet?) {
        LogManager.leaveBreadcrumb("updateSearchParams")
        roverPreferences.storeAllPetsParameters(pet)
    }
}
