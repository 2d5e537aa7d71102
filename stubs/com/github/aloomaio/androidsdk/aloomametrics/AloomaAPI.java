// Stand-in for the Alooma Android SDK (com.github.aloomaio.androidsdk:androidsdk), which no registry serves.
// The event-stream server can't be reached here: each tracked event is built as the SDK would send
// it (name, properties, the default parameters) and kept in memory.
package com.github.aloomaio.androidsdk.aloomametrics;

import android.content.Context;

import com.github.aloomaio.androidsdk.util.RemoteService;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AloomaAPI {
    private final String token;
    private final String host;
    private final Map<String, String> defaultParams;
    private final RemoteService.ContentType contentType;
    private final List<JSONObject> events = new ArrayList<>();

    private AloomaAPI(String token, String host, Map<String, String> defaultParams, RemoteService.ContentType contentType) {
        this.token = token;
        this.host = host;
        this.defaultParams = defaultParams == null ? new HashMap<String, String>() : new HashMap<>(defaultParams);
        this.contentType = contentType;
    }

    public static AloomaAPI getInstance(Context context, String token, String host,
                                        Map<String, String> defaultParams, RemoteService.ContentType contentType) {
        return new AloomaAPI(token, host, defaultParams, contentType);
    }

    /**
     * Unlike the SDK, which sends events to its host, track only stores them here; the host,
     * content type and default parameters play no part, and a JSONException drops the event.
     */
    public synchronized void track(String eventName, JSONObject properties) {
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventName);
            event.put("properties", properties == null ? new JSONObject() : new JSONObject(properties.toString()));
            event.put("token", token);
            event.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            return;
        }
        events.add(event);
    }

    public synchronized List<JSONObject> trackedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public String getHost() {
        return host;
    }
}
