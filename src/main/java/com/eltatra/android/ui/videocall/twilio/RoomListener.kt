/*
 * Turns Twilio room events into calls on VideoCallListener and logs each event through
 * LogManager.Remote.send. Setup runs when a participant joins, or when the local side connects to
 * a room that already holds one. The participant's first video track is wired to videoSink if it
 * is already subscribed, and participantListener is set to handle later track events. A JOIN_CALL
 * broadcast then goes out, and onParticipantJoined fires. Reconnect and recording events are only
 * logged.
 */
package com.eltatra.android.ui.videocall.twilio

import com.eltatra.android.videocalls.VideoCallBroadcastReceiver
import com.eltatra.android.wrappers.LocalBroadcastManagerWrapper
import com.eltatra.api.LogManager
import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import com.twilio.video.TwilioException
import tvi.webrtc.VideoSink

internal class RoomListener(
    val callListener: VideoCallListener,
    val videoSink: VideoSink,
    val participantListener: RemoteParticipantListener,
    val localBroadcastManager: LocalBroadcastManagerWrapper
) : Room.Listener {
    private fun setupRemoteTracks(remoteParticipant: RemoteParticipant) {
        // Only the first video track is checked, and only if it is subscribed, because an
        // unsubscribed publication has no track yet. Later subscriptions reach the sink through
        // participantListener.
        remoteParticipant.remoteVideoTracks.firstOrNull()?.let { publication ->
            if (publication.isTrackSubscribed) {
                publication.remoteVideoTrack?.addSink(videoSink)
            }
        }
        remoteParticipant.setListener(participantListener)
    }

    override fun onConnectFailure(room: Room, e: TwilioException) {
        LogManager.Remote.send("video_call", "eventDescription", "RoomListener.onConnectFailure", "exception", e)
        callListener.onConnectionFailed(e)
    }

    override fun onConnected(room: Room) {
        LogManager.Remote.send("video_call", "eventDescription", "RoomListener.onConnected")
        // Only the first participant already in the room is set up, and it is treated the same as
        // one that joins live.
        room.remoteParticipants.firstOrNull()?.let {
            onParticipantConnected(room, it)
        }
    }

    override fun onDisconnected(room: Room, e: TwilioException?) {
        // e may be null; it is logged as it is and not passed to onDisconnected.
        LogManager.Remote.send("video_call", "eventDescription", "RoomListener.onDisconnected", "exception", e)
        callListener.onDisconnected()
    }

    override fun onParticipantConnected(room: Room, participant: RemoteParticipant) {
        LogManager.Remote.send("video_call", "eventDescription", "RoomListener.onParticipantConnected")
        setupRemoteTracks(participant)
        localBroadcastManager.sendBroadcast(VideoCallBroadcastReceiver.Action.JOIN_CALL.name)
        callListener.onParticipantJoined()
    }

    override fun onParticipantDisconnected(room: Room, participant: RemoteParticipant) {
        // The participant's listener and sink are not touched here; only the call listener is
        // told.
        LogManager.Remote.send("video_call", "eventDescription", "RoomListener.onParticipantDisconnected")
        callListener.onParticipantLeft()
    }

    override fun onReconnected(room: Room) {
        LogManager.Remote.send("video_call", "eventDescription", "RoomListener.onReconnected")
    }

    override fun onReconnecting(room: Room, twilioException: TwilioException) {
        LogManager.Remote.send("video_call", "eventDescription", "RoomListener.onReconnecting", "exception", twilioException)
    }

    override fun onRecordingStarted(room: Room) {
        LogManager.Remote.send("video_call", "eventDescription", "RoomListener.onRecordingStarted")
    }

    override fun onRecordingStopped(room: Room) {
        LogManager.Remote.send("video_call", "eventDescription", "RoomListener.onRecordingStopped")
    }
}
