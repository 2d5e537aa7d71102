/*
 * A scheduled walk unit: its URL, an optional person and time frame, and its WalkDate list.
 */
package com.eltatra.api.models.conversation

import com.google.gson.annotations.SerializedName

data class ScheduledAssignmentUnit(val url: String, @SerializedName("with_person") val withPerson: String?, @SerializedName("time_frame") val timeFrame: TimeFrame?, val dates: List<WalkDate>)
