/*
 * Supplies the pet list and handles pet taps for the nav bar pet screen. getPets fetches the
 * current user through the request editor repository. selectionMade builds a React Native intent
 * and starts it from the given context.
 */
package com.eltatra.android.ui.home.navbarpets

import android.content.Context

import com.eltatra.android.ReactNativeActivity
import com.eltatra.android.RoverData
import com.eltatra.android.config.Config
import com.eltatra.android.requesteditor.RequestEditorRepository
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.api.models.CountryConfiguration
import com.eltatra.api.models.Pet

import io.reactivex.Maybe

import javax.inject.Inject

/**
 * Presenter of the my pets view.
 */
class NavBarPetPresenter @Inject constructor(
    val roverData: RoverData,
    val context: Context,
    val config: Config,
    val countryConfiguration: CountryConfiguration,
    private val requestEditorRepository: RequestEditorRepository
){
    @Inject lateinit var experimentClient: ExperimentClient

    /**
     * Return a maybe of pets.  If some exist, then a maybe is resolved of pets.
     */
    fun getPets(): Maybe<List<Pet>> {
        return requestEditorRepository.startGetSelf()
            .flatMapMaybe { self ->
                if (self.hasPets()) {
                    Maybe.just(self.pets)
                } else {
                    Maybe.empty()
                }
            }
    }

    fun selectionMade(pet: Pet?, context: Context) {

        // A null pet comes from the add-pet row and opens the pet profile editor with no pet.
        val selectedIntent = if (pet == null)
            ReactNativeActivity.newEditPetProfileIntent(context, null)
        else
            ReactNativeActivity.newPetProfileIntent(context,
                pet,
                pet.owner == roverData.getSelf()?.url
            )

        ReactNativeActivity.startActivity(
            context,
            selectedIntent
        )
    }
}
