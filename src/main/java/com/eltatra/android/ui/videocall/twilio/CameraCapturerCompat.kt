/*
 * Wraps one camera capturer for a video call and picks between the Camera2 and the older Camera1
 * API by Camera2Capturer.isSupported. The constructor builds the matching enumerator and lists its
 * camera ids. It then opens a capturer on the first front-facing camera, or on the first listed
 * one if none faces front. Only one of the two capturer fields is ever set, and each public method
 * reads whichever one that is. Both listeners only write to the Android log.
 */
package com.eltatra.android.ui.videocall.twilio

import android.content.Context
import android.util.Log
import com.twilio.video.Camera2Capturer
import com.twilio.video.CameraCapturer
import com.twilio.video.VideoCapturer
import tvi.webrtc.Camera1Enumerator
import tvi.webrtc.Camera2Enumerator
import tvi.webrtc.CameraEnumerator

internal class CameraCapturerCompat(context: Context) {
    private val TAG = "CameraCapturerCompat"

    private val cameraEnumerator: CameraEnumerator
    /**
     * Snapshot of camera ids taken once in init; cameras that appear later are never offered by
     * switchCamera.
     */
    private var availableCameraIds: List<String> = emptyList()
    private var camera2Capturer: Camera2Capturer? = null
    private var camera1Capturer: CameraCapturer? = null
    private val cameraListener = object: CameraCapturer.Listener {
        override fun onCameraSwitched(newCameraId: String) {
            Log.i(TAG, "onCameraSwitched: newCameraId = $newCameraId")
        }
        override fun onError(error: Int) {
            Log.e(TAG, "cameraCapturer Error $error")
        }
        override fun onFirstFrameAvailable() {
            Log.i(TAG, "onFirstFrameAvailable")
        }
    }
    private val camera2Listener = object: Camera2Capturer.Listener {
        override fun onCameraSwitched(newCameraId: String) {
            Log.i(TAG, "onCameraSwitched: newCameraId = $newCameraId")
        }
        override fun onError(camera2CapturerException: Camera2Capturer.Exception) {
            Log.e(TAG, camera2CapturerException.message ?: "Camera2Capturer Error")

        }
        override fun onFirstFrameAvailable() {
            Log.i(TAG, "onFirstFrameAvailable")
        }
    }

    init {
        cameraEnumerator = if (Camera2Capturer.isSupported(context)) {
            Camera2Enumerator(context)
        } else {
            Camera1Enumerator()
        }
        this.availableCameraIds = cameraEnumerator.deviceNames.toList()
        // If the enumerator lists no cameras, first() throws NoSuchElementException and
        // construction fails.
        val camId = (availableCameraIds.firstOrNull { cameraEnumerator.isFrontFacing(it) } ?: availableCameraIds.first())
        if (Camera2Capturer.isSupported(context)) {
            camera2Capturer = Camera2Capturer(
                context,
                camId,
                camera2Listener
            )
        }   else {
            camera1Capturer = CameraCapturer(
                context,
                camId,
                cameraListener
            )

        }
    }

    fun getActiveCameraId(): String {
        return when {
            camera1Capturer != null -> camera1Capturer!!.cameraId
            camera2Capturer != null -> camera2Capturer!!.cameraId
            else -> ""
        }
    }

    fun getVideoCapturer(): VideoCapturer {
        // Camera1 is checked first; the !! fails only if neither capturer was created, and init
        // always creates one.
        return camera1Capturer ?: (camera2Capturer!!)
    }

    fun switchCamera(): Boolean? {
        // Takes the first listed id that differs from the active one. With ids "0", "1", "2" and
        // "2" active it picks "0", then "1", then "0" again, so after the first switch it
        // alternates between the first two ids.
        val nextCamId = availableCameraIds.firstOrNull{ it != getActiveCameraId() }
        if (nextCamId == null) {
            // no different camera available, do nothing
            return null
        } else {
            // Only one capturer is non-null, so only one of these calls takes effect. The result
            // tells whether the new camera faces front, and it is null when there is nothing to
            // switch to.
            camera1Capturer?.switchCamera(nextCamId)
            camera2Capturer?.switchCamera(nextCamId)
            return cameraEnumerator.isFrontFacing(nextCamId)
        }
    }
}
