/*
 * Holds a date range with per-day availability and calendar preferences, and can collapse
 * preferences that share a calendar_id.
 */
package com.eltatra.api.models.calendar;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.models.ModelBase;

import java.util.List;

public class AvailabilityCalendar extends ModelBase {
    public ShortDate start;
    public ShortDate end;
    public List<AvailableDay> availability;
    public List<CalendarPreferences> preferences;

    /**
     * Remove calendar preferences that appear more than once.
     */
    public void removeDuplicatePreferences() {
        // The set keys on calendar_id alone, so one entry per id survives and the list order is
        // lost.
        this.preferences = Lists.newArrayList(Sets.newHashSet(this.preferences));
    }
}
