/*
 * Turns a list of steps into four parallel lists, so index i of each list comes from the same
 * step.
 */
package com.eltatra.api.models.servicedelivery

import com.eltatra.api.dates.LongDate
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

data class GpsData(
        val latitudes: MutableList<String> = ArrayList(),
        val longitudes: MutableList<String> = ArrayList(),
        val timestamps: MutableList<LongDate> = ArrayList(),
        val accuracy_in_meters: MutableList<Int> = ArrayList()) {

    constructor(steps: List<Step>?) : this() {

        // Fixed pattern and '.' separator so coordinates are never written in scientific
        // notation or with a locale-specific decimal separator.
        val locationFormat = DecimalFormat("#.######")
        val symbols = DecimalFormatSymbols().apply { decimalSeparator = '.' }
        locationFormat.decimalFormatSymbols = symbols

        // A null steps list leaves every list empty; each step adds one entry to all four lists.
        steps?.forEach {
            // Rounds to at most six decimals and drops trailing zeros, so 12.3456789 becomes
            // "12.345679".
            latitudes.add(locationFormat.format(it.location.latitude))
            longitudes.add(locationFormat.format(it.location.longitude))
            timestamps.add(it.time)
            accuracy_in_meters.add(it.accuracy)
        }
    }
}
