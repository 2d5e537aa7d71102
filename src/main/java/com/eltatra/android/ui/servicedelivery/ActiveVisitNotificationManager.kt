/*
 * Owns the one visit-in-progress notification for the app and shows or cancels it on request. The
 * channel and the Notification are built lazily, on the first show. Every later show posts the
 * same cached object under Constants.VISIT_NOTIFICATION_ID. Each show or remove also sends a log
 * entry tagged with the class's simple name.
 */
package com.eltatra.android.ui.servicedelivery

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.annotation.VisibleForTesting
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.eltatra.android.Constants
import com.eltatra.android.R
import com.eltatra.android.utils.inject.UseAppContext
import com.eltatra.api.LogManager
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ActiveVisitNotificationManager @Inject constructor(
    private val logger: LogManager.RemoteLoggerImpl,
    @UseAppContext val context: Context
) {

    val tag = ActiveVisitNotificationManager::class.java.simpleName

    /**
     * Built on first use from the injected app context, so constructing the singleton does no
     * system lookup.
     */
    private val notificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(context)
    }

    enum class NotificationStatus {
        SHOW_NOTIFICATION, REMOVE_NOTIFICATION
    }

    @VisibleForTesting
    val notification: Notification by lazy {
        getInProgressNotification(context)
    }

    /**
     * On API 26 and up, the channel is registered before its id is returned, because a
     * notification posted to an unregistered channel is not shown there. Registering an existing
     * id again leaves the channel in place, so repeated calls are harmless.
     */
    private fun getChannelId(context: Context): String {
        val CHANNEL_ID: String = context.getString(R.string.channel_sdv_id)
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, "Rover Channel", NotificationManager.IMPORTANCE_DEFAULT)
            // Lets the notification's full content appear on the lock screen.
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        return CHANNEL_ID
    }

    private fun getInProgressNotification(context: Context): Notification = NotificationCompat.Builder(context, getChannelId(context))
        .setSmallIcon(R.drawable.ic_stat_icon)
        .setColor(ContextCompat.getColor(context, R.color.green_600))
        .setContentTitle(context.getString(R.string.visit_in_progress))
        .setContentIntent(PendingIntent.getActivity(context, 0, Intent(Intent.ACTION_VIEW, Uri.parse("rover://today/")), 0))
        .setPriority(NotificationCompat.PRIORITY_LOW)
        .setAutoCancel(false)
        .setOnlyAlertOnce(true)
        .build()

    /**
     * For example, REMOVE_NOTIFICATION on API 29 gives action "REMOVE_NOTIFICATION", the current
     * epoch milliseconds and sdk 29.
     */
    private fun makeLoggingData(action: NotificationStatus): Map<String, Any?> {
        return hashMapOf(
            "action" to action.name,
            "timestamp" to Date().time,
            "sdk" to Build.VERSION.SDK_INT
        )
    }

    /**
     * The id must match between notify and cancel, or the notification can never be removed.
     * Both branches log the action.
     */
    fun setupNotification(displayNotification: Boolean) {
        if (displayNotification) {
            notificationManager.notify(Constants.VISIT_NOTIFICATION_ID, notification)
            logger.send(tag, makeLoggingData(NotificationStatus.SHOW_NOTIFICATION))
        } else {
            notificationManager.cancel(Constants.VISIT_NOTIFICATION_ID)
            logger.send(tag, makeLoggingData(NotificationStatus.REMOVE_NOTIFICATION))
        }
    }
}
