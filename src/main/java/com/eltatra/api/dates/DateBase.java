package com.eltatra.api.dates;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatterBuilder;
import org.joda.time.format.a_2;
import org.joda.time.format.b_2;
import org.joda.time.format.c_2;
import org.joda.time.format.d_2;
import org.joda.time.format.i_2;

/**
 * Base for epoch-millisecond dates. Ordering and hashing use time only, and serialization writes
 * only time.
 */
public abstract class DateBase implements Comparable<DateBase>, Serializable {
    protected final static String ISO_FORMAT = "ISO";
    protected final static String NO_TIME_ZONE = "yyyy-MM-dd'T'HH:mm:ss";
    protected static final b_2 ISO_FORMAT_PRINTER = i_2.c().u();
    protected static final b_2 ISO_FORMAT_PARSER = new DateTimeFormatterBuilder()
            .a(i_2.d())
            .b(new c_2() {
                @Override
                public int parseInto(d_2 bucket, String text, int position) {
                    // Claims everything from position to the end as parsed without filling the
                    // bucket, so trailing text after the preceding elements is accepted and
                    // dropped.
                    return text.length(); // Consider full
                }

                @Override
                public int estimateParsedLength() {
                    return 0;
                }
            }).b0();
    protected long time;
    protected static final String PATTERN_RFC1123 = "EEE, dd MMM yyyy HH:mm:ss zzz";
    protected static final SimpleDateFormat HEADER_DATE_FORMAT = new SimpleDateFormat(PATTERN_RFC1123, Locale.US);
    private static Map<String, Map<DateTimeZone, b_2>> formatterCache = new HashMap<>();
    private String toStringCache;

    protected DateBase(long time) {
        this.time = time;
    }

    /**
     * Caches one formatter per pattern and zone, built on first request. "ISO" selects
     * ISO_FORMAT_PARSER instead of a pattern, and a null zone gets its own cache slot.
     */
    protected static b_2 getFormatter(String pattern, DateTimeZone zone) {
        Map<DateTimeZone, b_2> zoneFormatters = formatterCache.get(pattern);
        if (zoneFormatters == null) {
            zoneFormatters = new HashMap<>();
            formatterCache.put(pattern, zoneFormatters);
        }
        b_2 formatter = zoneFormatters.get(zone);
        if (formatter == null) {
            formatter = ISO_FORMAT.equals(pattern) ?
                    ISO_FORMAT_PARSER.t(zone) :
                    a_2.b(pattern).t(zone);
            zoneFormatters.put(zone, formatter);
        }
        return formatter;
    }

    /**
     * Serializes only the epoch time.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Only the long is read, so toStringCache stays null and is rebuilt on the next toString.
        time = in.readLong();
    }

    /**
     * Serializes only the epoch time.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeLong(time);
    }

    abstract protected String internalToString();

    public abstract ShortDate toShortDate();

    public abstract DateBase addDays(int days);

    @Override
    public boolean equals(Object date) {
        if (!(date instanceof DateBase))
            return false;
        // Equal when the epoch milliseconds match or the string forms match, and only against
        // another DateBase.
        return time == ((DateBase) date).time || toString().equals(date.toString());
    }

    public long getTime() {
        return time;
    }

    public int getYear(DateTimeZone zone) {
        return new DateTime(this.time, zone).w();
    }

    @Override
    public int hashCode() {
        // Folds the high and low 32 bits. For example, time 0x1_0000_0002 gives 2 ^ 1 = 3.
        return (int) time ^ (int) (time >> 32);
    }

    @Override
    public final String toString() {
        // Computed once per instance, so a later change to time does not refresh the cached
        // string.
        if (toStringCache == null) {
            toStringCache = internalToString();
        }
        return toStringCache;
    }

    @Override
    public final int compareTo(DateBase another) {
        return Long.compare(time, another.time);
    }
}
