/*
 * Handles push messages for the message-thread experiment by choosing between a system
 * notification and an in-app broadcast. PushHandler calls canHandle first and then handle. handle
 * shows a local notification unless the user is already viewing the sender's thread. In that case
 * it broadcasts NEW_MESSAGE with the sender-opk value instead. Both paths require stcHelper to
 * report the experiment as active.
 */
package com.eltatra.android.gcm

import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.eltatra.android.R
import com.eltatra.android.RoverApplication
import com.eltatra.android.messaging.STCHelper
import com.eltatra.android.utils.inject.UseAppContext
import com.eltatra.api.models.RoverIncomingNotification
import javax.inject.Inject

class MessageThreadBroadcastHandler @Inject constructor(
        @UseAppContext private val context: Context,
        private val stcHelper: STCHelper,
        private val notificationBuilder: RoverNotificationBuilder
) {

    private val opk = "sender-opk"

    fun canHandle(message: RemoteMessage): Boolean {
        // This matches any data entry whose value, not key, equals new_message.
        return message.data.containsValue("new_message") && stcHelper.isExperimentActive()
    }

    fun handle(message: RemoteMessage): Boolean {
        // The experiment is checked again here, so handle returns false when it is inactive even
        // if canHandle was skipped.
        val active = stcHelper.isExperimentActive()
        val data = message.data
        if (active && localNotificationNeeded(data)) {
            showNotification(data)
        } else if (active) {
            handleNewMessage(data)
        } else {
            return false
        }
        return true
    }

    private fun handleNewMessage(data: Map<String, String>) {
        val senderOPK = data[opk]
        val intent = Intent()
        intent.action = "NEW_MESSAGE"
        // Setting the package limits the broadcast to receivers in this app.
        intent.setPackage(context.packageName)
        intent.putExtra("EXTRA_SENDER_OPK", senderOPK)
        context.sendBroadcast(intent)
    }

    private fun localNotificationNeeded(data: Map<String, String>): Boolean {
        // A missing piece (a context that is not a RoverApplication, no open thread, or no
        // sender-opk entry) defaults to showing a notification. For example, if sender-opk is X
        // and messageThread contains X, the result is false and a broadcast is sent instead.
        val app = context as? RoverApplication ?: return true
        val currentlyViewing = app.messageThread ?: return true
        val senderOPK: String = data[opk] ?: return true
        return !currentlyViewing.contains(senderOPK)
    }

    private fun showNotification(data: Map<String, String>) {
        val notification = RoverIncomingNotification()
        // The channel is always the default one, and the title comes from the sender-name entry.
        notification.channel = context.getString(R.string.channel_default_id)
        notification.action = data["action"]
        notification.content = data["body"]
        notification.event_name = data["event_name"]
        notification.title = data["sender-name"]
        notificationBuilder.sendNotification(notification)
    }
}
