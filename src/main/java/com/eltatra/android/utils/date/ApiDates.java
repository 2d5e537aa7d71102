/*
 * Formats a ShortDate as the full weekday name in lowercase, e.g. "monday", in the device's
 * default time zone.
 */
package com.eltatra.android.utils.date;

import com.eltatra.api.dates.ShortDate;

import java.util.Locale;

import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

public class ApiDates {
    public static String dayOfWeek(ShortDate date) {
        // Locale.US keeps the weekday names in English; only the lowercasing uses the device
        // locale.
        return DateTimeFormat.forPattern("EEEE")
                .withLocale(Locale.US)
                .withZone(DateTimeZone.getDefault())
                .print(date.getTime())
                .toLowerCase(Locale.getDefault());
    }
}
