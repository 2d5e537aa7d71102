package com.eltatra.api.models.calendar;

import com.google.common.collect.Lists;
import com.eltatra.api.LogManager;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.models.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * Availability for one day.
 */
public class AvailableDay implements Model, Comparable<AvailableDay> {

    /**
     * The date.
     */
    public final ShortDate date;

    /**
     * The availability of each calendar in a service for this day.
     * Empty list means all calendars are not available that day.
     */
    public List<Availability> calendars = Lists.newArrayList();

    /**
     * Constructor.
     * @param date The date.
     */
    public AvailableDay(ShortDate date) {
        // A null date throws a NullPointerException here, before the field is set. This logs once
        // per day built, so a long range() logs every day.
        LogManager.d(AvailableDay.class.getSimpleName(), "new AvailableDay: " + date.toString() );
        this.date = date;
    }

    /**
     * Copies the entries into this day's own list. Later changes to the passed list do not show
     * here, but the Availability objects stay shared.
     */
    public AvailableDay(ShortDate date, List<Availability> calendar_availability) {
        this(date);
        this.calendars.addAll(calendar_availability);
    }

    /**
     * true adds one entry with calendar_id 1 and 1 space. false leaves the list empty, which means
     * unavailable.
     */
    public AvailableDay(ShortDate date, boolean available) {
        this(date);
        if (available) {
            this.calendars.add(new Availability(1, 1));
        }
    }

    public static class Availability implements Model {
        public Availability(){}
        public Availability(int calendar_id, int spaces_available) {
            this.calendar_id = calendar_id;
            this.spaces_available = spaces_available;
        }
        public int calendar_id;
        public int spaces_available;
    }

    /**
     * Create a list of AvailableDay for every day between start and end.
     * @param calendars The calendars that are available each day.
     */
    public static List<AvailableDay> range(ShortDate start, ShortDate end, List<Availability> calendars) {
        List<AvailableDay> days = new ArrayList<>();
        ShortDate date = start;
        while (date.compareTo(end) <= 0) {
            days.add(new AvailableDay(date, calendars));
            date = date.addDays(1);
        }
        return days;
    }

    /**
     * Get the number of spaces available on a calendar on this day.
     * Returns 0 if this day's availability does not include that calendar.
     * @param calendar The calendar.
     * @return The number of spaces available.
     */
    public int getAvailability(CalendarPreferences calendar) {
        // If a calendar_id appears twice, the first entry wins.
        for (Availability a : this.calendars) {
            if (a.calendar_id == calendar.calendar_id) {
                return a.spaces_available;
            }
        }
        return 0;
    }

    /**
     * Check if the day is available on at least one calendar.
     * @return true if available on at least one calendar.
     */
    public boolean isAvailable() {
        // Entries with zero or negative spaces do not count as available.
        for (Availability a : this.calendars) {
            if (a.spaces_available > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Orders by date only, so two days with the same date compare as 0.
     */
    @Override
    public int compareTo(AvailableDay o) {
        return this.date.compareTo(o.date);
    }
}
