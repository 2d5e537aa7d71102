// Stand-in for Splunk MINT (com.splunk.mint:mint), which no registry serves.
// The collector can't be reached here: the session's settings, user, extra data, breadcrumbs,
// events and exceptions are kept in memory (and written to logcat when logging is on); flush()
// empties the queue of events waiting to be sent.
package com.splunk.mint;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class Mint {
    private static final String TAG = "Mint";
    private static final int MAX_BREADCRUMBS = 16;

    private static boolean userOptOut;
    private static boolean logging;
    private static int logLines;
    private static boolean memoryPressureMonitoring = true;
    private static boolean networkMonitoring = true;
    private static boolean crashReporting = true;
    private static String userIdentifier;
    private static String environment;
    private static String url;
    private static String token;
    private static boolean started;
    private static final Map<String, String> extraData = new HashMap<>();
    private static final LinkedList<String> breadcrumbs = new LinkedList<>();
    private static final List<String> queue = new ArrayList<>();

    private Mint() {
    }

    public static synchronized void setUserOptOut(boolean optOut) { userOptOut = optOut; }

    public static synchronized void enableLogging(boolean enable) { logging = enable; }

    public static synchronized void setLogging(int lines) { logLines = lines; }

    /**
     * These three flags, like the log line count above, are only stored and nothing here reads
     * them, so unlike in MINT, disabling crash reporting or monitoring changes nothing.
     */
    public static synchronized void disableMemoryPressureMonitoring() { memoryPressureMonitoring = false; }

    public static synchronized void disableNetworkMonitoring() { networkMonitoring = false; }

    public static synchronized void disableCrashReporting() { crashReporting = false; }

    public static synchronized void setUserIdentifier(String id) { userIdentifier = id; }

    public static synchronized void setApplicationEnvironment(String env) { environment = env; }

    /**
     * The Application argument is ignored in this stub, while the MINT SDK needs it to start its
     * session; here only the URL and token are kept and the session is marked started.
     */
    public static synchronized void initAndStartSessionHEC(Application app, String collectorUrl, String apiToken) {
        url = collectorUrl;
        token = apiToken;
        started = true;
    }

    public static synchronized void addExtraData(String key, String value) {
        if (value == null) {
            extraData.remove(key);
        } else {
            extraData.put(key, value);
        }
    }

    public static synchronized void leaveBreadcrumb(String breadcrumb) {
        breadcrumbs.add(breadcrumb);
        while (breadcrumbs.size() > MAX_BREADCRUMBS) {
            breadcrumbs.removeFirst();
        }
    }

    public static synchronized void logException(Exception e) {
        if (!started || e == null) {
            return;
        }
        enqueue("exception " + Log.getStackTraceString(e), Log.ERROR);
    }

    public static synchronized void logEvent(String name, MintLogLevel level, HashMap<String, Object> attributes) {
        if (!started || userOptOut) {
            return;
        }
        enqueue(level + " " + name + " " + attributes, level.ordinal() + Log.VERBOSE);
    }

    /** Drops the events that wait to be sent; there is no collector to send them to here. */
    public static synchronized void flush() {
        queue.clear();
    }

    public static synchronized List<String> getBreadcrumbs() {
        return Collections.unmodifiableList(new ArrayList<>(breadcrumbs));
    }

    public static synchronized List<String> pendingEvents() {
        return Collections.unmodifiableList(new ArrayList<>(queue));
    }

    private static void enqueue(String text, int priority) {
        String line = "[" + environment + "/" + userIdentifier + "] " + text + " " + extraData;
        queue.add(line);
        if (logging) {
            Log.println(priority, TAG, line);
        }
    }
}
