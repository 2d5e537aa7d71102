/*
 * Runs one video call screen: onCreate binds the views, wires the call controls to the injected
 * presenter and registers for the call-ended local broadcast. Once the microphone and camera
 * permissions are held, it starts local media and connects to the call URL taken from the
 * launching intent. The presenter reports back through the View callbacks, which hide the calling
 * view, show toasts or finish the activity. Every path that ends the call goes through finish, and
 * onDestroy then unregisters the receiver and releases the presenter.
 */
package com.eltatra.android.ui.videocall

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.eltatra.android.R
import com.eltatra.android.config.Config
import com.eltatra.android.injection.BaseRoverActivity
import com.eltatra.android.permissions.PermissionRequestListener
import com.eltatra.android.ui.videocall.views.VideoCallerView
import com.eltatra.android.videocalls.VideoCallBroadcastReceiver
import com.eltatra.android.videocalls.VideoCallManager
import com.eltatra.android.wrappers.ToastWrapper
import com.twilio.video.VideoView

import javax.inject.Inject

/**
 * The call itself: the other person's picture full screen, the own one small, and the call
 * controls. An outgoing call shows the "calling" view until the other person joins.
 */
class VideoInCallActivity : BaseRoverActivity(), PermissionRequestListener, VideoCallPresenter.View {

    @Inject
    lateinit var presenter: VideoCallPresenter

    @Inject
    internal lateinit var toastWrapper: ToastWrapper

    @Inject
    lateinit var config: Config

    private lateinit var remoteVideoView: VideoView
    private lateinit var localVideoView: VideoView
    private lateinit var videoCallerView: VideoCallerView
    private lateinit var muteButton: ImageButton
    private lateinit var cameraButton: ImageButton

    /**
     * These hold the last values sent to the presenter, and both start true, so the first tap on
     * either button turns that source off.
     */
    private var microphoneEnabled = true
    private var cameraEnabled = true

    /**
     * Any ACTION_CALL_ENDED broadcast closes the screen without calling presenter.hangUp; the
     * presenter is still released in onDestroy.
     */
    private val callEndedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            finish()
        }
    }

    override fun updateAnalyticsValues() {
        screenName = "video-call"
        pageCategory = "inbox"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the screen on for the whole call and lets the activity appear above the lock
        // screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        setContentView(R.layout.activity_video_in_call)

        remoteVideoView = findViewById(R.id.remoteVideoView)
        localVideoView = findViewById(R.id.localVideoView)
        videoCallerView = findViewById(R.id.videoCallerView)
        muteButton = findViewById(R.id.muteButton)
        cameraButton = findViewById(R.id.cameraButton)

        // A missing extra counts as incoming, which hides the calling view, and a missing caller
        // name becomes an empty string.
        val isOutgoing = intent.getBooleanExtra(VideoCallManager.EXTRA_IS_OUTGOING, false)
        videoCallerView.setCallerName(intent.getStringExtra(VideoCallManager.EXTRA_CALLER_NAME).orEmpty())
        videoCallerView.visibility = if (isOutgoing) View.VISIBLE else View.GONE
        videoCallerView.setOnCancelListener { hangUp() }

        findViewById<View>(R.id.hangUpButton).setOnClickListener { hangUp() }
        // For example, the first tap sets microphoneEnabled to false, sends false to the presenter
        // and marks the button selected; a second tap reverses all three.
        muteButton.setOnClickListener {
            microphoneEnabled = !microphoneEnabled
            presenter.setMicrophoneEnabled(microphoneEnabled)
            muteButton.isSelected = !microphoneEnabled
        }
        cameraButton.setOnClickListener {
            cameraEnabled = !cameraEnabled
            presenter.setCameraEnabled(cameraEnabled)
            cameraButton.isSelected = !cameraEnabled
            // INVISIBLE rather than GONE keeps the small preview's place in the layout while the
            // camera is off.
            localVideoView.visibility = if (cameraEnabled) View.VISIBLE else View.INVISIBLE
        }
        findViewById<View>(R.id.switchCameraButton).setOnClickListener {
            // When switchCamera returns null, the preview's mirroring is left unchanged; otherwise
            // the returned value becomes the new mirror setting.
            presenter.switchCamera()?.let { localVideoView.mirror = it }
        }

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(callEndedReceiver, IntentFilter(VideoCallManager.ACTION_CALL_ENDED))
        // The presenter gets its view before startCall, so callbacks from connecting reach this
        // activity.
        presenter.view = this

        // Both permissions must be held. Otherwise the result arrives in
        // onPermissionRequestSuccess or onPermissionRequestFailure, which start or end the call.
        if (arePermissionsGranted(listOf(RECORD_AUDIO, CAMERA))) {
            startCall()
        } else {
            requestPermissions(REQUEST_CODE, this, listOf(RECORD_AUDIO, CAMERA))
        }
    }

    private fun startCall() {
        val videoCallUrl = intent.getStringExtra(VideoCallBroadcastReceiver.EXTRA_VIDEO_CALL_URL)
        // Without a URL there is nothing to connect to, so the call is hung up and the screen
        // closes.
        if (videoCallUrl.isNullOrEmpty()) {
            hangUp()
            return
        }
        // The preview starts mirrored, and local media is started on it before connect joins the
        // call at the URL.
        localVideoView.mirror = true
        presenter.startLocalMedia(localVideoView)
        presenter.connect(videoCallUrl, intent.getBooleanExtra(VideoCallManager.EXTRA_IS_OUTGOING, false), remoteVideoView)
    }

    /**
     * Ends the call through the presenter before closing; this is used by the hang-up button, by
     * the calling view's cancel, and when the permission or URL checks fail.
     */
    private fun hangUp() {
        presenter.hangUp()
        finish()
    }

    override fun onPermissionRequestSuccess(requestCode: Int, grantedPermissions: List<String>) {
        startCall()
    }

    override fun onPermissionRequestFailure(requestCode: Int, grantedPermissions: List<String>) {
        toastWrapper.showShort(R.string.video_call_permission_interstitial_text)
        hangUp()
    }

    /**
     * message is a string resource id shown as a toast, and the screen closes without calling
     * presenter.hangUp.
     */
    override fun onCallFailed(message: Int) {
        toastWrapper.showShort(message)
        finish()
    }

    override fun onRemoteParticipantJoined() {
        videoCallerView.visibility = View.GONE
    }

    /**
     * Only shows a toast; closing is left to onCallEnded, the broadcast or the user.
     */
    override fun onRemoteParticipantLeft() {
        toastWrapper.showShort(R.string.video_call_ended)
    }

    override fun onCallEnded() {
        finish()
    }

    /**
     * Undoes the receiver registration and presenter wiring made in onCreate.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(callEndedReceiver)
        presenter.release()
        super.onDestroy()
    }

    companion object {
        private const val REQUEST_CODE = 12
    }
}
