/*
 * Wraps the Twilio Video SDK's static factory calls in open instance methods, so rooms, camera
 * capturers and local tracks come from an injectable object that can be substituted. Each method
 * forwards its arguments unchanged and returns the SDK's result. The two track creators are
 * declared to return nullable tracks.
 */
package com.eltatra.android.ui.videocall.twilio

import android.content.Context
import com.twilio.video.ConnectOptions
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.Room
import com.twilio.video.Video
import com.twilio.video.VideoCapturer
import javax.inject.Inject

open class TwilioWrapper @Inject constructor() {
    open fun connect(context: Context, connectOptions: ConnectOptions, roomListener: Room.Listener): Room {
        return Video.connect(context, connectOptions, roomListener)
    }

    internal open fun createCameraCapturer(context: Context): CameraCapturerCompat {
        return CameraCapturerCompat(context)
    }

    open fun createLocalAudioTrack(context: Context, enabled: Boolean): LocalAudioTrack? {
        return LocalAudioTrack.create(context, enabled)
    }

    open fun createLocalVideoTrack(context: Context, enabled: Boolean, videoCapturer: VideoCapturer): LocalVideoTrack? {
        return LocalVideoTrack.create(context, enabled, videoCapturer)
    }
}
