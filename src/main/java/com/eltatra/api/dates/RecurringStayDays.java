/*
 * Describes a recurring stay as a start date, held by StayContactDays, plus an array of weekday
 * entries that each carry a unit count. Constructors build that array from a list of Days sharing
 * one unit count, from a list of entries, or from a conversation, and every constructor leaves it
 * non-null. Unit totals and emptiness are computed from the array and the start date.
 */
package com.eltatra.api.dates;

import androidx.annotation.NonNull;

import com.eltatra.api.models.RecurringConversation;
import com.eltatra.api.models.WeekDaysWithNumUnits;
import com.eltatra.api.search.Days;
import com.eltatra.func.RoverLists;

import java.util.List;

public class RecurringStayDays extends StayContactDays {
    @NonNull
    public final WeekDaysWithNumUnits[] days;

    public RecurringStayDays() {
        super();
        days = new WeekDaysWithNumUnits[0];
    }

    public RecurringStayDays(@NonNull RecurringConversation conversation) {
        this(conversation.start_date, conversation.days);
    }

    public RecurringStayDays(@NonNull List<Days> days, ShortDate start, int unitsPerDay) {
        super(start);
        if (days.size() > 0) {
            this.days = new WeekDaysWithNumUnits[days.size()];
            for (int i = 0; i < this.days.length; i++) {
                // Each Days value becomes an entry named by its apiName with the same unitsPerDay.
                this.days[i] = new WeekDaysWithNumUnits(days.get(i).apiName(), unitsPerDay);
            }
        } else {
            this.days = new WeekDaysWithNumUnits[0];
        }
    }

    public RecurringStayDays(ShortDate startDate, List<WeekDaysWithNumUnits> days) {
        super(startDate);
        if (days != null) {
            // Copies the list into an array; a null list gives an empty array.
            this.days = days.toArray(new WeekDaysWithNumUnits[0]);
        } else {
            this.days = new WeekDaysWithNumUnits[0];
        }
    }

    public static RecurringStayDays fromRecurringSchedule(RecurringSchedule schedule) {
        // A null or empty schedule yields null rather than an empty object.
        if (schedule == null || schedule.isEmpty()) {
            return null;

        } else {
            List<WeekDaysWithNumUnits> weekDays = RoverLists.map(
                    schedule.getDays(),
                    (ServiceDayTime dayTime) -> new WeekDaysWithNumUnits(
                            dayTime.getDay().apiName(),
                            dayTime.getNumUnits(),
                            dayTime.getFlexibleTimes(),
                            dayTime.getTimes()));

            return new RecurringStayDays(schedule.getStartDate(), weekDays);
        }
    }

    public int getNumUnitsPerDay() {
        if (days.length > 0) {
            // Takes the first entry's count as the per-day figure; with no entries it reports 1.
            return days[0].num_units;
        }
        return 1;
    }

    @Override
    public int getTotalNumUnits() {
        int totalUnits = 0;
        for (WeekDaysWithNumUnits day : days) {
            totalUnits += day.num_units;
        }
        // Sums every entry but never returns less than 1: counts of 2, 2 and 3 give 7, and no
        // entries give 1.
        return Math.max(1, totalUnits);
    }

    /**
     * Complete when there is at least one day or a start date.
     */
    public boolean isComplete() {
        return !isEmpty();
    }

    @Override
    public boolean isEmpty() {
        return (days.length == 0 && getStartDate() == null);
    }


}
