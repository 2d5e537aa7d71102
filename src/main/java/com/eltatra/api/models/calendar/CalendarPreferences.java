/*
 * Per-calendar preferences with space counts and weekday flags. Equality, hashing and ordering all
 * use calendar_id alone, so two entries with the same id count as one even when their other fields
 * differ.
 */
package com.eltatra.api.models.calendar;

import com.eltatra.api.models.Model;

public class CalendarPreferences implements Model, Comparable<CalendarPreferences> {
    public int calendar_id;
    public String name;
    public int spaces_available;
    public int maximum_spaces_available;

    public boolean friday;
    public boolean monday;
    public boolean thursday;
    public boolean saturday;
    public boolean wednesday;
    public boolean sunday;
    public boolean tuesday;

    @Override
    public boolean equals(Object other) {
        return other != null &&
                other instanceof CalendarPreferences &&
                this.compareTo((CalendarPreferences) other) == 0;
    }

    @Override
    public int hashCode() {
        return this.calendar_id;
    }

    @Override
    public int compareTo(CalendarPreferences o) {
        // The result's sign gives the order; for example, ids 3 and 7 give -4, so 3 sorts first.
        return this.calendar_id - o.calendar_id;
    }
}
