/*
 * Handles voip pushes by turning them into local broadcasts for VideoCallBroadcastReceiver. handle
 * reads the VIDEO_CALL experiment variant and acts only when it is exactly variant. The push's
 * event entry then selects one of two broadcasts. An incoming call sends an IncomingVideoCall
 * bundle, and a hang-up sends a cancel carrying the conversation video url. handle returns true in
 * every case, so a voip push never reaches the generic notification path.
 */
package com.eltatra.android.gcm

import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.utils.inject.UseAppContext
import com.eltatra.android.videocalls.IncomingVideoCall
import com.eltatra.android.videocalls.VideoCallBroadcastReceiver
import com.eltatra.android.wrappers.LocalBroadcastManagerWrapper
import com.eltatra.api.models.Experiment
import javax.inject.Inject

class VideoCallPushHandler @Inject constructor(
    @UseAppContext val context: Context,
    private val localBroadcastManager: LocalBroadcastManagerWrapper,
    private val experimentClient: ExperimentClient
) {
    /**
     * Maps the push's event value to an action, using exact, case-sensitive string matching.
     */
    enum class Event(val key: String) {
        INCOMING_CALL("incoming_call"),
        HANG_UP("hang_up")
    }

    fun canHandle(message: RemoteMessage): Boolean {
        return message.data.containsKey("voip")
    }

    fun handle(message: RemoteMessage): Boolean {
        // checkAndReport runs for every voip push, before the event is inspected.
        val voipVariant = experimentClient.checkAndReport(Experiment.Definition.VIDEO_CALL)
        if (voipVariant == "variant") {
            val data = message.data
            // An unknown or missing event also returns true, so the push is consumed without any
            // broadcast.
            val event = Event.values().firstOrNull { it.key == message.data["event"] }
                ?: return true // fail-safe

            when (event) {
                Event.INCOMING_CALL -> handleIncomingMessage(data)
                Event.HANG_UP -> handleHangUpMessage(data)
            }
        }

        return true
    }

    private fun handleHangUpMessage(data: Map<String, String>) {
        // The url is null when the entry is absent and is passed on as a null extra.
        val videoCallUrl = data["conversation_video_url"]
        val intent = Intent(context, VideoCallBroadcastReceiver::class.java).apply {
            action = VideoCallBroadcastReceiver.Action.CANCEL_INCOMING_CALL.name
            putExtra(VideoCallBroadcastReceiver.EXTRA_VIDEO_CALL_URL, videoCallUrl)
        }
        localBroadcastManager.sendBroadcast(intent)
    }

    private fun handleIncomingMessage(data: Map<String, String>) {
        val intent = Intent(context, VideoCallBroadcastReceiver::class.java)
        // The call is built directly from the raw data map and sent as a bundle extra.
        val call = IncomingVideoCall(data)
        intent.putExtra(VideoCallBroadcastReceiver.EXTRA_INCOMING_CALL, call.toBundle())
        intent.action = VideoCallBroadcastReceiver.Action.INCOMING_CALL.name
        localBroadcastManager.sendBroadcast(intent)
    }
}
