/*
 * Receives the events Twilio reports for a remote participant's audio, video and data tracks.
 * Every handler reports its own name through LogManager.Remote.send under "video_call". The three
 * subscription-failure handlers also pass the TwilioException under the key "exception". Only the
 * video subscribe and unsubscribe handlers act on media: they add videoSink to the remote video
 * track and later remove it, so the sink follows a track from subscription to unsubscription.
 * RoomListener installs this listener on the participants it sets up.
 */
package com.eltatra.android.ui.videocall.twilio

import com.eltatra.api.LogManager
import com.twilio.video.RemoteAudioTrack
import com.twilio.video.RemoteAudioTrackPublication
import com.twilio.video.RemoteDataTrack
import com.twilio.video.RemoteDataTrackPublication
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.TwilioException
import tvi.webrtc.VideoSink

/**
 * videoSink receives frames from every remote video track this listener sees subscribed. The class
 * keeps no per-participant state, so one instance can serve several participants.
 */
internal class RemoteParticipantListener(val videoSink: VideoSink): RemoteParticipant.Listener {


    /**
     * Audio enable and disable changes are only logged, and this class keeps no record of whether
     * the remote audio is on.
     */
    override fun onAudioTrackDisabled(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {
        LogManager.Remote.send("video_call", "eventDescription", "RemoteParticipantListener.onAudioTrackDisabled")
    }

    override fun onAudioTrackEnabled(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {
        LogManager.Remote.send("video_call", "eventDescription", "RemoteParticipantListener.onAudioTrackEnabled")
    }

    /**
     * Publication is only logged; the audio track object itself arrives later through
     * onAudioTrackSubscribed.
     */
    override fun onAudioTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {
        LogManager.Remote.send("video_call", "eventDescription", "RemoteParticipantListener.onAudioTrackPublished")
    }

    /**
     * Unlike video, no sink is attached to the subscribed audio track; the event is only logged.
     */
    override fun onAudioTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        remoteAudioTrack: RemoteAudioTrack
    ) {
        LogManager.Remote.send("video_call", "eventDescription", "RemoteParticipantListener.onAudioTrackSubscribed")
    }

    /**
     * The failure reaches the log only, with the exception as an extra "exception" entry. It is
     * not passed on to any call listener.
     */
    override fun onAudioTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        twilioException: TwilioException
    ) {
        LogManager.Remote.send("video_call", "eventDescription", "RemoteParticipantListener.onAudioTrackSubscriptionFailed", "exception", twilioException)
    }

    override fun onAudioTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {
        LogManager.Remote.send("video_call", "eventDescription", "RemoteParticipantListener.onAudioTrackUnpublished")
    }

    override fun onAudioTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        remoteAudioTrack: RemoteAudioTrack
    ) {
        LogManager.Remote.send("video_call", "eventDescription", "RemoteParticipantListener.onAudioTrackUnsubscribed")
    }

    /**
     * Data tracks are logged at every stage, but no message listener is set on remoteDataTrack, so
     * messages sent on it are not read here.
     */
    override fun onDataTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication
    ) {
        LogManager.Remote.send("video_call", "eventDescription", "RemoteParticipantListener.onDataTrackPublished")
    }

    override fun onDataTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        remoteDataTrack: RemoteDataTrack
    ) {
        LogManager.Remote.send("video_call", "eventDescription", "RemoteParticipantListener.onDataTrackSubscribed")
    }

    override fun onDataTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        twilioException: TwilioException
    ) {
        LogManager.Remote.send("video_call", "eventDescription", "RemoteParticipantListener.onDataTrackSubscriptionFailed", "exception", twilioException)
    }

    override fun onDataTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication
    ) {
        LogManager.Remote.send("video_call", "eventDescription", "RemoteParticipantListener.onDataTrackUnpublished")
    }

    override fun onDataTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        remoteDataTrack: RemoteDataTrack
    ) {
        LogManager.Remote.send("video_call", "eventDescription", "RemoteParticipantListener.onDataTrackUnsubscribed")
    }

    /**
     * Video enable and disable changes are only logged; the sink stays attached to the track while
     * it is disabled.
     */
    override fun onVideoTrackDisabled(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
        LogManager.Remote.send("video_call", "eventDescription", "RemoteParticipantListener.onVideoTrackDisabled")
    }

    override fun onVideoTrackEnabled(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
        LogManager.Remote.send("video_call", "eventDescription", "RemoteParticipantListener.onVideoTrackEnabled")
    }

    override fun onVideoTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
        LogManager.Remote.send("video_call", "eventDescription", "RemoteParticipantListener.onVideoTrackPublished")
    }

    /**
     * This attaches the sink to tracks that become subscribed after the participant was set up.
     * Tracks already subscribed at setup get it in RoomListener.setupRemoteTracks instead.
     */
    override fun onVideoTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        remoteVideoTrack: RemoteVideoTrack
    ) {
        LogManager.Remote.send("video_call", "eventDescription", "RemoteParticipantListener.onVideoTrackSubscribed")
        // set the video sink
        remoteVideoTrack.addSink(videoSink)
    }

    /**
     * No sink is attached when subscription fails, and the failure only reaches the log.
     */
    override fun onVideoTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        twilioException: TwilioException
    ) {
        LogManager.Remote.send("video_call", "eventDescription", "RemoteParticipantListener.onVideoTrackSubscriptionFailed", "exception", twilioException)
    }

    /**
     * Unpublishing is only logged; the sink is removed only in onVideoTrackUnsubscribed.
     */
    override fun onVideoTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
        LogManager.Remote.send("video_call", "eventDescription", "RemoteParticipantListener.onVideoTrackUnpublished")
    }

    /**
     * Removes the same videoSink instance that onVideoTrackSubscribed added, so the sink stops
     * receiving this track's frames.
     */
    override fun onVideoTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        remoteVideoTrack: RemoteVideoTrack
    ) {
        LogManager.Remote.send("video_call", "eventDescription", "RemoteParticipantListener.onVideoTrackUnsubscribed")
        // remove the video sink
        remoteVideoTrack.removeSink(videoSink)
    }
}
