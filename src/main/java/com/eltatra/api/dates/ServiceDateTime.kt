/*
 * Describes one service date with exact time ranges, flexible ranges and a unit count. Gson maps
 * the snake_case JSON keys, and instances sort by date.
 */
package com.eltatra.api.dates

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.math.max

data class ServiceDateTime(
    val date: ShortDate? = null,
    val times: List<SimpleTimeRange> = mutableListOf(),
    @SerializedName("flexible_times") val flexibleTimes: List<TimeRanges> = mutableListOf(),
    @SerializedName("num_units") val numUnits: Int = max(1, max(times.size, flexibleTimes.size))
) : Serializable, Comparable<ServiceDateTime> {

    companion object {
        @JvmStatic
        fun toShortDateList(input: List<ServiceDateTime>): List<ShortDate?> = input.map { it.date }
    }

    /**
     * Needs a date plus either some exact times or at least one flexible range with every flexible
     * range complete.
     */
    fun isComplete(): Boolean {
        val incompleteFlexible = flexibleTimes.filter { !it.isComplete() }
        return date != null && !(times.isEmpty() && (flexibleTimes.isEmpty() || incompleteFlexible.isNotEmpty()))
    }

    override fun compareTo(other: ServiceDateTime): Int {
        // A null date on this side compares as equal to anything.
        return this.date?.compareTo(other.date) ?: 0
    }
}
