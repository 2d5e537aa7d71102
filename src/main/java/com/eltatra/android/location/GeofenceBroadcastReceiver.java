package com.eltatra.android.location;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.GeofencingRequest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.gcm.RoverNotificationBuilder;
import com.eltatra.android.gcm.model.NotificationParser;
import com.eltatra.api.Client;
import com.eltatra.api.LogManager;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.models.RoverIncomingNotification;
import com.eltatra.api.models.servicedelivery.Geofence;
import com.eltatra.api.models.servicedelivery.PendingVisit;
import com.eltatra.api.models.servicedelivery.Region;
import com.eltatra.func.Mapping;
import com.eltatra.func.RoverLists;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Handles four actions. The fields are injected in onReceive before any handler runs. Every path
 * that changes memory ends with a local ACTION_MEMORY_UPDATED broadcast.
 */
public class GeofenceBroadcastReceiver extends BroadcastReceiver {
    public static final String ACTION_GEOFENCE = "com.eltatra.android.location.GeofenceBroadcastReceiver.ACTION_GEOFENCE";
    public static final String ACTION_REFRESH_GEOFENCES = "com.eltatra.android.location.GeofenceBroadcastReceiver.ACTION_REFRESH_GEOFENCES";
    public static final String ACTION_GEOFENCE_ENTER = "com.eltatra.android.location.GeofenceBroadcastReceiver.ACTION_GEOFENCE_ENTER";
    public static final String ACTION_GEOFENCE_EXIT = "com.eltatra.android.location.GeofenceBroadcastReceiver.ACTION_GEOFENCE_EXIT";
    public static final String ACTION_MEMORY_UPDATED = "com.eltatra.android.location.GeofenceBrodcastReceiver.ACTION_MEMORY_UPDATED";
    private static final String TAG = GeofenceBroadcastReceiver.class.getSimpleName();

    @Inject
    public RoverData data;
    @Inject
    DeeplinkParser deeplinkParser;
    @Inject
    public Client client;
    @Inject
    public GeofenceShortTermMemory memory;

    /**
     * called for ACTION_GEOFENCE.
     * should collect a list of Geofences and then dispatch to enter and exit methods
     * @param intent as per ACTION_GEOFENCE even
     */
    public void onGeofenceEvent(Context context, Intent intent) {
        // The early returns below leave memory untouched and send no ACTION_MEMORY_UPDATED.
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        if (event.hasError()) {
            Log.e("GeofenceBroadcast", "error: " + event.getErrorCode());
            return;
        }

        // A null list is logged with a BadGeofenceIntentException and the event is dropped.
        if (event.getTriggeringGeofences() == null) {
            BadGeofenceIntentException e = new BadGeofenceIntentException("onGeofenceEvent: getTriggeringGeofences returned null");
            FirebaseCrashlytics.getInstance().recordException(e);
            LogManager.e(GeofenceBroadcastReceiver.class.getSimpleName(),
                    "Got a GEOFENCE_TRANSITION intent without a Geofence", e);
            return;
        }

        // Null entries in the mapped list are skipped later by getConversationId.
        List<Geofence> geofences = RoverLists.map(event.getTriggeringGeofences(), new Mapping<com.google.android.gms.location.Geofence, Geofence>() {
            @Override
            public Geofence map(com.google.android.gms.location.Geofence geofence) {
                return data.getGeofenceByClientId(geofence.getRequestId());
            }
        });

        int transition = event.getGeofenceTransition();
        // Transitions other than enter and exit do nothing, not even the memory broadcast.
        switch (transition) {
            case com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_ENTER:
                enter(context, geofences);
                break;
            case com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_EXIT:
                exit(context, geofences);
                break;
        }
    }

    /**
     * called for a Geofence enter event.
     * shows the notification of each entered Geofence that has no pending visit
     * and adds the Geofence to the active Geofence list
     * @param context
     * @param geofences the list of Geofences that have been entered
     */
    private void enter(Context context, List<Geofence> geofences) {
        // An empty list counts as malformed, the same as null.
        if (geofences == null || geofences.isEmpty()) {
            BadGeofenceIntentException e = new BadGeofenceIntentException("enter: missing list of geofences");
            FirebaseCrashlytics.getInstance().recordException(e);
            LogManager.e(GeofenceBroadcastReceiver.class.getSimpleName(),
                    "Got a GEOFENCE_TRANSITION intent without a Geofence", e);
            return;
        }

        RoverNotificationBuilder builder = new RoverNotificationBuilder(context);

        for (Geofence geofence : geofences) {
            // Fences without a conversation id, or with a pending visit, are skipped before memory
            // is touched. So they never become active and get no notification.
            String conversationId = getConversationId(geofence);

            if (conversationId == null) {
                continue;
            }

            if (pendingVisitExists(context, conversationId)) {
                continue;
            }

            // This runs before the notification is built. The id stays active even when no
            // notification is posted.
            boolean active = memory.enter(conversationId);

            NotificationParser parser = new NotificationParser();
            RoverIncomingNotification notification = parser.parse(geofence.android_notification);
            notification.channel = context.getString(R.string.channel_nearby_id);

            // A null builder means nothing is posted for this fence.
            NotificationCompat.Builder notificationBuilder = builder.buildNotification(notification, true, null);
            if (notificationBuilder != null) {
                // Re-posting the same notification stays silent, and a tap removes it.
                notificationBuilder.setOnlyAlertOnce(true);
                notificationBuilder.setAutoCancel(true);

                // Play the default sound only if this Geofence was not already active
                if (active)
                    notificationBuilder.setDefaults(Notification.DEFAULT_SOUND);
                // The "geofence" tag must match the one passed to dismiss in exit and
                // registerAllGeofences.
                builder.notify(notification, notificationBuilder, "geofence");
            }
        }
        // Sent even when every fence was skipped.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_MEMORY_UPDATED));
    }

    /**
     * called for a Geofence exit event.
     * removes each Geofence from the active geofence list and dismisses its notification
     * @param context
     * @param geofences the list of Geofences that have been exited
     */
    private void exit(Context context, List<Geofence> geofences) {
        // An empty list counts as malformed, the same as null.
        if (geofences == null || geofences.isEmpty()) {
            BadGeofenceIntentException e = new BadGeofenceIntentException("exit: missing list of geofences");
            FirebaseCrashlytics.getInstance().recordException(e);
            LogManager.e(GeofenceBroadcastReceiver.class.getSimpleName(),
                "Got a GEOFENCE_TRANSITION intent without a Geofence", e);
            return;
        }

        for (Geofence geofence : geofences) {
            String conversationId = getConversationId(geofence);
            // Ids that resolve to null are ignored, so their memory entry and notification stay.
            if (conversationId != null) {
                memory.exit(conversationId);
                RoverNotificationBuilder.dismiss(context, conversationId, "geofence");
            }
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_MEMORY_UPDATED));
    }

    /**
     * returns the callback API url for the specified Geofence's android_notification
     * @param geofence the Geofence whos callback API url to retrieve
     * @return its callback API url
     */
    @Nullable
    private String getConversationId(Geofence geofence) {
        if (geofence == null) {
            Log.w(TAG, "geofence null");
            return null;
        }


        Map notification = geofence.android_notification;
        if (notification == null) {
            Log.w(TAG, "geofence.android_notification null");
            return null;
        }

        // Assumes "action" holds a String. Any other type throws ClassCastException.
        String notificationDeeplink = (String) notification.get("action");
        return deeplinkParser.deeplinkToApiUrl(notificationDeeplink).asString();
    }

    /**
     * returns a request for registering a list of geofences
     * @param geofences a list of geofences
     * @return a request for registering a list of geofences
     */
    private GeofencingRequest getGeofencingRequest(List<com.google.android.gms.location.Geofence> geofences) {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        // A geofence should fire when the user is already inside that geofence.
        builder.setInitialTrigger(1);
        builder.addGeofences(geofences);
        return builder.build();
    }

    private boolean pendingVisitExists(Context context, String conversationId) {
        // The pending visits are fetched again for every fence. A visit with a null conversation
        // never matches.
        List<PendingVisit> pendingVisits = RoverApplication.component(context).serviceDeliveryDataClient().getPendingVisits();

        for (PendingVisit visit : pendingVisits) {
            if (conversationId.equals(visit.conversation)) {
                return true;
            }
        }
        return false;
    }

    private void registerAllGeofences(Context context) {
        // Stored fences are split by time. A fence with now >= end is dropped, one with now <
        // start is scheduled, and the rest are registered. A start equal to now counts as current,
        // and an end equal to now counts as expired.
        List<com.google.android.gms.location.Geofence> pendingFences = new ArrayList<>();
        List<Geofence> geofences = data.getGeofences();

        Set<String> activeConversationIds = new HashSet<>();
        // A set, so fences sharing a start time give one date.
        Set<LongDate> fencesToActivateLater = new HashSet<>();
        LongDate now = LongDate.now();
        for (Geofence geofence : geofences) {
            if (now.compareTo(geofence.end) >= 0) {
                // past the expiration time. continue
                continue;
            }
            if (now.compareTo(geofence.start) < 0) {
                // before the start time. Set an alarm, then continue
                fencesToActivateLater.add(geofence.start);
                continue;
            }

            String conversationId = getConversationId(geofence);
            if (conversationId != null) {
                activeConversationIds.add(conversationId);
                // Only current fences that have a conversation id are registered.
                pendingFences.add(setPostHole(now, geofence));
            }
        }

        // Same action and request code 0, so repeated calls yield the same PendingIntent.
        PendingIntent intent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_GEOFENCE), 0);
        // Passes null, not an empty request, when no fence is current.
        LocationService.setGeofences(context, intent, (pendingFences.size() != 0) ? getGeofencingRequest(pendingFences) : null);

        setDelayedFences(context, fencesToActivateLater);

        // Ids of fences no longer current leave memory, and their notifications are dismissed.
        // This clears notifications for expired fences.
        Set<String> removed = memory.exitNonExisting(activeConversationIds);
        for (String conversationId : removed) {
            RoverNotificationBuilder.dismiss(context, conversationId, "geofence");
        }

        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_MEMORY_UPDATED));
    }

    private void setDelayedFences(Context context, Set<LongDate> dates) {
        // No alarms when no fence starts later.
        if (dates.size() == 0) {
            return;
        }

        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent intent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_REFRESH_GEOFENCES), 0);
        // One PendingIntent holds one alarm, so only the earliest date is set. The refresh it
        // triggers schedules the later dates again.
        LongDate earliest = null;
        for (LongDate when : dates) {
            if (earliest == null || when.compareTo(earliest) < 0) {
                earliest = when;
            }
        }
        // RTC does not wake the device. The refresh runs once the device is awake after the
        // given time.
        alarmManager.set(AlarmManager.RTC, earliest.getTime(), intent);
    }

    /**
     * returns a Geofence object for the specified Geofence
     * that expires at the Geofence's end time
     * @param now the current date
     * @param fence the Geofence
     * @return a Geofence object for the specified Geofence
     */
    private com.google.android.gms.location.Geofence setPostHole(LongDate now, Geofence fence) {
        com.google.android.gms.location.Geofence.Builder builder = new com.google.android.gms.location.Geofence.Builder();
        // The radius is narrowed to float.
        builder.setCircularRegion(fence.region.latitude, fence.region.longitude, (float) fence.region.radius_in_meters);
        // client_id is the same key that getGeofenceByClientId looks up in onGeofenceEvent.
        builder.setRequestId(fence.client_id);
        // enter and exit transitions
        builder.setTransitionTypes(com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_ENTER
                | com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_EXIT);
        // Milliseconds left until fence.end. For example, 30 minutes left gives 1800000.
        // registerAllGeofences only passes fences with now < end, so the value is positive there.
        long elapsed = LongDate.elapsed(now, fence.end, TimeUnit.MILLISECONDS);
        builder.setExpirationDuration(elapsed);
        return builder.build();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or action is ignored before injection.
        if (intent == null) { return; }
        if (intent.getAction() == null) { return; }

        // The fields stay null on a new instance until this call, so it must come before the
        // dispatch.
        RoverApplication.component(context).inject(this);

        switch (intent.getAction()) {
            case ACTION_REFRESH_GEOFENCES:
                registerAllGeofences(context);
                break;
            case ACTION_GEOFENCE_ENTER:
                // ENTER and EXIT carry a serializable List<Geofence> under "geofences". If the
                // extra is missing, null reaches enter or exit, which log and drop it.
                List<Geofence> enterGeofences = (List<Geofence>) intent.getSerializableExtra("geofences");
                enter(context, enterGeofences);
                break;
            case ACTION_GEOFENCE_EXIT:
                List<Geofence> exitGeofences = (List<Geofence>) intent.getSerializableExtra("geofences");
                exit(context, exitGeofences);
                break;
            case ACTION_GEOFENCE:
                onGeofenceEvent(context, intent);
                break;
        }
    }

    /**
     * Unchecked, and only created for logging. It is never thrown here.
     */
    private class BadGeofenceIntentException extends RuntimeException {
        public BadGeofenceIntentException(String s) {
            super(s);
        }
    }
}
