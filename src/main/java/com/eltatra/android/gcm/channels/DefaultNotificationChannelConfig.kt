/*
 * Builds a notification channel from string resource ids plus importance and badge settings, and
 * decides from the current API key and the sittersOnly flag whether the channel applies.
 * createChannel needs Android O or later, where NotificationChannel exists.
 */
package com.eltatra.android.gcm.channels

import android.app.NotificationChannel
import android.content.Context
import android.os.Build

import androidx.annotation.RequiresApi

import com.eltatra.api.models.ApiKey

import javax.inject.Provider

class DefaultNotificationChannelConfig(
    val context: Context,
    val apiKey: Provider<out ApiKey?>,
    val id: Int,
    val name: Int,
    val description: Int,
    val importance: Int,
    val showDot: Boolean,
    val sittersOnly: Boolean
) : NotificationChannelConfig {
    @RequiresApi(Build.VERSION_CODES.O)
    override fun createChannel(): NotificationChannel {
        // id, name and description are resource ids, so each is resolved through getString, while
        // importance is passed in unchanged.
        val channel = NotificationChannel(
            context.getString(id),
            context.getString(name),
            importance
        )
        channel.setShowBadge(showDot)
        channel.description = context.getString(description)
        return channel
    }

    override fun isApplicable() = apiKey.get()?.is_active_service_provider ?: false || !sittersOnly
}
