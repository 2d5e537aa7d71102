/*
 * Turns a list of service date-times into display text for an assignment confirmation. One call
 * formats an appointment's date and another its one-hour arrival window. Both pick an entry from
 * the inherited dateTimes by appointment index, return empty text when the index is out of range,
 * and format through the injected UIDates.
 */
package com.eltatra.android.assignment.confirmation

import com.google.common.collect.ListMultimap
import com.eltatra.android.api.ServiceTypeSlug
import com.eltatra.android.utils.date.DisplayFormat
import com.eltatra.android.utils.date.UIDates
import com.eltatra.api.dates.LongDate
import com.eltatra.api.dates.ServiceDateTime
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.dates.SimpleTimeRange

class GroomingSchedule(
    title: String,
    groomingDateTimes: List<ServiceDateTime>,
    private val uiDates: UIDates,
    val alternativeDateTimes: ListMultimap<ShortDate, SimpleTimeRange>? = null,
    val isOwnerFlexibilityEnabled: Boolean = false,
    val serviceType: ServiceTypeSlug = ServiceTypeSlug.UNKNOWN
) : Schedule(title = title, dateTimes = groomingDateTimes) {

    /**
     * Any index below zero or at or past dateTimes.size gives an empty string, so with three
     * appointments index 3 returns "".
     */
    fun getAppointmentServiceTime(appointment: Int): String {
        val isAppointmentAvailable = appointment >= 0 && appointment < dateTimes.size
        if (dateTimes.isEmpty() || !isAppointmentAvailable) return ""

        val appointmentDateTime = dateTimes[appointment]
        return uiDates.format(
            appointmentDateTime.date,
            DisplayFormat.DayFullWithDateLongWithoutYear
        )
    }

    /**
     * Returns the formatted start and end times, or two empty strings for an out-of-range index.
     */
    fun getArrivalWindow(appointment: Int): Pair<String, String> {
        val isAppointmentAvailable = appointment >= 0 && appointment < dateTimes.size
        if (dateTimes.isEmpty() || !isAppointmentAvailable) return Pair("", "")

        val appointmentDateTime = dateTimes[appointment]
        // The window starts at the appointment's first time entry.
        val arrivalStartDateTime = LongDate.fromShortDate(
            appointmentDateTime.date,
            appointmentDateTime.times[0]
        )
        // The window always spans 60 minutes, so a first time of 9:00 gives 9:00 to 10:00.
        val arrivalEndDateTime = arrivalStartDateTime.addMinutes(60)
        return Pair(
            uiDates.format(arrivalStartDateTime, DisplayFormat.Time),
            uiDates.format(arrivalEndDateTime, DisplayFormat.Time)
        )
    }
}
