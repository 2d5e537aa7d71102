package com.eltatra.android.ui.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import com.eltatra.android.R

/**
 * Inflates one notification row (R.layout.list_item_notification, whose root is a
 * [NotificationListItem]) without attaching it to [parent].
 */
internal fun LayoutInflater.createNotificationListItem(parent: ViewGroup): NotificationListItem =
        inflate(R.layout.list_item_notification, parent, false) as NotificationListItem
