/*
 * Turns a search deep link's query string into a Parameters object, starting from defaultParams
 * and overriding only the fields whose query parameters are present and readable. Unreadable
 * numbers are dropped quietly and the default value is kept. The price fields and the extra flags
 * are always reassigned.
 */
package com.eltatra.android.search.parameters

import android.net.Uri

import com.eltatra.android.RoverData
import com.eltatra.android.config.Config
import com.eltatra.api.LogManager
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.location.Location
import com.eltatra.api.location.Location.LocationType
import com.eltatra.api.location.Location.Source
import com.eltatra.api.models.Pet
import com.eltatra.api.models.PetUrlOnly
import com.eltatra.api.models.Price
import com.eltatra.api.models.Service
import com.eltatra.api.search.Days

import java.util.Locale

class SearchParamParser {
    /**
     * Returns null for a missing, blank or non-numeric value; for example "12.5" becomes
     * Price(12.5f).
     */
    private fun parsePrice(priceValue: String?): Price? {
        if (priceValue == null || priceValue.trim().isEmpty()) return null
        return try {
            Price(priceValue.toFloat())
        } catch (e: NumberFormatException) {
            null
        } catch (e: NullPointerException) {
            null
        }
    }

    /**
     * Needed because the location block declares its own type variable, a LocationType, which
     * hides the service-type slug string.
     */
    @Suppress("NAME_SHADOWING")
    fun readParamsFromUri(uri: Uri, roverData: RoverData, config: Config?, defaultLocation: Location?): Parameters {
        val params = Parameters.defaultParams(Service.Type.AT_SITTERS, roverData, defaultLocation)

        val type = uri.getQueryParameter("service_type")
        type?.let { slug ->
            params.serviceType = roverData.getServiceType(slug)
        }

        // Parse days
        val days = mutableListOf<Days>()
        for (day in Days.values()) {
            val isEnabled = uri.getQueryParameter(day.apiName())
            // A day is enabled only by the value true, in any letter case, under that day's API
            // name; other values are ignored.
            if (isEnabled != null && isEnabled.equals("true", ignoreCase = true)) {
                days.add(day)
            }
        }
        // The default day list is replaced only when at least one day is enabled.
        if (days.isNotEmpty()) {
            params.days = days
        }

        uri.getQueryParameter("start_date")?.let { startString ->
            params.start = ShortDate.fromString(startString)
        }

        uri.getQueryParameter("end_date")?.let { endString ->
            params.end = ShortDate.fromString(endString)
        }

        val petUuids = uri.getQueryParameters("pet")
        if (petUuids != null && petUuids.isNotEmpty()) {
            // Each repeated pet parameter becomes a PetUrlOnly holding that UUID; allPets keeps
            // the user's full pet list.
            params.pets = petUuids.map { uuid -> PetUrlOnly(uuid) }.toMutableList<Pet>()
        }

        if (type.isNullOrEmpty()) {
            // The warning is logged only when the link carries other query parameters, so a bare
            // link stays silent.
            if (uri.queryParameterNames.isNotEmpty()) {
                LogManager.w(SearchParamParser::class.java!!.getSimpleName(), "search param missing service type")
            }
        } else {
            val supportedTypes = roverData.getBrowsableServiceTypes(config)
            // A matching browsable type replaces the one from getServiceType; with duplicate slugs
            // the last match wins.
            for (supportedType in supportedTypes) {
                if (supportedType.slug == type) {
                    params.serviceType = supportedType
                }
            }
        }

        // Parse location
        val latitudeStr = uri.getQueryParameter("centerlat")
        val longitudeStr = uri.getQueryParameter("centerlng")
        // Both coordinates are required. With a location name, the source and type are DEEP_LINK;
        // without one, the source is USER_SET and the type is null. A coordinate that fails to
        // parse keeps the default location.
        if (latitudeStr != null && longitudeStr != null) {
            val addrString = uri.getQueryParameter("location")
            val source: Source = if (addrString == null) Source.USER_SET else Source.DEEP_LINK
            try {
                var type: LocationType? = null
                if (source === Source.DEEP_LINK) {
                    type = LocationType.DEEP_LINK
                }
                val location = Location(
                    java.lang.Double.valueOf(latitudeStr)!!, java.lang.Double.valueOf(longitudeStr)!!,
                    addrString, source, type
                )
                params.location = location
            } catch (e: NumberFormatException) {
            } catch (e: NullPointerException) {
            }
        }

        uri.getQueryParameter("spaces_required")?.let { spacesStr ->
            try {
                // An unparsable count leaves spacesRequired at 0.
                params.spacesRequired = Integer.valueOf(spacesStr)!!
            } catch (e: NumberFormatException) {
            }
        }

        // Assigned even when absent, which sets the bound to null.
        params.minPrice = parsePrice(uri.getQueryParameter("min_price"))
        params.maxPrice = parsePrice(uri.getQueryParameter("max_price"))

        val extra = HashMap<String, String>()
        // Both flags are always present, lowercased with the root locale (for example TRUE becomes
        // true), and default to false when missing.
        extra["non_neutered_males"] = uri.getQueryParameter("non_neutered_males")?.lowercase(Locale.ROOT) ?: "false"
        extra["unspayed_females"] = uri.getQueryParameter("unspayed_females")?.lowercase(Locale.ROOT) ?: "false"
        params.extra = extra

        return params
    }
}
