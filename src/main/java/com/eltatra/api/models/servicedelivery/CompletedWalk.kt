/*
 * Records a finished walk's times, client, pets, distance in meters and GPS data.
 */
package com.eltatra.api.models.servicedelivery

import com.eltatra.api.dates.LongDate

data class CompletedWalk(
        val start: LongDate,
        val end: LongDate,
        val client_id: String,
        val pets: List<String>,
        val distance_in_meters: Int,
        val gps_data: GpsData
)
