/*
 * Holds logging context in static state shared by the whole process: a rolling list of the last 12
 * timestamped breadcrumbs and a synchronized string map. The instance methods write to that same
 * static state, so every instance sees the same data, and the static getters read it back.
 */
package com.eltatra.api;

import com.google.common.collect.EvictingQueue;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

public class LoggerMetadata {
    public static final String APP_VERSION = "AppVersion";
    public static final String SESSION_DURATION = "Session-Duration";
    public static final String TIME_STARTED = "Time-Started";
    public static final String USER_OPK = "userOpk";
    public static final String PAGE_CATEGORY = "pageCategory";
    public static final String USER_ID = "userId";
    public static final String EMAIL = "email";
    public static final String PREVIOUS_EMAIL = "previousEmail";
    public static final String SCREEN_NAME = "screenName";

    /**
     * Set once at class load. nanoTime only measures elapsed time, so crumbs show time since then,
     * not wall-clock time.
     */
    public static final long startTime = System.nanoTime();
    /**
     * When full, adding a crumb drops the oldest. The queue itself is not thread-safe, so every
     * access locks on it.
     */
    private static final EvictingQueue<String> breadcrumbs = EvictingQueue.create(12);
    static final Map<String, String> keyValuePairs = Collections.synchronizedMap(Maps.<String, String>newHashMap());

    public static String getBreadcrumbs() {
        StringBuilder sb = new StringBuilder();

        // Holds the same lock as leaveBreadcrumb so a concurrent add cannot break the loop. Oldest
        // crumbs come first, and with none the result is an empty string.
        synchronized (breadcrumbs) {
            for (String breadcrumb : breadcrumbs) {
                sb.append(breadcrumb).append("\n");
            }
        }
        return sb.toString();
    }

    public static String getValue(String key) {
        return keyValuePairs.get(key);
    }

    public void leaveBreadcrumb(String message) {
        synchronized (breadcrumbs) {
            // Milliseconds since startTime. For 125042 ms: 2 minutes, 5 seconds, 42 ms, giving
            // "[02:05:042] - message".
            long elapsedMillis = (System.nanoTime() - startTime) / 1000000L;

            // Minutes do not wrap into hours: 3,725,000 ms gives 62 minutes, and past 99 minutes
            // the field grows beyond two digits.
            long minutes = elapsedMillis / (60 * 1000);
            long seconds = (elapsedMillis % (60 * 1000) / 1000);
            long millis = elapsedMillis % 1000;

            String crumb = String.format("[%1$02d:%2$02d:%3$03d] - %4$s", minutes, seconds, millis, message);
            breadcrumbs.add(crumb);
        }
    }

    public void setValue(String key, String value) {
        keyValuePairs.put(key, value);
    }
}
