/*
 * Models a time of day as milliseconds since midnight, with no date or zone, plus an ASAP marker
 * built with hour -1. Arithmetic wraps at 24 hours and returns new instances; ordering, equality
 * and hashing use millisOfDay alone. A static table of half-hour slots is built once when the
 * class loads.
 */
package com.eltatra.api.dates;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SimpleTime implements SimpleTimeI {
    private static List<SimpleTime> timeOfDayChoices = new ArrayList<>();
    private boolean isNow;

    static {
        // NOTE: timeOfDayChoices has a size of 48 for 24 hrs * 2 (once every 30 min)
        SimpleTime temp = new SimpleTime(0, 0, 0);
        // Each step returns a new instance, so the list holds distinct times from 00:00 to 23:30.
        for (int i = 0; i < 48; i++) {
            timeOfDayChoices.add(temp);
            temp = temp.addMinutes(30);
        }
    }

    private final long millisOfDay;

    public SimpleTime(int hours, int minutes, int seconds) {
        Preconditions.checkState(hours > -2 && hours < 24); // -1 is just for ASAP time
        Preconditions.checkState(minutes > -1 && minutes < 60);
        Preconditions.checkState(seconds > -1 && seconds < 60);
        // Hour -1 gives -3,600,000 ms; Java's % keeps the sign, so the ASAP time stays negative,
        // sorts before every real time, and getHour returns -1.
        this.millisOfDay = (((long) hours * 60 + minutes) * 60 + seconds) * 1000 % TimeUnit.DAYS.toMillis(1);
    }

    public SimpleTime(long millisOfDay) {
        this.millisOfDay = millisOfDay;
    }

    static public SimpleTime asapTime() {
        SimpleTime time = new SimpleTime(-1, 0, 0);
        // isNow is set after construction, so only this factory yields a time that reports isNow.
        time.isNow = true;
        return time;
    }

    static public SimpleTime from(Calendar calendar) {
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);
        int seconds = calendar.get(Calendar.SECOND);
        return new SimpleTime(hours, minutes, seconds);
    }

    @Override
    public SimpleTime addHours(double hours) {
        // Fractional hours are allowed: 1.5 adds 5,400,000 ms, and 23:00 plus 2 wraps to 01:00.
        return new SimpleTime((millisOfDay + (long) (TimeUnit.HOURS.toMillis(1) * hours)) % TimeUnit.DAYS.toMillis(1));
    }

    @Override
    public SimpleTime addMinutes(int minutes) {
        // Only non-negative minutes pass; 23:45 plus 30 wraps to 00:15.
        Preconditions.checkState(minutes > -1);
        return new SimpleTime((millisOfDay + TimeUnit.MINUTES.toMillis(minutes)) % TimeUnit.DAYS.toMillis(1));
    }

    @Override
    public int compareTo(@NonNull SimpleTimeI other) {
        final long diff = millisOfDay - other.getMillisOfDay();
        // Returns the sign of the long difference instead of casting it, so no int overflow can
        // flip the order.
        if (diff < 0) return -1;
        if (diff > 0) return 1;
        return 0;
    }

    @Deprecated
    public static List<SimpleTime> getTimeOfDayChoices() {
        // Returns a fresh list each call so callers cannot reorder or shrink the shared table.
        return new ArrayList<>(timeOfDayChoices);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // isNow plays no part, only millisOfDay.
        return obj instanceof SimpleTime && compareTo((SimpleTime) obj) == 0;
    }

    @Override
    public int getHour() {
        return (int) (TimeUnit.HOURS.convert(millisOfDay, TimeUnit.MILLISECONDS) % 24);
    }

    @Override
    public long getMillisOfDay() {
        return millisOfDay;
    }

    @Override
    public int getMinutes() {
        return (int) (TimeUnit.MINUTES.convert(millisOfDay, TimeUnit.MILLISECONDS) % 60);
    }

    static public SimpleTime now() {
        Calendar instance = Calendar.getInstance();
        int hours = instance.get(Calendar.HOUR_OF_DAY);
        int minutes = instance.get(Calendar.MINUTE);
        int seconds = instance.get(Calendar.SECOND);

        return new SimpleTime(hours, minutes, seconds);
    }

    @Override
    public int hashCode() {
        return (int) (millisOfDay ^ (millisOfDay >>> 32));
    }

    @Override
    public boolean isNow() {
        return isNow;
    }

    /**
     * @return minutes between the given millis of day and this time
     */
    public int minusTime(long millis) {
        Preconditions.checkState(millis > -1);
        // Requires a non-negative millis strictly before this time; the difference is truncated to
        // whole minutes, e.g. 10:30 against 09:15 gives 75.
        Preconditions.checkState(millisOfDay > millis);
        return (int) TimeUnit.MILLISECONDS.toMinutes(millisOfDay - millis);
    }

    @Override
    public String toString() {
        // Seconds are dropped, so 09:05:59 prints as 09:05.
        return String.format(Locale.getDefault(), "%02d:%02d", getHour(), getMinutes());
    }
}
