package com.eltatra.api.dates

import com.google.gson.annotations.SerializedName
import com.eltatra.api.search.Days
import java.io.Serializable

/**
 * numUnits defaults to the larger list size, but at least 1: three fixed times and no flexible
 * ones give 3, and two empty lists give 1.
 */
data class ServiceDayTime(
        val day: Days? = null,
        val times: List<SimpleTimeRange> = ArrayList(),
        @SerializedName("flexible_times")
        val flexibleTimes: List<TimeRanges> = ArrayList(),
        @SerializedName("num_units")
        val numUnits: Int = maxOf(1, times.size, flexibleTimes.size)
) : Serializable {
    companion object {
        @JvmStatic
        fun toDaysList(input: List<ServiceDayTime>): List<Days?> = input.map { it.day }
    }
    // Needs a day plus either fixed times or a non-empty set of fully specified flexible ranges
    fun isComplete(): Boolean =
            day != null && (times.isNotEmpty() || flexibleTimes.isNotEmpty() && flexibleTimes.all { it.isComplete() })
}
