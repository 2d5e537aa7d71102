/*
 * Builds a mutable contactability body, with Gson field names, from a stay's dates, and holds them
 * as a start/end pair, as per-date entries or as recurring weekdays. setDates chooses the form by
 * the service type's supports_start_end_date flag, while setDays fills the weekday list and
 * startDate.
 */
package com.eltatra.api.requesteditor

import com.google.gson.annotations.SerializedName
import com.eltatra.api.dates.RecurringStayDays
import com.eltatra.api.dates.StayDates
import com.eltatra.api.models.Service
import com.eltatra.api.models.ShortDateWithNumUnits
import com.eltatra.api.models.WeekDaysWithNumUnits

class ContactabilityRequest(
        val pets: List<String>? = null,
        @SerializedName("start_date") var startDate: String? = null,
        @SerializedName("end_date") var endDate: String? = null,
        var dates: MutableList<ShortDateWithNumUnits>? = null,
        var days: MutableList<WeekDaysWithNumUnits>? = null
) {

    fun setDates(serviceType: Service.Type, dates: StayDates) {
        if (serviceType.supports_start_end_date) {
            dates.startDate?.run { this@ContactabilityRequest.startDate = dates.startDate.toString() }
            // startDate here is the property just set, so a missing end date repeats the start; if
            // both are null, endDate takes any earlier startDate.
            this@ContactabilityRequest.endDate = dates.endDate?.toString() ?: startDate
        } else {
            // Keep only the complete flexible time ranges of each date
            if (dates.dates.isNotEmpty()) {
                this.dates = mutableListOf<ShortDateWithNumUnits>().apply {
                    dates.dates.forEach {
                        // Only flexible_times are filtered; times are copied as given.
                        this += ShortDateWithNumUnits(it.date, it.num_units, it.flexible_times.filter { it.isComplete() }, it.times)
                    }
                }
            }
        }
    }

    fun setDays(days: RecurringStayDays) {
        // Reset first, so days becomes an empty list even when no weekday or start date is given.
        this.days = mutableListOf<WeekDaysWithNumUnits>()
        if (days.days.isNotEmpty() && days.startDate != null) {
            startDate = days.startDate.toString()
            days.days.forEach {
                WeekDaysWithNumUnits(it.day, it.num_units, it.flexible_times.filter { it.isComplete() }, it.times).also {
                    this@ContactabilityRequest.days?.add(it)
                }
            }
        }
    }
}
