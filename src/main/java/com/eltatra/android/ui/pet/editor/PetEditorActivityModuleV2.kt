/*
 * Supplies the pet editor's dependencies. The pet is read from the activity's intent and wrapped
 * with the country's weight unit into a PetDataModel, and the presenter is built from the injected
 * repositories, dialog and schedulers.
 */
package com.eltatra.android.ui.pet.editor

import com.eltatra.android.images.repository.ImageSelectionRepository
import com.eltatra.android.images.repository.ImageUploadRepository
import com.eltatra.android.ui.dashboard.v2.dialog.MediaTypeSelectorDialog
import com.eltatra.android.utils.CacheRepository
import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.api.models.CountryConfiguration
import com.eltatra.api.models.Pet
import com.eltatra.api.models.PetDataModel
import dagger.Module
import dagger.Provides

@Module(includes = [PetEditorActivityModuleBinding::class])
class PetEditorActivityModuleV2 {

    /**
     * Reads the serializable "pet" extra, and a new empty Pet is supplied when the intent has no
     * extras or no such key.
     */
    @Provides
    fun providesPet(activity: PetEditorActivity) = activity.intent.extras?.getSerializable("pet") as Pet? ?: Pet()

    @Provides
    fun providesPetData(pet: Pet, country: CountryConfiguration): PetDataModel =
            PetDataModel(pet, country.weightUnit)

    /**
     * Arguments are passed in the same order as PetEditorPresenter's constructor parameters.
     */
    @Provides
    fun providesPetEditorPresenter(repository: ImageUploadRepository,
                                   imagesRepository: PetEditorRepository,
                                   cacheRepository: CacheRepository,
                                   dialog: MediaTypeSelectorDialog,
                                   imageSelectionRepository: ImageSelectionRepository,
                                   roverSchedulers: RoverSchedulers) =
            PetEditorPresenter(repository, imagesRepository, cacheRepository, dialog,
                    imageSelectionRepository, roverSchedulers)
}
