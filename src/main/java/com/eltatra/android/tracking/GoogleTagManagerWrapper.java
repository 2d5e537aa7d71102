/*
 * Sends the app's native analytic events to the event stream. init must be called first to read
 * the app version from the package manager. After that, each onNewEvent builds a JSON object from
 * the event, the stored version and the signed-in person, and hands it to EventStreamHelper.track.
 * Web events and logout are left to other trackers.
 */
package com.eltatra.android.tracking;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.eltatra.android.RoverData;
import com.eltatra.android.gcm.model.EventStreamHelper;
import com.eltatra.api.LogManager;
import com.eltatra.api.models.Self;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes the app's native analytic events on to the event stream, with the app version and the
 * signed-in person. Web events reach the event stream through EventStreamWrapper instead.
 */
public class GoogleTagManagerWrapper implements Trackers.EventTrackingService {
    private static final String TAG = GoogleTagManagerWrapper.class.getSimpleName();

    private final Context context;
    private final RoverData data;
    private final EventStreamHelper eventStreamHelper;
    /**
     * This stays null until init succeeds. Events sent before then carry no app_version.
     */
    private String appVersion;

    public GoogleTagManagerWrapper(Context context, RoverData data, EventStreamHelper eventStreamHelper) {
        this.context = context;
        this.data = data;
        this.eventStreamHelper = eventStreamHelper;
    }

    /** Reads the app version that goes with every event. */
    public void init(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found, the version stays null and events are still sent,
            // only without app_version.
            appVersion = null;
        }
    }

    @Override
    public void logWebEvent(JSONObject event) {
    }

    @Override
    public void onLogout() {
    }

    @Override
    public void onNewEvent(AnalyticEvent event) {
        JSONObject props = new JSONObject();
        try {
            // The type's name is used both as the "event" property and, below, as the stream's
            // event name. For a failed event of type X, the result is
            // {"event":"X","failed":true,"details":...}.
            props.put("event", event.getType().name());
            props.put("failed", event.hasFailed());
            props.put("details", event.toString());
            if (appVersion != null) {
                props.put("app_version", appVersion);
            }
            // A missing RoverData, no signed-in user, or a user without a URL sends the event with
            // no "person" property.
            Self self = data != null ? data.getSelf() : null;
            if (self != null && self.url != null) {
                props.put("person", self.url);
            }
        } catch (JSONException e) {
            LogManager.e(TAG, "could not build event " + event, e);
            // If the properties cannot be built, the event is logged and dropped, and nothing is
            // tracked.
            return;
        }
        eventStreamHelper.track(event.getType().name(), props);
    }
}
