/*
 * Handles a notification tap. It injects devLogger, sends a message_opened receipt if a
 * pushNotification extra is present, starts a developer-metrics transaction if a trackEvent extra
 * is present, and then fires the targetActivityIntent PendingIntent to open the destination
 * screen.
 */
package com.eltatra.android.gcm;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.eltatra.android.RoverApplication;
import com.eltatra.android.tracking.DeveloperMetricsLogger;
import com.eltatra.android.tracking.TransactionMetric;
import com.eltatra.api.LogManager;
import com.eltatra.api.models.RoverIncomingNotification;

import javax.inject.Inject;

/**
 * Receive a Push Notification when it is opened
 * @see RoverNotificationBuilder
 */
public class OpenNotificationReceiver extends BroadcastReceiver {

    @Inject
    DeveloperMetricsLogger devLogger;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The system creates receivers itself, so field injection must run here before devLogger
        // is used below.
        RoverApplication.component(context).inject(this);
        if (intent.hasExtra("pushNotification")) {
            RoverIncomingNotification messageContent = (RoverIncomingNotification) intent
                    .getSerializableExtra("pushNotification");
            new RoverNotificationBuilder(context).sendReceipt(messageContent, "message_opened", null);
        }
        if (intent.hasExtra("trackEvent")) {
            TransactionMetric metric = (TransactionMetric) intent.getSerializableExtra("trackEvent");
            devLogger.startTransaction(metric);
        }
        PendingIntent contentIntent = intent.getParcelableExtra("targetActivityIntent");
        try {
            // A cancelled PendingIntent is logged remotely instead of being rethrown, so the
            // receipt and the metric above are still recorded.
            contentIntent.send();
        } catch (PendingIntent.CanceledException ex) {
            LogManager.Remote.send("open_notif_failed", ex);
        }
    }
}
