/*
 * Telecom-facing call object for a self-managed video call. Every shown callback logs a remote
 * event, and the answer, reject and incoming-UI callbacks are forwarded to VideoCallManager.
 * Outgoing connections are built without an IncomingVideoCall, so for them the answer and show-UI
 * callbacks reach no manager call.
 */
package com.eltatra.android.videocalls

import android.os.Build
import android.os.Bundle
import android.telecom.CallAudioState
import android.telecom.Connection

import androidx.annotation.RequiresApi

import com.eltatra.api.LogManager

@RequiresApi(Build.VERSION_CODES.O)
open class VideoCallConnection constructor(
    val videoCallManager: VideoCallManager,
    val incomingVideoCall: IncomingVideoCall? = null
)  : Connection() {
    override fun onAnswer(videoState: Int) {
        LogManager.Remote.send("video_call", "eventDescription", "VideoCallConnection.onAnswer")
        super.onAnswer(videoState)
        incomingVideoCall?.let {
            videoCallManager.acceptCall(it)
        }
    }

    override fun onCallAudioStateChanged(state: CallAudioState) {
        LogManager.Remote.send("video_call", "eventDescription", "VideoCallConnection.onCallAudioStateChanged")
        super.onCallAudioStateChanged(state)
    }

    override fun onCallEvent(event: String, extras: Bundle) {
        LogManager.Remote.send("video_call", "eventDescription", "VideoCallConnection.onCallEvent")
        super.onCallEvent(event, extras)
    }

    override fun onDisconnect() {
        LogManager.Remote.send("video_call", "eventDescription", "VideoCallConnection.onDisconnect")
        super.onDisconnect()
    }

    override fun onReject() {
        LogManager.Remote.send("video_call", "eventDescription", "VideoCallConnection.onReject")
        super.onReject()
        // Declines without needing a call object, so it runs for both incoming and outgoing
        // connections.
        videoCallManager.declineCall()
    }

    override fun onShowIncomingCallUi() {
        LogManager.Remote.send("video_call", "eventDescription", "VideoCallConnection.onShowIncomingCallUi")
        // There is no super call here, and the incoming-call notification is shown only when call
        // data came with the connection.
        incomingVideoCall?.let {
            videoCallManager.showIncomingCallNotification(incomingVideoCall)
        }
    }
}
