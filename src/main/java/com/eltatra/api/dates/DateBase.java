/*
 * Base for epoch-millisecond date values: subclasses supply the string form and day arithmetic,
 * while this class owns the millis, ordering, equality, hashing and Java serialization. Static
 * formatters are shared with subclasses: a UTC ISO printer, a lenient ISO parser, an RFC 1123
 * header format, and getFormatter, which caches pattern formatters per zone. toString memoizes the
 * subclass's internalToString result.
 */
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
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeParser;
import org.joda.time.format.DateTimeParserBucket;
import org.joda.time.format.ISODateTimeFormat;

public abstract class DateBase implements Comparable<DateBase>, Serializable {
    /**
     * Sentinel key for getFormatter meaning the ISO parser below rather than a literal pattern.
     */
    protected final static String ISO_FORMAT = "ISO";
    protected final static String NO_TIME_ZONE = "yyyy-MM-dd'T'HH:mm:ss";
    protected static final DateTimeFormatter ISO_FORMAT_PRINTER = ISODateTimeFormat.dateTime().withZoneUTC();
    /**
     * The standard ISO date-time parser is followed by an optional parser that claims the rest of
     * the text, so input with trailing characters after a valid ISO prefix still parses.
     */
    protected static final DateTimeFormatter ISO_FORMAT_PARSER = new DateTimeFormatterBuilder()
            .append(ISODateTimeFormat.dateTimeParser())
            .appendOptional(new DateTimeParser() {
                @Override
                public int parseInto(DateTimeParserBucket bucket, String text, int position) {
                    return text.length(); // Consider full
                }

                @Override
                public int estimateParsedLength() {
                    return 0;
                }
            }).toFormatter();
    protected long time;
    protected static final String PATTERN_RFC1123 = "EEE, dd MMM yyyy HH:mm:ss zzz";
    protected static final SimpleDateFormat HEADER_DATE_FORMAT = new SimpleDateFormat(PATTERN_RFC1123, Locale.US);
    /**
     * Keyed first by pattern, then by zone; read and written only inside the synchronized
     * getFormatter.
     */
    private static Map<String, Map<DateTimeZone, DateTimeFormatter>> formatterCache = new HashMap<>();
    private String toStringCache;

    protected DateBase(long time) {
        this.time = time;
    }

    /**
     * Builds a formatter on the first request for a pattern and zone and returns that same
     * instance afterwards; synchronization guards the plain HashMaps across threads.
     */
    protected static synchronized DateTimeFormatter getFormatter(String pattern, DateTimeZone zone) {
        Map<DateTimeZone, DateTimeFormatter> zoneFormatters = formatterCache.get(pattern);
        if (zoneFormatters == null) {
            zoneFormatters = new HashMap<>();
            formatterCache.put(pattern, zoneFormatters);
        }
        DateTimeFormatter formatter = zoneFormatters.get(zone);
        if (formatter == null) {
            formatter = ISO_FORMAT.equals(pattern) ?
                    ISO_FORMAT_PARSER.withZone(zone) :
                    DateTimeFormat.forPattern(pattern).withZone(zone);
            zoneFormatters.put(zone, formatter);
        }
        return formatter;
    }

    /**
     * Serializes only the epoch time.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // With these custom hooks toStringCache is not written, so a deserialized date starts with
        // it null and rebuilds its string on the first toString.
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
        // Matching millis decide equality; otherwise two dates still count as equal when their
        // string forms agree.
        return time == ((DateBase) date).time || toString().equals(date.toString());
    }

    public long getTime() {
        return time;
    }

    public int getYear(DateTimeZone zone) {
        return new DateTime(this.time, zone).getYear();
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit millis into 32 bits by XOR of the low and high halves.
        return (int) time ^ (int) (time >> 32);
    }

    @Override
    public final String toString() {
        if (toStringCache == null) {
            toStringCache = internalToString();
        }
        return toStringCache;
    }

    @Override
    public final int compareTo(DateBase another) {
        // Orders by millis alone, whatever the subclass.
        return Long.compare(time, another.time);
    }
}
