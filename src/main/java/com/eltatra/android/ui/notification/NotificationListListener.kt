package com.eltatra.android.ui.notification

import com.eltatra.api.models.Notification

/**
 * Simple listener interface for receiving events related to a notification.
 */
internal interface NotificationListListener {
    /**
     * Called when the user has clicked a notification.
     */
    fun onNotificationClicked(notification: Notification)
}
