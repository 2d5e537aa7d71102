/*
 * Pairs a weekday name with a unit count and with flexible and fixed time ranges. Static helpers
 * total the units over an array, or map a list to weekdays or to fixed times.
 */
package com.eltatra.api.models;

import androidx.annotation.NonNull;

import com.google.common.collect.Lists;
import com.eltatra.api.dates.SimpleTimeRange;
import com.eltatra.api.dates.TimeRanges;
import com.eltatra.api.search.Days;

import java.util.Collections;
import java.util.List;

public class WeekDaysWithNumUnits implements Model {

    public final String day;
    public int num_units;

    public final List<TimeRanges> flexible_times;
    public final List<SimpleTimeRange> times;

    /**
     * Sums num_units over the array; for example, entries with 2 and 1 units give 3. An empty
     * array gives 0, and every element must be non-null.
     */
    public static final int getTotalNumUnits(final WeekDaysWithNumUnits[] weekDaysWithNumUnits) {
        int result = 0;

        for (final WeekDaysWithNumUnits weekDayWithNumUnits : weekDaysWithNumUnits) {

            result = result + weekDayWithNumUnits.num_units;
        }

        return result;
    }

    @NonNull
    public static List<Days> toDaysList(final List<WeekDaysWithNumUnits> weekDaysWithNumUnitsList) {
        // A lazy Guava view that calls Days.fromApiName on each day string on access; the elements
        // must be non-null.
        return Lists.transform(weekDaysWithNumUnitsList, from -> Days.fromApiName(from.day));
    }

    public static List<List<SimpleTimeRange>> toTimesList(final List<WeekDaysWithNumUnits> weekDaysWithNumUnitsList) {
        return Lists.transform(weekDaysWithNumUnitsList, from -> from.times);
    }

    /**
     * Defaults to empty, immutable range lists.
     */
    public WeekDaysWithNumUnits(final String day, final int num_units) {
        this(day, num_units, Collections.<TimeRanges> emptyList(), Collections.<SimpleTimeRange> emptyList());
    }

    public WeekDaysWithNumUnits(final String day, final int num_units, final List<TimeRanges> flexible_times, final List<SimpleTimeRange> times) {
        this.day = day;
        this.num_units = num_units;
        this.flexible_times = flexible_times;
        this.times = times;
    }
}
