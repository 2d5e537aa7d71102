/*
 * Sends named events with JSON properties to an event stream service through one static AloomaAPI
 * client shared by every EventStreamHelper. init must run before track has any effect. Until then,
 * or after destroyInstance clears the client, track drops events silently.
 */
package com.eltatra.android.gcm.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.github.aloomaio.androidsdk.aloomametrics.AloomaAPI;
import com.github.aloomaio.androidsdk.util.RemoteService;
import com.eltatra.android.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

@Singleton
public class EventStreamHelper {

    @VisibleForTesting
    @SuppressLint("StaticFieldLeak")
    static AloomaAPI roverEvents;

    @Inject
    public EventStreamHelper(){
    }

    public static void destroyInstance(){
        roverEvents = null;
    }

    public static void init(@NonNull final Context context) {
        Resources resources = context.getResources();
        final Map<String, String> defaultParams = new HashMap<>();
        // The same token resource serves as the x-api-key default parameter and as the client
        // token passed below.
        defaultParams.put("x-api-key", resources.getString(R.string.eventstream_token));
        roverEvents = AloomaAPI.getInstance(context, resources.getString(R.string.eventstream_token), resources.getString(R.string.eventstream_host), defaultParams, RemoteService.ContentType.JSON);
    }

    public void track(final String eventName, final JSONObject eventProps) {
        // Copied to a local so that a destroyInstance on another thread between the null check and
        // the call cannot cause a NullPointerException.
        AloomaAPI roverEvents = EventStreamHelper.roverEvents;
        if (roverEvents != null){
            roverEvents.track(eventName, eventProps);
        }
    }

}
