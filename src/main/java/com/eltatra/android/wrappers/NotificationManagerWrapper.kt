/*
 * Forwards posting, cancelling and channel management to a NotificationManagerCompat for the
 * injected application context, with every method open for overriding. The compat manager is
 * created lazily on first use and then reused. A notification posted with a tag is cancelled by
 * the same tag and id pair, while cancel(id) alone addresses only the untagged one.
 */
package com.eltatra.android.wrappers

import android.app.Notification
import android.app.NotificationChannel
import android.content.Context
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat

import com.eltatra.android.utils.inject.UseAppContext

import javax.inject.Inject

open class NotificationManagerWrapper
@Inject
constructor(
    @param:UseAppContext open val context: Context
) {

    private val notificationManager by lazy { NotificationManagerCompat.from(context) }

    open fun cancel(id: Int) {
        notificationManager.cancel(id)
    }

    open fun notify(tag: String, id: Int, notification: Notification) {
        notificationManager.notify(tag, id, notification)
    }

    open fun cancel(tag: String, id: Int) {
        notificationManager.cancel(tag, id)
    }

    open fun areNotificationsEnabled(): Boolean {
        return notificationManager.areNotificationsEnabled()
    }

    open fun getNotificationChannels(): List<NotificationChannel> {
        return notificationManager.notificationChannels
    }

    // Notification channels exist only from Android O, so callers must check the version first,
    // for example with BuildWrapper.isOreoOrGreater.
    @RequiresApi(Build.VERSION_CODES.O)
    open fun deleteNotificationChannel(channelId: String) {
        notificationManager.deleteNotificationChannel(channelId)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    open fun createNotificationChannel(channel: NotificationChannel) {
        notificationManager.createNotificationChannel(channel)
    }
}
