/*
 * Holds one set of search filters as a mutable, serializable object that is stored in preferences,
 * filled from deep links and turned into JSON or a short summary. Instances only come from
 * defaultParams, which sets the service type and location and copies the user's pets. After that,
 * callers change the public fields directly.
 */
package com.eltatra.android.search.parameters

import android.content.Context

import com.eltatra.android.R
import com.eltatra.android.RoverData
import com.eltatra.android.utils.RoverCurrencyUtils
import com.eltatra.android.utils.RoverTextUtils
import com.eltatra.android.utils.date.DisplayFormat
import com.eltatra.android.utils.date.UIDates
import com.eltatra.api.Utils
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.location.Location
import com.eltatra.api.models.DogSize
import com.eltatra.api.models.Pet
import com.eltatra.api.models.PetType
import com.eltatra.api.models.Price
import com.eltatra.api.models.Service
import com.eltatra.api.search.Days
import com.eltatra.api.search.HomeType
import com.eltatra.api.search.SearchMode
import com.eltatra.api.search.TimeAlone

import java.io.Serializable

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class Parameters private constructor() : Serializable {
    @JvmField
    var serviceType: Service.Type = Service.Type.AT_SITTERS

    @JvmField
    var searchMode: SearchMode? = null

    @JvmField
    var start: ShortDate? = null

    @JvmField
    var end: ShortDate? = null

    @JvmField
    var days = mutableListOf<Days>()

    @JvmField
    var minPrice: Price? = null

    @JvmField
    var maxPrice: Price? = null

    @JvmField
    var location: Location? = null

    @JvmField
    var pets = mutableListOf<Pet>()

    /**
     * defaultParams fills this with the same pets as pets but as a separate list, so narrowing
     * pets leaves this one intact.
     */
    @JvmField
    var allPets = mutableListOf<Pet>()

    @JvmField
    var dogSizes = mutableListOf<DogSize>()

    @JvmField
    var homeType = HomeType.ANY

    @JvmField
    var spacesRequired: Int = 0

    @JvmField
    var petTypes = mutableSetOf<PetType>()

    /**
     * Free-form string flags; SearchParamParser fills it with non_neutered_males and
     * unspayed_females.
     */
    @JvmField
    var extra = HashMap<String, String>()

    @JvmField
    var searchCountryCode: String? = null

    @JvmField
    var timeAlone = TimeAlone.NONE

    fun clearPriceRange() {
        minPrice = null
        maxPrice = null
    }

    /**
     * Parts are added in a fixed order: date range, location, dog sizes, price range, home type,
     * then days. Returns null when none apply, the single part alone when there is one, or all
     * parts joined with joinToString's default comma separator. For example, a start date plus one
     * day gives two parts joined into one string.
     */
    fun getDescription(context: Context, uiDates: UIDates): String? {
        val parts = mutableListOf<String>()

        start?.let { start ->
            parts.add(uiDates.formatRange(start, end, DisplayFormat.DateShort))
        }

        location?.let { location ->
            if ((location.getName()?.isNotEmpty() == true) && (location.description.isNotEmpty() == true)) {
                parts.add(context.getString(R.string.around) + location.description)
            }
        }

        for (dogSize in dogSizes) {
            parts.add(context.getString(R.string.lbs, dogSize.description))
        }

        // Shown only when both bounds are set; each is formatted in the currency derived from
        // searchCountryCode.
        if (minPrice != null && maxPrice != null) {
            parts.add(String.format(context.getString(R.string.price_range_currency), RoverCurrencyUtils.formatCurrency(minPrice!!, RoverCurrencyUtils.getCurrencyIso(searchCountryCode)),
                RoverCurrencyUtils.formatCurrency(maxPrice!!, RoverCurrencyUtils.getCurrencyIso(searchCountryCode))))
        }

        // Home type only matters when the service takes place at the provider's home, and ANY adds
        // nothing.
        if (serviceType.location === Service.Type.Location.PROVIDER_HOME && homeType != HomeType.ANY) {
            homeType.descriptionWithPreposition?.let { parts.add(it) }
        }

        for (day in days) {
            parts.add(RoverTextUtils.getCapitalDayDescription(context, day, 1))
        }

        return when {
            parts.isEmpty() -> null
            parts.size == 1 -> parts[0]
            else -> parts.joinToString()
        }
    }

    val isDefault: Boolean
        get() {
            // Ignores service type, location, pets, pet types, spaces, time alone, mode and extra
            // flags, so a search that changes only those still counts as default.
            return start == null && end == null && days.isEmpty() && minPrice == null && maxPrice == null &&
                dogSizes.isEmpty() && homeType == HomeType.ANY
        }

    fun toJson(): String {
        return Utils.getGson().toJson(this)
    }

    companion object {
        @JvmStatic
        fun defaultParams(type: Service.Type, roverData: RoverData, deviceLocation: Location?): Parameters {
            val self = roverData.getSelf()
            val parameters = Parameters()
            parameters.serviceType = type
            parameters.location = deviceLocation
            if (self != null) {
                self.pets?.let {
                    parameters.allPets.addAll(it)
                    parameters.pets.addAll(it)
                }
            }
            return parameters
        }
    }
}
