/*
 * Holds one-off service dates, each with its own times, plus optional shared time ranges and a
 * start/end date range. It can be built from StayDates or from a Conversation. Completeness
 * depends on the mode the caller passes in. Contiguous schedules need both bounds and acceptable
 * time ranges. Non-contiguous schedules need a non-empty list of dates, every one of them
 * complete.
 */
package com.eltatra.api.dates

import com.google.gson.annotations.SerializedName
import com.eltatra.api.models.Conversation
import kotlin.math.max

class NonRecurringSchedule(
    val dates: MutableList<ServiceDateTime> = mutableListOf(),
    @SerializedName("time_ranges") val timeRanges: TimeRanges? = null,
    startDate: ShortDate? = null,
    endDate: ShortDate? = null
) : StayContactDates(startDate, endDate) {

    companion object {

        /**
         * Only each stay date's date and unit count are copied, and times start empty, so these
         * dates stay incomplete until times are added. A null stayDates gives an empty schedule.
         */
        fun datesFromStayDates(stayDates: StayDates?): NonRecurringSchedule {
            val serviceDateTimes =
                stayDates?.dates?.map { ServiceDateTime(it.date, mutableListOf(), mutableListOf(), it.num_units) }?.toMutableList() ?: mutableListOf()

            return NonRecurringSchedule(
                dates = serviceDateTimes,
                startDate = stayDates?.startDate,
                endDate = stayDates?.endDate
            )
        }
    }

    /**
     * A null times or flexible_times on a conversation date becomes an empty list. Null
     * conversation dates give an empty date list.
     */
    constructor(conversation: Conversation) : this(
        dates = conversation.dates?.map {
            ServiceDateTime(it.date, it.times ?: mutableListOf(), it.flexible_times ?: mutableListOf(), it.num_units)
        }?.toMutableList() ?: mutableListOf(),
        timeRanges = conversation.timeRanges,
        startDate = conversation.start_date,
        endDate = conversation.end_date
    )

    override fun isEmpty(): Boolean {
        return startDate == null
            && endDate == null
            && dates.isEmpty()
            && timeRanges == null
    }

    /**
     * Counts exact time ranges across all dates, with a floor of 1. Dates holding 2 and 0 times
     * give 2, and no times at all gives 1. Flexible times and numUnits are ignored here.
     */
    override fun getTotalNumUnits(): Int {
        return max(1, dates.map { it.times.size }.sum())
    }

    /**
     * True only when both bounds are set and equal, so one null bound is never a single day.
     */
    fun isSingleDay(): Boolean = startDate != null && endDate != null && startDate == endDate

    fun isNonContigComplete(): Boolean {
        val incompleteDates = this.dates.filter { !it.isComplete() }

        return this.dates.isNotEmpty() && incompleteDates.isEmpty()
    }

    fun isContigDatesComplete(): Boolean {
        return startDate != null && endDate != null
    }

    /**
     * Complete time ranges always pass. Otherwise the check fails if times are mandatory, or if
     * ranges exist but are only partly filled. Missing or empty ranges pass when times are
     * optional.
     */
    fun isContigTimesComplete(isContigTimesMandatory: Boolean): Boolean {
        if (timeRanges == null || !timeRanges.isComplete()) {

            if (isContigTimesMandatory) {
                return false
            }

            if (timeRanges != null && !timeRanges.isEmpty()) {
                return false
            }
        }
        return true
    }

    /**
     * Each branch looks only at its own data. Contiguous mode ignores the per-date list, and
     * non-contiguous mode ignores the start/end bounds and time ranges.
     */
    fun isComplete(isContiguous: Boolean, isContigTimesMandatory: Boolean) = when {
        isContiguous -> (isContigDatesComplete() && isContigTimesComplete(isContigTimesMandatory))
        else -> isNonContigComplete()
    }

    fun hasOrderedFlexibleTimes(): Boolean =
        dates.all { dateTime -> dateTime.flexibleTimes.all { it.hasOrderedRanges() } }

    /**
     * A schedule with no time ranges counts as ordered.
     */
    fun hasOrderedPickUpAndDropOff(): Boolean = timeRanges?.hasOrderedRanges() ?: true

}
