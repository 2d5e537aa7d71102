/*
 * Turns a StayDataModel's stay dates into one display string, or null when there is nothing to
 * show. getDateMessage collects five values through getSDTFormattingData. It then picks between a
 * recurring message (weekdays plus a start date) and a non-recurring one (a range for contiguous
 * service types, a date list otherwise). Every input and the result go to the remote log.
 * FormattingData is the shared carrier that both data builders return.
 */
package com.eltatra.android.requesteditor.utils

import android.content.Context

import com.eltatra.android.R
import com.eltatra.android.ui.stay.StayDataModel
import com.eltatra.android.utils.RoverTextUtils
import com.eltatra.android.utils.date.DisplayFormat
import com.eltatra.android.utils.date.UIDates
import com.eltatra.api.LogManager
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.search.Days

import javax.inject.Inject

/**
 * Context supplies the string resources and UIDates does the date formatting; both are injected.
 */
class DateMessageFormatter @Inject constructor(
        val context: Context,
        val uiDates: UIDates) {

    fun getDateMessage(stayDataModel: StayDataModel): String? {
        val serviceType = stayDataModel.serviceType
        // A null service type counts as non-contiguous, so those requests take the date-list path
        // rather than the start/end range.
        val isContiguous = serviceType != null && !serviceType.supports_non_contiguous_dates
        // Destructuring binds by FormattingData's declaration order, so reordering its properties
        // would silently swap these values.
        val (days, recurringStartDate, startDate, endDate, dates) = getSDTFormattingData(stayDataModel)

        // No date message is shown while the request is in edit mode.
        val dateMessage =
                if (stayDataModel.mode == StayDataModel.Mode.EDIT) {
                    null
                } else {
                    when {
                        // Recurring wins: when isShowingRecurring is set, any one-off dates in the
                        // model are ignored.
                        stayDataModel.isShowingRecurring -> getRecurringMessage(days, recurringStartDate)
                        else -> getNonRecurringMessage(
                                isContiguous,
                                startDate,
                                endDate,
                                dates)
                    }
                }

        // Sent on every call, including edit mode, so the log shows why a null message came out.
        LogManager.Remote.send("contact_getDateMessage",
                "mode", stayDataModel.mode,
                "isShowingRecurring", stayDataModel.isShowingRecurring,
                "isContiguous", isContiguous,
                "days", days,
                "recurringStartDate", recurringStartDate,
                "startDate", startDate,
                "endDate", endDate,
                "dates", dates,
                "dateMessage", dateMessage)

        return dateMessage
    }

    // Builds the formatting data from the older recurringStayDays / dates fields of StayDataModel
    private fun getLegacyFormattingData(stayDataModel: StayDataModel): FormattingData {
        val days: List<Days>?
        days = try {
            // One day name that makes fromApiName throw nulls the whole list, instead of only that
            // day being skipped.
            stayDataModel.recurringStayDays?.days?.mapNotNull { Days.fromApiName(it.day) }
        } catch (e: IllegalArgumentException) {
            LogManager.Remote.logHandledException(e)
            null
        }

        val recurringStartDate: ShortDate? = stayDataModel.recurringStayDays?.startDate
        val startDate: ShortDate? = stayDataModel.dates?.startDate
        val endDate: ShortDate? = stayDataModel.dates?.endDate
        val dates: List<ShortDate>? = stayDataModel.dates?.dates?.mapNotNull { it.date }

        return FormattingData(days, recurringStartDate, startDate, endDate, dates)
    }

    /**
     * Every field may be null; the message builders treat null as nothing to show.
     */
    private data class FormattingData(val days: List<Days>?,
                                      val recurringStartDate: ShortDate?,
                                      val startDate: ShortDate?,
                                      val endDate: ShortDate?,
                                      val dates: List<ShortDate>?)

    /**
     * Reads the same five values from stayDayTimes and stayDateTimes; days are already Days values
     * here, so no name parsing or exception handling is needed.
     */
    private fun getSDTFormattingData(stayDataModel: StayDataModel): FormattingData {
        val days: List<Days>?
        val recurringStartDate: ShortDate?
        val startDate: ShortDate?
        val endDate: ShortDate?
        val dates: List<ShortDate>?

        days = stayDataModel.stayDayTimes?.days?.mapNotNull { it.day }
        recurringStartDate = stayDataModel.stayDayTimes?.startDate
        startDate = stayDataModel.stayDateTimes?.startDate
        endDate = stayDataModel.stayDateTimes?.endDate
        dates = stayDataModel.stayDateTimes?.dates?.mapNotNull { it.date }

        return FormattingData(days, recurringStartDate, startDate, endDate, dates)
    }

    private fun getRecurringMessage(days: List<Days>?,
                                    recurringStartDate: ShortDate?): String? {
        // Both parts are required: days [MONDAY] with a null start date gives null, not a partial
        // sentence.
        return if (days.isNullOrEmpty() || recurringStartDate == null) {
            null
        } else {
            val daysOfWeek = RoverTextUtils.daysOfTheWeek(context, days).toString()
            val recurringStart = uiDates.format(recurringStartDate, DisplayFormat.DateShortWithDayFull)
            // The weekday text and the formatted start date are passed to
            // weekdays_starting_on_date in that order.
            context.getString(R.string.weekdays_starting_on_date, daysOfWeek, recurringStart)
        }
    }

    private fun getNonRecurringMessage(
        isContiguous: Boolean,
        startDate: ShortDate?,
        endDate: ShortDate?,
        dates: List<ShortDate>?
    ): String? {
        return when {
            // A contiguous request with a start but no end gives null, because the list branch
            // needs !isContiguous.
            isContiguous && startDate != null && endDate != null -> {
                uiDates.formatRange(startDate, endDate, DisplayFormat.DateShort)
            }
            // An empty date list gives null rather than an empty formatted string.
            !isContiguous && dates != null && dates.isNotEmpty() -> {
                uiDates.formatRangeList(dates, DisplayFormat.DateShort)
            }
            else -> null
        }
    }
}
