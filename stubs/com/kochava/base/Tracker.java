// Stand-in for the Kochava tracker (com.kochava.base:tracker), which no registry serves.
// Kochava's servers can't be reached here: the configuration, identity link and sent events are
// kept in memory, and events sent before configure() are dropped as the SDK does.
package com.kochava.base;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Tracker {
    private static final String TAG = "Kochava";

    private static Configuration configuration;
    private static final Map<String, String> identityLink = new LinkedHashMap<>();
    private static final List<Event> sentEvents = new ArrayList<>();

    private Tracker() {
    }

    public static synchronized void configure(Configuration config) {
        if (config.appGuid == null || config.appGuid.isEmpty()) {
            Log.w(TAG, "configure: an app GUID is needed");
            return;
        }
        configuration = config;
    }

    public static synchronized boolean isConfigured() {
        return configuration != null;
    }

    public static synchronized void sendEvent(Event event) {
        if (configuration == null) {
            return;
        }
        sentEvents.add(event);
        if (configuration.logLevel >= 4) {
            Log.d(TAG, "event " + event.eventName + " name=" + event.name);
        }
    }

    public static synchronized void setIdentityLink(IdentityLink link) {
        identityLink.putAll(link.values);
    }

    public static synchronized Map<String, String> getIdentityLink() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(identityLink));
    }

    /**
     * Only in this stub: the Kochava SDK has no such getter, since it sends each event to its
     * servers rather than keeping a list in memory.
     */
    public static synchronized List<Event> getSentEvents() {
        return Collections.unmodifiableList(new ArrayList<>(sentEvents));
    }

    public static final class Configuration {
        private final Context context;
        private String appGuid;
        private int logLevel;

        public Configuration(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Configuration setAppGuid(String appGuid) {
            this.appGuid = appGuid;
            return this;
        }

        public Configuration setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }
    }

    public static final class Event {
        private final String eventName;
        private String name;

        public Event(String eventName) {
            this.eventName = eventName;
        }

        public Event setName(String name) {
            this.name = name;
            return this;
        }

        public String getEventName() {
            return eventName;
        }

        public String getName() {
            return name;
        }
    }

    public static final class IdentityLink {
        private final Map<String, String> values = new LinkedHashMap<>();

        public IdentityLink add(String key, String value) {
            if (value != null) {
                values.put(key, value);
            }
            return this;
        }
    }
}
