/*
 * Serves Joda-Time zones from java.util.TimeZone data: ids come from TimeZone.getAvailableIDs, and
 * getZone turns an id into a fixed-offset zone using the offset in force at the moment of the
 * call, which is the raw offset plus DST savings when daylight time is active; a null id gives
 * UTC.
 */
package com.eltatra.api.dates;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;
import org.joda.time.tz.Provider;

public class FastDateTimeZoneProvider implements Provider {
    public static final Set<String> AVAILABLE_IDS = new HashSet<>();

    static {
        AVAILABLE_IDS.addAll(Arrays.asList(TimeZone.getAvailableIDs()));
    }

    @Override
    public Set getAvailableIDs() {
        return AVAILABLE_IDS;
    }

    @Override
    public DateTimeZone getZone(String id) {
        if (id == null)
            return DateTimeZone.UTC;
        TimeZone timezone = TimeZone.getTimeZone(id);
        if (timezone == null)
            return DateTimeZone.UTC;
        // E.g. a raw offset of -5h with 1h DST savings, requested during daylight time, yields a
        // fixed -4h zone.
        return DateTimeZone.forOffsetMillis(timezone.inDaylightTime(new Date()) ? timezone.getRawOffset() + timezone.getDSTSavings() : timezone.getRawOffset());
    }
}
