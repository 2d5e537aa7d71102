/*
 * A recurring walk unit: its URL, an optional person and time frame, and its WalkDay list.
 */
package com.eltatra.api.models.conversation

import com.google.gson.annotations.SerializedName

data class RecurringAssignmentUnit(val url: String, @SerializedName("with_person") val withPerson: String?, @SerializedName("time_frame") val timeFrame: TimeFrame?, val days: List<WalkDay>)
