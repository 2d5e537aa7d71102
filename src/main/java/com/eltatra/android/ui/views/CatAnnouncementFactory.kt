/*
 * Decides whether to show a cat-related tooltip and records that it has been seen. The record is a
 * boolean flag in shared preferences, which reads as false until markAddCatSeen sets it.
 */
package com.eltatra.android.ui.views

import android.content.Context
import android.content.SharedPreferences
import com.eltatra.android.RoverData
import com.eltatra.android.tracking.Trackers
import com.eltatra.android.utils.inject.UseAppContext
import com.eltatra.api.models.Pet
import com.eltatra.api.models.PetType
import com.eltatra.api.models.Service
import javax.inject.Inject

class CatAnnouncementFactory @Inject constructor(
    private @UseAppContext val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val roverData: RoverData,
    private val trackers: Trackers
) {
    companion object {
        private const val KEY_PREF_CAT_TOOLTIP_SEEN = "key_cat_tooltip_seen"
    }

    private fun hasSeenCatAlertOnPetPageOrSearch(): Boolean {
        return sharedPreferences.getBoolean(KEY_PREF_CAT_TOOLTIP_SEEN, false)
    }

    fun markAddCatSeen() {
        sharedPreferences.edit().putBoolean(KEY_PREF_CAT_TOOLTIP_SEEN, true).apply()
    }

    /**
     * True only when the tracker reports a pre-cat user, the flag is unset, the service's
     * suggested pet type is not DOG, and no listed pet is a CAT. An empty pet list passes that
     * last check.
     */
    fun shouldShowToolTip(context: Context, type: Service.Type, pets: List<Pet>): Boolean {
        return trackers.isPreCatUser(context) &&
            !hasSeenCatAlertOnPetPageOrSearch() &&
            PetType.DOG != type.suggested_pet_type &&
            pets.none { PetType.CAT == it.pet_type }
    }
}
