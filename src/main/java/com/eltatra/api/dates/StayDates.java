/*
 * Holds a stay's start and end dates plus a per-day list of dates with unit counts, built from a
 * conversation, a list, a day range or a non-recurring schedule. The dates array is never null;
 * several constructors fall back to a single one-unit entry at the start date, or at instant 0
 * when start is null, so such stays are never empty. Equality and hashing cover start, end and
 * every entry.
 */
package com.eltatra.api.dates;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Objects;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.ShortDateWithNumUnits;
import com.eltatra.func.Matcher;
import com.eltatra.func.RoverLists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StayDates extends StayContactDates {

    @NonNull
    public final ShortDateWithNumUnits[] dates;

    public StayDates() {
        dates = new ShortDateWithNumUnits[0];
    }

    public StayDates(ShortDate start, ShortDate end, @Nullable ShortDateWithNumUnits[] dates) {
        super(start, end);
        this.dates = dates == null ? new ShortDateWithNumUnits[0] : dates;
    }

    public StayDates(StayDates other) {
        super(other.getStartDate(), other.getEndDate());
        // Copies the array so changing one array does not affect the other; the entries themselves
        // are shared.
        this.dates = Arrays.copyOf(other.dates, other.dates.length);
    }

    public StayDates(Conversation conversation) {
        super(conversation.start_date, conversation.end_date);
        if (conversation.dates != null && conversation.dates.size() > 0) {
            this.dates = conversation.dates.toArray(new ShortDateWithNumUnits[0]);
        } else {
            this.dates = new ShortDateWithNumUnits[1];
            ShortDate temp = getStartDate();
            if (temp == null) {
                temp = new ShortDate(0);
            }
            this.dates[0] = new ShortDateWithNumUnits(new ShortDate(temp), 1);
        }
    }

    public StayDates(List<ShortDate> dates, int units) {
        // Start and end are the first and last list elements, so the list is expected in date
        // order; every entry gets the same units.
        super(
                dates.size() > 0 ? dates.get(0) : null,
                dates.size() > 0 ? dates.get(dates.size() - 1) : null
        );
        if (dates.size() > 0) {
            this.dates = new ShortDateWithNumUnits[dates.size()];
            for (int i = 0; i < this.dates.length; i++) {
                this.dates[i] = new ShortDateWithNumUnits(dates.get(i), units);
            }
        } else {
            this.dates = new ShortDateWithNumUnits[0];
        }
    }

    /**
     * Builds one entry per day from {@code from} up to {@code to}, including {@code to} when
     * {@code toIsInclusive} is set.
     */
    public StayDates(ShortDate from, ShortDate to, boolean toIsInclusive, int units) {
        this(from, to, new Matcher<ShortDate>() {
            @Override
            public boolean match(ShortDate shortDate) {
                int result = shortDate.compareTo(to);
                // Keeps matching while the date is before to, or on it when inclusive; from day 1
                // to day 3 with units 2 gives three 2-unit entries inclusive and two exclusive.
                return toIsInclusive ? result <= 0 : result < 0;
            }
        }, units);
    }

    private StayDates(ShortDate from, ShortDate to, Matcher<ShortDate> toMatcher, int units) {
        // A null to collapses the end to from.
        super(from, to == null ? from : to);

        if (from == null) {
            this.dates = new ShortDateWithNumUnits[0];
            return;
        }

        List<ShortDateWithNumUnits> tempResult = new ArrayList<>();

        // Advances one day per pass; the matcher is the only stop condition.
        while (toMatcher.match(from)) {
            tempResult.add(new ShortDateWithNumUnits(from, units));
            from = from.addDays(1);
        }

        // No matches, e.g. from after to, or from equal to an exclusive to, still leaves one
        // 1-unit entry.
        if (tempResult.size() > 0) {
            this.dates = tempResult.toArray(new ShortDateWithNumUnits[0]);
        } else {
            this.dates = new ShortDateWithNumUnits[1];
            ShortDate temp = getStartDate();
            if (temp == null) {
                temp = new ShortDate(0);
            }
            this.dates[0] = new ShortDateWithNumUnits(new ShortDate(temp), 1);
        }
    }

    @Nullable
    public static StayDates fromNonRecurringSchedule(@Nullable NonRecurringSchedule schedule) {
        if (schedule == null || schedule.isEmpty()) {
            return null;
        } else {
            // Copies each schedule date's date, unit count, flexible times and times into a new
            // entry, keeping order.
            ShortDateWithNumUnits[] shortDates = RoverLists.map(
                    schedule.getDates(),
                    d -> new ShortDateWithNumUnits(
                            d.getDate(),
                            d.getNumUnits(),
                            d.getFlexibleTimes(),
                            d.getTimes()
                    )
            ).toArray(new ShortDateWithNumUnits[schedule.getDates().size()]);
            return new StayDates(schedule.getStartDate(), schedule.getEndDate(), shortDates);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a subclass instance never equals a StayDates.
        if (o == null || getClass() != o.getClass()) return false;
        StayDates stayDates = (StayDates) o;
        return Objects.equal(getStartDate(), stayDates.getStartDate())
                && Objects.equal(getEndDate(), stayDates.getEndDate())
                && Arrays.equals(dates, stayDates.dates);
    }

    @Override
    public int hashCode() {
        return 31 * Objects.hashCode(getStartDate(), getEndDate()) + Arrays.hashCode(dates);
    }

    @Override
    public int getTotalNumUnits() {
        int units = 0;
        for (ShortDateWithNumUnits eachdate : dates) {
            // Entries of 2 and 3 units give 5; an empty array sums to 0 here and is raised to 1
            // below.
            units += eachdate.num_units;
        }
        // At least one unit is always reported
        return Math.max(1,units);
    }

    /**
     * @return true if a start date, an end date or any dates are set, false otherwise.
     */
    public boolean isComplete() {
        return !isEmpty();
    }

    @Override
    public boolean isEmpty() {
        // All three must be absent; any one set field makes the stay non-empty.
        return getStartDate() == null && getEndDate() == null && dates.length == 0;
    }

    @NonNull
    public List<ShortDate> toShortDateList() {
        List<ShortDate> shortDates = new ArrayList<>();
        for (ShortDateWithNumUnits shortDateWithUnits : dates) {
            // Keeps entry order and drops the unit counts.
            shortDates.add(shortDateWithUnits.date);
        }
        return shortDates;
    }
}
