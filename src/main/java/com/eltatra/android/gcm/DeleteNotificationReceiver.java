/*
 * Handles the broadcast sent when a notification is swiped away. If the intent carries a
 * pushNotification extra, that extra is read back as a RoverIncomingNotification and a
 * message_dismissed receipt is sent; any other intent is ignored.
 */
package com.eltatra.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.eltatra.api.models.RoverIncomingNotification;

/**
 * Receive a Push Notification when it is dismissed.
 * @see RoverNotificationBuilder
 */
public class DeleteNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("pushNotification")) {

            RoverIncomingNotification messageContent = (RoverIncomingNotification) intent.getSerializableExtra("pushNotification");
            // A new builder is created for each broadcast because the receiver keeps no state
            // between deliveries.
            RoverNotificationBuilder notificationBuilder = new RoverNotificationBuilder(context);

            notificationBuilder.sendReceipt(messageContent, "message_dismissed", null);
        }
    }

}
