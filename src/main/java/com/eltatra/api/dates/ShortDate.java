/*
 * Represents a calendar day as a millisecond instant, usually local midnight in the default time
 * zone, built from fields, strings, java.util.Date values, the current clock or an age. Day
 * arithmetic goes through Joda-Time so DST changes keep the local time, and day differences pad by
 * an hour to absorb short days. Formatting and ordering rely on getFormatter and compareTo from
 * DateBase.
 */
package com.eltatra.api.dates;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.eltatra.api.LogManager;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.IllegalInstantException;
import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.base.BaseDateTime;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.format.DateTimeFormatter;

public class ShortDate extends DateBase {

    public static final int MS_IN_DAY = 1000 * 60 * 60 * 24;

    protected ShortDate(long timeInMillis) {
        super(timeInMillis);
    }

    public ShortDate(ShortDate date) {
        super(date.getTime());
    }

    public static ShortDate from(int year, int month, int day) {
        return from(year, month, day, DateTimeZone.getDefault());
    }

    public static ShortDate fromJavaDate(Date date) {
        return new ShortDate(date.getTime());
    }

    @Nullable
    public static ShortDate fromString(String val) {
        return fromString(val, DateTimeZone.getDefault());
    }

    public static ShortDate getBirthDateFromAge(int age, int months) {
        // Joda's argument order is years, months, weeks, days, then time fields, so this subtracts
        // age years, months months and one extra day; weeks must stay 0 because the yearMonthDay
        // type has no weeks field.
        Period period = new Period(age, months, 0, 1, 0, 0, 0, 0, PeriodType.yearMonthDay());

        LocalDate temp = new LocalDate(ISOChronology.getInstance());

        // The result is midnight UTC of that local date, unlike from(), which uses the default
        // zone; for age 30 and months 2 it is 30 years, 2 months and 1 day before today.
        return new ShortDate(temp.minus(period).toDateTimeAtStartOfDay(DateTimeZone.UTC).getMillis());
    }

    public static long midnightUtc(ShortDate date) {
        final long millis = date.getTime();
        // Adds the default zone's offset at this instant, so in a zone two hours ahead of UTC the
        // result is 7,200,000 ms later.
        int offset = DateTimeZone.getDefault().getOffset(millis);
        return date.getTime() + offset;
    }

    public static ShortDate today() {
        return today(DateTimeZone.getDefault());
    }

    public int daysApart(ShortDate other) {
        long start, end;
        final long ms1 = this.getTime();
        final long ms2 = other.getTime();
        final long oneHourMs = 60 * 60 * 1000;

        // Moves start one hour away from end before counting whole days, so a 23-hour DST day
        // between two midnights still counts as 1 instead of 0; the sign is positive when other is
        // later, and equal dates give 0.
        if (ms1 < ms2) {
            start = ms1 - oneHourMs;
            end = ms2;
        } else {
            start = ms1 + oneHourMs;
            end = ms2;
        }

        Period p = new Period(start, end, PeriodType.days());
        return p.getDays();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ShortDate) {
            return compareTo((ShortDate) obj) == 0;
        } else {
            return super.equals(obj);
        }
    }

    @Override
    protected String internalToString() {
        return getFormatter("yyyy-MM-dd", DateTimeZone.getDefault()).print(getTime());
    }

    @Deprecated
    public LongDate toLongDate() {
        return new LongDate(time);
    }

    public ShortDate truncateToEndOfMonth() {
        DateTime dateTime = new DateTime(getTime(), DateTimeZone.getDefault());
        // Steps back by the day of month, which lands on the last day of the previous month, e.g.
        // the 15th minus 15 days.
        return addDays(-dateTime.getDayOfMonth());
    }

    @Override
    public ShortDate addDays(int days) {
        DateTime start = new DateTime(getTime());
        return new ShortDate(start.plusDays(days).getMillis());
    }

    @Override
    public ShortDate toShortDate() {
        return this;
    }

    @VisibleForTesting
    protected static ShortDate from(int year, int month, int day, DateTimeZone timeDomain) {
        long ms;
        // Midnight may not exist in zones whose DST jump starts at 00:00, which Joda rejects with
        // IllegalInstantException; 01:00 of the same day is used then.
        try {
            ms = new DateTime(year, month, day, 0, 0, 0, timeDomain).getMillis();
        } catch (IllegalInstantException x) {
            ms = new DateTime(year, month, day, 1, 0, 0, timeDomain).getMillis();
        }
        return new ShortDate(ms);
    }

    private static ShortDate fromString(String val, DateTimeZone domain) {
        if (val == null || val.equals("")) {
            return null;
        }

        DateTimeFormatter formatter = null;

        // A slash selects month-first MM/dd/yyyy and a dash selects yyyy-MM-dd; a string with
        // neither leaves formatter null, so the parse below throws, is caught and logged, and null
        // is returned.
        if (val.contains("/")) {
            formatter = getFormatter("MM/dd/yyyy", domain);
        } else if (val.contains("-")) {
            formatter = getFormatter("yyyy-MM-dd", domain);
        }

        ShortDate result;
        try {
            result = new ShortDate(formatter.parseMillis(val));
        } catch (Throwable t) {
            result = null;
            LogManager.e(ShortDate.class.getSimpleName(), "could not parse: " + val);
        }

        return result;
    }

    private static ShortDate today(DateTimeZone domain) {
        DateTime dateTime = DateTime.now(domain);
        return new ShortDate(dateTime.withTime(0, 0, 0, 0).getMillis());
    }

}
