/*
 * State is the room, the camera capturer, the two local tracks and the pending status request.
 * Call startLocalMedia before connect: connectToRoom publishes only the tracks that exist at that
 * moment. The VideoCallListener callbacks pass room events to the attached View, and a failure or
 * the other side leaving ends the call with a hang-up broadcast. release disposes the request,
 * leaves the room, frees the tracks and detaches the View.
 */
package com.eltatra.android.ui.videocall

import android.content.Context
import android.content.Intent

import androidx.annotation.StringRes

import com.eltatra.android.R
import com.eltatra.android.RoverData
import com.eltatra.android.ui.videocall.twilio.CameraCapturerCompat
import com.eltatra.android.ui.videocall.twilio.RemoteParticipantListener
import com.eltatra.android.ui.videocall.twilio.RoomListener
import com.eltatra.android.ui.videocall.twilio.TwilioWrapper
import com.eltatra.android.ui.videocall.twilio.VideoCallListener
import com.eltatra.android.utils.inject.UseAppContext
import com.eltatra.android.videocalls.IncomingVideoCall
import com.eltatra.android.videocalls.VideoCallBroadcastReceiver
import com.eltatra.android.wrappers.LocalBroadcastManagerWrapper
import com.eltatra.api.LogManager
import com.eltatra.api.videocall.VideoCallClient
import com.twilio.video.ConnectOptions
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.Room
import com.twilio.video.TwilioException

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import tvi.webrtc.VideoSink

import javax.inject.Inject

/**
 * Drives one video call screen: sends the call events to VideoCallManager through local
 * broadcasts, fetches the room for the call URL and connects to it with Twilio.
 */
open class VideoCallPresenter @Inject constructor(
    @UseAppContext private val context: Context,
    private val data: RoverData,
    private val videoCallClient: VideoCallClient,
    private val twilioWrapper: TwilioWrapper,
    private val localBroadcastManager: LocalBroadcastManagerWrapper
) : VideoCallListener {

    interface View {
        fun onCallFailed(@StringRes message: Int)
        fun onRemoteParticipantJoined()
        fun onRemoteParticipantLeft()
        fun onCallEnded()
    }

    /**
     * Set by the screen. Every callback uses a safe call on it, so events that arrive after
     * release, which clears it, are dropped.
     */
    var view: View? = null

    private var room: Room? = null
    private var cameraCapturer: CameraCapturerCompat? = null
    private var localAudioTrack: LocalAudioTrack? = null
    private var localVideoTrack: LocalVideoTrack? = null
    private var disposable: Disposable? = null

    open fun answerCall(call: IncomingVideoCall) {
        localBroadcastManager.sendBroadcast(
            Intent(VideoCallBroadcastReceiver.Action.ANSWER_CALL.name)
                .putExtra(VideoCallBroadcastReceiver.EXTRA_INCOMING_CALL, call.toBundle())
        )
    }

    open fun declineCall() {
        localBroadcastManager.sendBroadcast(VideoCallBroadcastReceiver.Action.DECLINE_CALL.name)
    }

    /**
     * localHangup is false when the other side left (see onParticipantLeft), so the broadcast
     * tells the two endings apart.
     */
    open fun hangUp(localHangup: Boolean = true) {
        localBroadcastManager.sendBroadcast(
            Intent(VideoCallBroadcastReceiver.Action.END_CALL.name)
                .putExtra(VideoCallBroadcastReceiver.EXTRA_LOCAL_HANGUP, localHangup)
        )
    }

    /**
     * Opens the camera and microphone and shows the own picture in [localSink].
     */
    open fun startLocalMedia(localSink: VideoSink) {
        // A second call keeps the existing tracks, so the camera is not opened twice and the first
        // sink stays attached.
        if (localVideoTrack != null) return
        localAudioTrack = twilioWrapper.createLocalAudioTrack(context, true)
        val capturer = twilioWrapper.createCameraCapturer(context)
        cameraCapturer = capturer
        localVideoTrack = twilioWrapper.createLocalVideoTrack(context, true, capturer.getVideoCapturer())
        localVideoTrack?.addSink(localSink)
    }

    /**
     * An outgoing call creates the room (POST), an incoming call reads the existing one (GET).
     */
    open fun connect(videoCallUrl: String, isOutgoing: Boolean, remoteSink: VideoSink) {
        val status = if (isOutgoing) videoCallClient.createVideoCall(videoCallUrl) else videoCallClient.getVideoCall(videoCallUrl)
        // The request runs on the io scheduler and its result comes back on the main thread, where
        // the Twilio connect and the View are used. An expired room is turned into an error, so
        // both failure kinds take the same path.
        disposable = status
            .map { if (it.isExpired) throw RoomExpiredException() else it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { connectToRoom(it.token, it.roomId, remoteSink) },
                {
                    LogManager.Remote.send("video_call", "eventDescription", "VideoCallPresenter.connect", "exception", it)
                    // Expired rooms get their own message; every other error, network failures
                    // included, gets the generic connection failure.
                    view?.onCallFailed(if (it is RoomExpiredException) R.string.video_call_expired else R.string.video_call_connection_failed)
                    hangUp()
                }
            )
    }

    private fun connectToRoom(token: String, roomId: String, remoteSink: VideoSink) {
        val configuration = VideoCallConfiguration()
        // listOfNotNull publishes only the tracks that exist, so without startLocalMedia the room
        // is joined with no audio or video.
        val options = ConnectOptions.Builder(token)
            .roomName(roomId)
            .audioTracks(listOfNotNull(localAudioTrack))
            .videoTracks(listOfNotNull(localVideoTrack))
            .preferAudioCodecs(listOf(configuration.audioCodec))
            .preferVideoCodecs(listOf(configuration.videoCodec))
            .encodingParameters(configuration.encodingParameters)
            .build()
        room = twilioWrapper.connect(
            context,
            options,
            RoomListener(this, remoteSink, RemoteParticipantListener(remoteSink), localBroadcastManager)
        )
    }

    open fun setMicrophoneEnabled(enabled: Boolean) {
        localAudioTrack?.enable(enabled)
    }

    open fun setCameraEnabled(enabled: Boolean) {
        localVideoTrack?.enable(enabled)
    }

    /**
     * Returns whether the new camera faces front, or null when there is no other camera.
     */
    open fun switchCamera(): Boolean? = cameraCapturer?.switchCamera()

    open fun release() {
        // The pending request is disposed first, so a late response cannot open a room after
        // release. The room is then left before its tracks are released.
        disposable?.dispose()
        room?.disconnect()
        room = null
        localVideoTrack?.release()
        localVideoTrack = null
        localAudioTrack?.release()
        localAudioTrack = null
        cameraCapturer = null
        view = null
    }

    override fun onDisconnected() {
        view?.onCallEnded()
    }

    override fun onConnectionFailed(exception: TwilioException) {
        view?.onCallFailed(R.string.video_call_connection_failed)
        // A failed Twilio connection is shown to the user and then ended with a local hang-up
        // broadcast.
        hangUp()
    }

    override fun onParticipantJoined() {
        view?.onRemoteParticipantJoined()
    }

    override fun onParticipantLeft() {
        view?.onRemoteParticipantLeft()
        // The remote side leaving ends the call here too, flagged as not a local hang-up.
        hangUp(localHangup = false)
    }
}
