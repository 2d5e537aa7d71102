package com.eltatra.android.tracking;

import com.eltatra.api.LogManager;

import org.json.JSONObject;

/**
 * Writes every analytic event to the log and leaves it as a breadcrumb.
 */
public class AnalyticEventLogger implements Trackers.EventTrackingService {

    private static final String TAG = "AnalyticEvents";

    @Override
    public void onLogout() {
    }

    /**
     * Web events are not logged by this tracker.
     *
     * @param parameters - a JSON object that has all the parameters for the event
     */
    @Override
    public void logWebEvent(JSONObject parameters) {
    }

    /**
     * Logs a given Rover Event and leaves it as a breadcrumb.
     *
     * @param event the given event to be logged, details of the Event object
     */
    @Override
    public void onNewEvent(AnalyticEvent event) {
        // The same text, type plus every extra value, goes to the verbose log and the breadcrumb.
        // toString() is built once for each.
        LogManager.v(TAG, event.toString());
        LogManager.leaveBreadcrumb(event.toString());
    }

}
