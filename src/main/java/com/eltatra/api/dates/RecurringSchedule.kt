/*
 * Holds a weekly recurring schedule: week days, each with times, flexible times and a unit count,
 * plus a start date. It is built from RecurringStayDays or from a Conversation's recurring
 * relationship. Day names are mapped through Days.fromApiName.
 */
package com.eltatra.api.dates

import com.eltatra.api.models.Conversation
import com.eltatra.api.search.Days
import kotlin.math.max

class RecurringSchedule(
    val days: List<ServiceDayTime> = mutableListOf(),
    startDate: ShortDate? = null
) : StayContactDays(startDate) {

    companion object {

        /**
         * Days keep the order they arrive in. A null input or a null days list gives an empty
         * schedule.
         */
        fun daysFromStayDays(recurringStayDays: RecurringStayDays?): RecurringSchedule {
            val sortedWeekDays =
                recurringStayDays?.days?.map {
                    ServiceDayTime(Days.fromApiName(it.day), it.times, it.flexible_times, it.num_units)
                }?.toMutableList() ?: mutableListOf()

            return RecurringSchedule(sortedWeekDays, recurringStayDays?.startDate)
        }
    }

    constructor(conversation: Conversation) : this(
        days = conversation.recurring_relationship?.days?.map {
            ServiceDayTime(
                Days.fromApiName(it.day),
                it.times,
                it.flexible_times,
                it.num_units
            )
        }?.toMutableList() ?: mutableListOf(),
        startDate = conversation.start_date
    )

    override fun isEmpty(): Boolean {
        return days.isEmpty() && startDate == null
    }

    /**
     * Sums exact times per day with a floor of 1, so two days with three times each give 6.
     */
    override fun getTotalNumUnits(): Int {
        return max(1, days.map { it.times.size }.sum())
    }

    /**
     * Without a start date this is false even when every day is complete.
     */
    fun isComplete(): Boolean {
        val incompleteDays = days.filter { !it.isComplete() }
        return days.isNotEmpty() && incompleteDays.isEmpty() && startDate != null
    }

    /**
     * An empty day list counts as ordered.
     */
    fun hasOrderedFlexibleTimes(): Boolean =
        days.all { recurringDay -> recurringDay.flexibleTimes.all { it.hasOrderedRanges() } }

}
