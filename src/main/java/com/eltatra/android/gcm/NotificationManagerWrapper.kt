/*
 * Injectable wrapper that reports whether the app's notifications are enabled, building its
 * NotificationManagerCompat from the injected context lazily on first use.
 */
package com.eltatra.android.gcm

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.eltatra.android.utils.inject.UseAppContext
import javax.inject.Inject

class NotificationManagerWrapper @Inject constructor(
    @UseAppContext
    private val context: Context
) {

    private val manager by lazy {
        NotificationManagerCompat.from(context)
    }

    fun areNotificationsEnabled(): Boolean {
        return manager.areNotificationsEnabled()
    }

}
