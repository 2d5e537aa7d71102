/*
 * Converts between miles, kilometers and meters, and formats distances for the user's country
 * setting. Straight-line distances come from the longitude/latitude transformer in miles and are
 * scaled to kilometers when the CountryConfiguration asks for kilometers. Visit distances instead
 * sum the walks' meters and divide once.
 */
package com.eltatra.android.utils

import android.content.Context
import com.eltatra.android.R
import com.eltatra.api.location.Location
import com.eltatra.api.location.LongitudeLatitudeTransformer
import com.eltatra.api.models.CountryConfiguration
import com.eltatra.api.models.servicedelivery.Visit
import com.eltatra.api.models.servicedelivery.Walk
import com.eltatra.api.search.SearchResult
import java.text.NumberFormat
import javax.inject.Inject

class ConversionUtils @Inject constructor() {
    /**
     * This is the miles-to-kilometers factor; dividing by it converts back, e.g. 10 km / 1.609344
     * ≈ 6.21 miles.
     */
    private val KM_IN_MILE = 1.609344

    /**
     * Formats with exactly one decimal digit and at least one integer digit in the default locale,
     * so 0.04 shows as 0.0 and 3.456 as 3.5.
     */
    private val numberFormat = NumberFormat.getInstance().apply {
        minimumIntegerDigits = 1
        maximumFractionDigits = 1
        minimumFractionDigits = 1
    }

    fun convertKilometersToMiles(kilometers: Double): Double {
        return kilometers / KM_IN_MILE
    }

    fun convertMilesToKilometers(miles: Double): Double {
        return miles * KM_IN_MILE
    }

    fun convertMetersToMiles(meters: Double): Double {
        return convertKilometersToMiles(meters / 1000.0)
    }

    fun convertMilesToMeters(miles: Double): Double {
        return convertMilesToKilometers(miles) * 1000.0
    }

    fun createDistanceString(context: Context, config: CountryConfiguration, result: SearchResult, location: Location?): String? {
        var distanceString: String? = null
        if (location != null) {
            // The search result becomes a Location so both ends use the same calculation. Without
            // a user location the method returns null.
            val distance = getCountryConsciousDistance(config, location, Location(result, null))

            distanceString = context.getString(if (config.useKilometers()) R.string.x_kilometers_away else R.string.x_miles_away, numberFormat.format(distance))
        }
        return distanceString
    }

    fun getCountryConsciousDistance(config: CountryConfiguration, start: Location, end: Location): Double {
        val miles = LongitudeLatitudeTransformer(start).getDistanceInMiles(end)
        return if (config.useKilometers()) miles * KM_IN_MILE else miles
    }

    fun getCountryConsciousVisitDistance(config: CountryConfiguration, visit: Visit): Double {
        var miles = 0.0
        if (visit.walks != null) {
            visit.walks.forEach {
                // A walk with a null distance counts as zero, and the sum stays in meters until
                // the division below.
                miles += it.distance_in_meters ?: 0
            }

            val divideBy = if (config.useKilometers()) 1000.0 else Walk.METERS_PER_MILE
            miles /= divideBy
        }
        return miles
    }

    fun getCountryConsciousDistance(config: CountryConfiguration, miles: Double): Double {
        return if (config.useKilometers()) miles * KM_IN_MILE else miles
    }
}
