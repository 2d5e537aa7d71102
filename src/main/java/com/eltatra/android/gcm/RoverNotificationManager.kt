/*
 * Owns the app's notification channel set and cancels shown notifications. The fixed channels
 * array holds four default channels, each with its own importance, dot setting and sittersOnly
 * flag, plus one video-call channel. registerChannels syncs the system with that list on Android O
 * and later. The dismiss overloads turn urls into notification ids through IdMapper.
 */
package com.eltatra.android.gcm

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.eltatra.android.R
import com.eltatra.android.gcm.channels.DefaultNotificationChannelConfig
import com.eltatra.android.gcm.channels.NotificationChannelConfig
import com.eltatra.android.gcm.channels.VideoCallNotificationChannelConfig
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.utils.inject.UseAppContext
import com.eltatra.android.wrappers.NotificationManagerWrapper
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.Conversation
import javax.inject.Inject
import javax.inject.Provider

class RoverNotificationManager @Inject constructor(@UseAppContext private val context: Context,
                                                   private val manager: NotificationManagerWrapper,
                                                   apiKey: Provider<ApiKey>,
                                                   experimentClient: ExperimentClient) {
    /**
     * Channels are created in array order, and each config decides through isApplicable whether it
     * is registered at all.
     */
    private val channels: Array<NotificationChannelConfig> = arrayOf(
            DefaultNotificationChannelConfig(context, apiKey, R.string.channel_default_id,
                    R.string.channel_default_name, R.string.channel_default_desc,
                    NotificationManager.IMPORTANCE_HIGH, showDot = true, sittersOnly = false),
            DefaultNotificationChannelConfig(context, apiKey, R.string.channel_sdv_id,
                    R.string.channel_sdv_name, R.string.channel_sdv_desc,
                    NotificationManager.IMPORTANCE_LOW, showDot = true, sittersOnly = true),
            DefaultNotificationChannelConfig(context, apiKey, R.string.channel_nearby_id,
                    R.string.channel_nearby_name, R.string.channel_nearby_desc,
                    NotificationManager.IMPORTANCE_LOW, showDot = true, sittersOnly = true),
            DefaultNotificationChannelConfig(context, apiKey, R.string.channel_misc_id,
                    R.string.channel_misc_name, R.string.channel_misc_desc,
                    NotificationManager.IMPORTANCE_LOW, showDot = false, sittersOnly = false),
            VideoCallNotificationChannelConfig(context, experimentClient))

    fun dismiss(id: Int) = manager.cancel(id)

    /**
     * This only cancels a notification if IdMapper maps the url to the same id that was used when
     * the notification was posted.
     */
    fun dismissByUrl(url: String) = dismiss(IdMapper.mapToId(url))

    fun dismiss(conversation: Conversation) {
        dismissByUrl(conversation.url)
        // Cancels the notification for the conversation url and, when it is set, the one for its
        // assignment unit url.
        conversation.assignmentUnitUrl?.let { dismissByUrl(it) }
    }

    fun registerChannels() {
        // Notification channels do not exist before Android O, so older versions skip registration
        // entirely.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        // ids of the channels existing before the update
        val existing = mutableSetOf<String>()
        // The existing ids are snapshotted first, and any id still in this set after creation is
        // deleted.
        manager.getNotificationChannels().mapTo(existing) { it.id }
        // creating new channels
        channels.forEach {
            if (it.isApplicable()) {
                // A config may return null. In that case any channel it created earlier stays in
                // existing and is deleted below.
                val channel = it.createChannel() ?: return@forEach
                manager.createNotificationChannel(channel)
                // For example, if the system has default, nearby and an old channel and only
                // default is created, then nearby and the old channel are deleted.
                existing.remove(channel.id)
            }
        }
        // cleaning up unused
        existing.forEach { manager.deleteNotificationChannel(it) }
    }
}
