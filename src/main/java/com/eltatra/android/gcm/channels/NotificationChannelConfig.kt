/*
 * Contract for building a notification channel and judging whether it applies.
 */
package com.eltatra.android.gcm.channels

import android.app.NotificationChannel

interface NotificationChannelConfig {
    fun createChannel(): NotificationChannel?
    fun isApplicable(): Boolean
}
