/*
 * Holds the PATCH body for confirmed availability. The confirmed_days field is 14 unless the
 * caller passes another count.
 */
package com.eltatra.api.calendar

import com.google.gson.annotations.SerializedName
import com.eltatra.api.models.calendar.ConfirmedAvailability

data class ConfirmAvailabilityBody(
    val availability: List<ConfirmedAvailability.Item>,
    @SerializedName("confirmed_days")
    val confirmedDays: Int = 14
)
