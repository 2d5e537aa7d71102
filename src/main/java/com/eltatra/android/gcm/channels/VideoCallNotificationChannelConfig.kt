/*
 * Describes a high-importance video call channel that rings with the default ringtone and
 * vibrates. The channel is enabled only when the video call experiment check returns "variant".
 */
package com.eltatra.android.gcm.channels

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build

import androidx.annotation.RequiresApi

import com.eltatra.android.R
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.api.models.Experiment

class VideoCallNotificationChannelConfig(
    val context: Context,
    val experimentClient: ExperimentClient
) : NotificationChannelConfig {
    /**
     * Only callable on Android O and later. The system keeps a channel's sound and vibration once
     * it has been created under this id, so changing them here does not alter an existing channel.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun createChannel(): NotificationChannel {
        val channel = NotificationChannel(
            "rover-videocall",
            context.getString(R.string.channel_videocall_name),
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE), AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build())
        channel.enableVibration(true)
        return channel
    }

    override fun isApplicable() = experimentClient
        .checkAndReport(Experiment.Definition.VIDEO_CALL) == "variant"
}
