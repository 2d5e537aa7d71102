/*
 * Pairs a date with a unit count and with lists of flexible and fixed time ranges. The date and
 * both lists are final, but num_units can change. The static helpers turn a list of these into
 * matching lists of dates or fixed times, keeping each index and mapping null entries to null.
 */
package com.eltatra.api.models;

import com.google.common.collect.Lists;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.dates.SimpleTimeRange;
import com.eltatra.api.dates.TimeRanges;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class ShortDateWithNumUnits implements Serializable {

    public final ShortDate date;

    public int num_units;

    public final List<TimeRanges> flexible_times;
    public final List<SimpleTimeRange> times;

    /**
     * Lists.transform returns a live view, not a copy. Changes to the source list show through,
     * and the mapping runs again on each access.
     */
    public static final List<ShortDate> toShortDateList(final List<ShortDateWithNumUnits> shortDateWithNumUnitsList) {
        return Lists.transform(shortDateWithNumUnitsList, from -> from != null ? from.date : null);
    }

    public static final List<List<SimpleTimeRange>> toTimesList(final List<ShortDateWithNumUnits> shortDateWithNumUnitsList) {
        return Lists.transform(shortDateWithNumUnitsList, from -> from != null ? from.times : null);
    }

    /**
     * Defaults to one unit and two empty lists; Collections.emptyList is immutable, so adding to
     * these lists throws.
     */
    public ShortDateWithNumUnits(final ShortDate date) {
        this(date, 1, Collections.<TimeRanges> emptyList(), Collections.<SimpleTimeRange> emptyList());
    }

    public ShortDateWithNumUnits(final ShortDate date, final int num_units) {
        this(date, num_units, Collections.<TimeRanges> emptyList(), Collections.<SimpleTimeRange> emptyList());
    }

    public ShortDateWithNumUnits(final ShortDate date, final int num_units, final List<TimeRanges> flexible_times, final List<SimpleTimeRange> times) {
        this.date = date;
        this.num_units = num_units;
        this.flexible_times = flexible_times;
        this.times = times;
    }

}
