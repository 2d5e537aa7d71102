/*
 * Pairs a start and end SimpleTime and lets the pair stand in for a single time: hour, minute,
 * millis of day and ordering all come from the start. Shifts move both ends, each wrapping at
 * midnight on its own.
 */
package com.eltatra.api.dates;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class SimpleTimeRange implements SimpleTimeI {

    private final SimpleTime start;
    private final SimpleTime end;

    public SimpleTimeRange(SimpleTime start, SimpleTime end) {
        this.start = start;
        this.end = end;
    }

    public SimpleTimeRange(int hours, int minutes, int seconds, int intervalDurationInMinutes) {
        this.start = new SimpleTime(hours, minutes, seconds);
        // The end wraps past midnight, so 23:30 with a 60-minute interval ends at 00:30, earlier
        // than start.
        this.end = start.addMinutes(intervalDurationInMinutes);
    }

    static public List<SimpleTimeRange> fromSimpleTimeList(Iterable<? extends SimpleTimeI> times, int intervalDurationInMinutes) {
        List<SimpleTimeRange> returnList = new ArrayList<>();

        for (SimpleTimeI eachtime : times) {
            // Existing ranges are kept as they are and ignore intervalDurationInMinutes; other
            // times are rebuilt from hour and minute, dropping seconds.
            if (eachtime instanceof SimpleTimeRange) {
                returnList.add((SimpleTimeRange) eachtime);
            } else {
                returnList.add(new SimpleTimeRange(
                        eachtime.getHour(),
                        eachtime.getMinutes(),
                        0,
                        intervalDurationInMinutes
                ));
            }
        }
        return returnList;
    }

    public SimpleTimeI addHours(double hours) {
        SimpleTime newStart = start.addHours(hours);
        SimpleTime newEnd = end.addHours(hours);

        return new SimpleTimeRange(newStart, newEnd);
    }

    public SimpleTimeI addMinutes(int minutes) {
        SimpleTime newStart = start.addMinutes(minutes);
        SimpleTime newEnd = end.addMinutes(minutes);

        return new SimpleTimeRange(newStart, newEnd);
    }

    public boolean equals(Object obj) {
        return obj instanceof SimpleTimeRange && start.compareTo(((SimpleTimeRange) obj).start) == 0 && end.compareTo(((SimpleTimeRange) obj).end) == 0;
    }

    @Override
    public int hashCode() {
        // Combines start and end minute of day, so ranges differing only in seconds share a hash,
        // which equals still tells apart.
        return (start.getHour() * 60 + start.getMinutes()) * 31 + end.getHour() * 60 + end.getMinutes();
    }

    public int getEndHour() {
        return end.getHour();
    }

    public int getEndMinutes() {
        return end.getMinutes();
    }

    public SimpleTime getEndTime() {
        return end;
    }

    public int getHour() {
        return start.getHour();
    }

    public long getMillisOfDay() {
        return start.getMillisOfDay();
    }

    public int getMinutes() {
        return start.getMinutes();
    }

    public SimpleTime getStartTime() {
        return start;
    }

    public boolean isNow() {
        return false;
    }

    public int compareTo(@NonNull SimpleTimeI other) {
        // Compares only the start against the other time's millis of day, so two ranges with the
        // same start and different ends compare as 0 while equals is false.
        return start.compareTo(other);
    }
}
