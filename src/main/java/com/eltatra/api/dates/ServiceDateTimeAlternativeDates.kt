/*
 * Orders groups of alternative dates by the date of each list's first entry.
 */
package com.eltatra.api.dates

import java.io.Serializable

data class ServiceDateTimeAlternativeDates(
    val dates: List<ServiceDateTime>?
) : Serializable, Comparable<ServiceDateTimeAlternativeDates> {

    override fun compareTo(other: ServiceDateTimeAlternativeDates): Int {
        // A null or empty list, or a null first date, on this side yields 0.
        return this.dates?.firstOrNull()?.date?.compareTo(other.dates?.firstOrNull()?.date) ?: 0
    }

}
