/*
 * Routes an incoming Firebase push to the first handler that claims it: video calls, then message
 * threads, then a generic notification. When a video-call or thread handler claims the push, the
 * device's last-opened timestamp is refreshed and that handler's result is returned. Otherwise the
 * data is given a title and parsed into a notification. The notification is stored as the last
 * notification data and shown. It is also announced through a local broadcast, which receivers can
 * match using getGeneralIntentFilter.
 */
package com.eltatra.android.gcm

import android.content.Context
import android.content.IntentFilter
import com.google.firebase.messaging.RemoteMessage
import com.eltatra.android.gcm.model.NotificationParser
import com.eltatra.android.utils.inject.UseAppContext
import com.eltatra.android.wrappers.LocalBroadcastManagerWrapper
import javax.inject.Inject

class PushHandler @Inject constructor(@UseAppContext val context: Context,
                                      val deviceHelper: DeviceHelper,
                                      val videoCallPushHandler: VideoCallPushHandler,
                                      val messageThreadBroadcastHandler: MessageThreadBroadcastHandler,
                                      val localBroadcastManager: LocalBroadcastManagerWrapper) {

    private val ACTION_GENERAL_PUSH = "GeneralFirebasePushAction"

    fun getGeneralIntentFilter(): IntentFilter {
        return IntentFilter(ACTION_GENERAL_PUSH)
    }

    /**
     * Handles a push message, using "Rover" as title when the message gives none.
     * @return whether the message was handled.
     */
    fun handle(message: RemoteMessage): Boolean {
        val payload = message.data

        // Video calls
        if (videoCallPushHandler.canHandle(message)) {
            // The checks run in order, so a voip push that also carries a new_message value is
            // handled only as a video call.
            deviceHelper.updateLastOpenedTimestamp()
            return videoCallPushHandler.handle(message)
        }

        // Message threads
        if (messageThreadBroadcastHandler.canHandle(message)) {
            deviceHelper.updateLastOpenedTimestamp()
            return messageThreadBroadcastHandler.handle(message)
        }

        // Notifications
        if (!payload.containsKey("title")) {
            val title = message.notification?.title
            if (title != null)
                // The data map is changed in place, so the title added here is what the parser
                // reads.
                payload.put("title", title)
            else
                payload.put("title", "Rover")
        }
        val notification = NotificationParser().parseFirebaseData(payload)
        // A push counts as handled only when the parser returns a notification. Otherwise nothing
        // is stored, shown or broadcast.
        if (payload.isNotEmpty() && notification != null) {
            deviceHelper.updateLastNotificationData(notification)
            RoverNotificationBuilder(context).sendNotification(notification)
            localBroadcastManager.sendBroadcast(ACTION_GENERAL_PUSH)
            return true
        }
        return false
    }
}
