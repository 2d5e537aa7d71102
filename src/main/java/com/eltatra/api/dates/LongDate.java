/*
 * Represents an instant as epoch millis and builds it from several sources: header strings, ISO,
 * slash or dash date strings, a ShortDate plus hour and minute, and the current clock. String
 * parsing funnels through DateBase.getFormatter, which reuses formatters per pattern and zone.
 * Day-level operations use the default zone, while the string form is ISO in UTC.
 */
package com.eltatra.api.dates;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltatra.api.DevEvent;
import com.eltatra.api.LogManager;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Period;
import org.joda.time.base.BaseDateTime;

public class LongDate extends DateBase {
    protected LongDate(long time) {
        super(time);
    }

    public LongDate(LongDate other) {
        this(other.getTime());
    }

    public static long elapsed(LongDate start, LongDate end, TimeUnit unit) {
        // E.g. an end 90,000 ms after the start with TimeUnit.MINUTES gives 1, since
        // TimeUnit.convert truncates.
        return unit.convert(end.getTime() - start.getTime(), TimeUnit.MILLISECONDS);
    }

    public static LongDate fromEpoch(long time) {
        return new LongDate(time);
    }

    /**
     * Parses an RFC 1123 header date; dates with a year below 10 are reported and rejected.
     *
     * @param headerDateString
     * @return null or LongDate of time
     */
    public static LongDate fromHeaderString(String headerDateString) {
        try {
            // Uses the shared HEADER_DATE_FORMAT; any exception is caught, passed to LogManager.w,
            // and null is returned.
            LongDate date = new LongDate(HEADER_DATE_FORMAT.parse(headerDateString).getTime());
            if (date.getYear(DateTimeZone.getDefault()) < 10) {
                DevEvent devEvent = new DevEvent("Year_is_0000");
                devEvent.addLog("headerDateString: " + headerDateString);
                devEvent.addAttribute("time", Long.valueOf(date.time));
                LogManager.Remote.logDevEvent(devEvent);
                return null;
            }
            return date;
        } catch (Exception e) {
            LogManager.w(LongDate.class.getName(), e.getMessage(), e);
        }
        return null;
    }

    public static LongDate fromShortDate(ShortDate date) {
        return fromShortDate(date, 0, 0);
    }

    public static LongDate fromString(String dateString) {
        return fromString(dateString, DateTimeZone.getDefault());
    }

    /**
     * Null or empty input gives null, and any parse failure is caught and also gives null.
     */
    private static LongDate fromString(String dateString, DateTimeZone zone) {
        if (dateString != null && !dateString.equals("")) {
            try {
                long time = 0;
                // A string with a T tries the lenient ISO parser first and falls back to the
                // zoneless yyyy-MM-dd'T'HH:mm:ss pattern read in the given zone; a slash means
                // MM/dd/yyyy and anything else means yyyy-MM-dd, both at midnight in that zone.
                if (dateString.contains("T")) {
                    try {
                        time = getFormatter(ISO_FORMAT, null).parseMillis(dateString);
                    } catch (Throwable e) {
                        time = getFormatter(NO_TIME_ZONE, zone).parseMillis(dateString);
                    }
                } else if (dateString.contains("/")) {
                    time = getFormatter("MM/dd/yyyy", zone).parseMillis(dateString);
                } else {
                    time = getFormatter("yyyy-MM-dd", zone).parseMillis(dateString);
                }
                return new LongDate(time);
            } catch (Throwable e) {
                LogManager.w(LongDate.class.getName(), e.getMessage(), e);
            }
        }
        return null;
    }

    public static LongDate fromTime(long time) {
        return new LongDate(time);
    }

    public static LongDate now() {
        return new LongDate(System.currentTimeMillis());
    }

    public static LongDate today() {
        return todayAt(0, 0);
    }

    public static LongDate todayAt(int hr, int min) {
        // Today's wall-clock hour and minute in the default zone, with seconds and millis zeroed.
        BaseDateTime c = DateTime.now(DateTimeZone.getDefault()).withTime(hr, min, 0, 0);
        return new LongDate(c.getMillis());
    }

    @Override
    public LongDate addDays(int days) {
        // Steps by calendar days in the default zone, so the wall-clock time is kept across a DST
        // change rather than adding 24-hour blocks.
        DateTime calendar = new DateTime(getTime());
        return new LongDate(calendar.plusDays(days).getMillis());
    }

    public LongDate addMinutes(int minutes) {
        // A plain millisecond step: 15 minutes adds 900,000 ms.
        return new LongDate(getTime() + (60 * 1000 * minutes));
    }

    @NonNull
    public Period difference(LongDate otherDate) {
        // Positive when this date is after otherDate.
        return new Period(getTime() - otherDate.getTime());
    }

    public int getHour(DateTimeZone zone) {
        return new DateTime(getTime(), zone).getHourOfDay();
    }

    public int getLocalHour() {
        return getHour(DateTimeZone.getDefault());
    }

    public int getLocalMinute() {
        return getMinute(DateTimeZone.getDefault());
    }

    public int getMinute(DateTimeZone zone) {
        return new DateTime(getTime(), zone).getMinuteOfHour();
    }

    public SimpleTime getSimpleTime() {
        // Millis since local midnight in the default zone; e.g. 14:05 gives 50,700,000.
        return new SimpleTime(new DateTime(getTime(), DateTimeZone.getDefault()).getMillisOfDay());
    }

    @Override
    protected String internalToString() {
        // Always printed in UTC, whatever the default zone.
        return ISO_FORMAT_PRINTER.print(getTime());
    }

    @Nullable
    public String toHeaderString() {
        try {
            return HEADER_DATE_FORMAT.format(getTime());
        } catch (Exception e) {
            // Falls back to the raw millis as a decimal string if formatting throws.
            return Long.toString(getTime());
        }
    }

    /**
     * Returns a date with only day-month-year values, assuming 12:00 AM
     * Note: this drops all sub-day hour, minute, etc. values.
     */
    @Override
    public ShortDate toShortDate() {
        return toShortDate(DateTimeZone.getDefault());
    }

    private ShortDate toShortDate(DateTimeZone zone) {
        // Midnight of the instant's day as seen in the given zone.
        return new ShortDate(new DateTime(getTime(), zone).withTime(0, 0, 0, 0).getMillis());
    }

    public static LongDate fromShortDate(ShortDate shortDate, int hours, int minutes) {
        // Adds hours and minutes as plain millis: 2 hours and 30 minutes add 7,200,000 + 1,800,000
        // = 9,000,000 ms to the ShortDate's time.
        long time = shortDate.getTime() + (60 * 60 * 1000 * hours) + (60 * 1000 * minutes);
        return new LongDate(time);
    }

    public static LongDate todayAt(SimpleTimeI simpleTime) {
        BaseDateTime c = DateTime.now(DateTimeZone.getDefault()).withTime(simpleTime.getHour(), simpleTime.getMinutes(), 0, 0);
        return new LongDate(c.getMillis());
    }

    public static LongDate fromShortDate(ShortDate shortDate, SimpleTimeI simpleTime) {
        long time = shortDate.getTime() + (60 * 60 * 1000 * simpleTime.getHour()) + (60 * 1000 * simpleTime.getMinutes());
        return new LongDate(time);
    }

    public static LongDate todayAt(SimpleTimeI simpleTime, String zone) {
        // The zone comes from an id, and Joda's forID rejects unknown ids with
        // IllegalArgumentException.
        BaseDateTime c = DateTime.now(DateTimeZone.forID(zone)).withTime(simpleTime.getHour(), simpleTime.getMinutes(), 0, 0);
        return new LongDate(c.getMillis());
    }
}
