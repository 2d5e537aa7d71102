package com.eltatra.android.requesteditor

import com.eltatra.api.dates.NonRecurringSchedule
import com.eltatra.api.dates.RecurringSchedule
import com.eltatra.api.dates.RecurringStayDays
import com.eltatra.api.dates.SimpleTime
import com.eltatra.api.dates.StayDates
import com.eltatra.api.models.Service

/**
 * Data related to the UI display of stay times.
 */
data class SchedulePresentation(
    val showRecurring: Boolean = false,
    val isOwner: Boolean = true,
    val serviceType: Service.Type = Service.Type.AT_SITTERS,
    val dates: StayDates? = null,
    val recurringStayDates: RecurringStayDays? = null,
    val stayDateTimes: NonRecurringSchedule? = null,
    val stayDayTimes: RecurringSchedule? = null,
    val showToggleAndStartDate: Boolean = false,
    val dropOffTimeRangeText: String? = null,
    val pickUpTimeRangeText: String? = null,
    val timesToDisplay: List<SimpleTime> = ArrayList(),
    val isModifying: Boolean = false,
    val isLongVisit: Boolean = false,
    val isContigTimesMandatory: Boolean = false
)
