/*
 * Pairs optional start and end time ranges; with only one set, it is neither empty nor complete.
 */
package com.eltatra.api.dates

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TimeRanges(
        @SerializedName("start_time_range")
        val startTimeRange: SimpleTimeRange?,
        @SerializedName("end_time_range")
        val endTimeRange: SimpleTimeRange?
) : Serializable {
    fun isEmpty(): Boolean = startTimeRange == null && endTimeRange == null
    fun isComplete(): Boolean = startTimeRange != null && endTimeRange != null
    /**
     * A missing side yields false; equal ranges count as ordered.
     */
    fun hasOrderedRanges(): Boolean = startTimeRange != null && endTimeRange != null && startTimeRange <= endTimeRange
}
