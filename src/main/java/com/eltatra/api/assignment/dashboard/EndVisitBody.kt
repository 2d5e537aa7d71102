/*
 * Gson body for ending a visit: end time, note, and events serialized under service_events.
 */
package com.eltatra.api.assignment.dashboard

import com.google.gson.annotations.SerializedName
import com.eltatra.api.dates.LongDate
import com.eltatra.api.models.servicedelivery.VisitEvent

data class EndVisitBody(
    val end: LongDate,
    val note: String,
    @field:SerializedName("service_events") val events: List<VisitEvent>
)
