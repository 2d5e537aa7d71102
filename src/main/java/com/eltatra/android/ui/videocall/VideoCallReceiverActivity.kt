/*
 * Shows the caller from the incoming call bundle carried by the intent and lets the user accept or
 * decline. Accept checks for camera and microphone, asking for them when missing, then sends the
 * answer broadcast through the presenter and closes. Decline sends the decline broadcast and
 * closes. The screen also closes when VideoCallManager broadcasts that the call ended, through a
 * local receiver registered in onCreate and removed in onDestroy.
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
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.eltatra.android.R
import com.eltatra.android.injection.BaseRoverActivity
import com.eltatra.android.permissions.PermissionRequestListener
import com.eltatra.android.videocalls.IncomingVideoCall
import com.eltatra.android.videocalls.VideoCallBroadcastReceiver
import com.eltatra.android.videocalls.VideoCallManager

import javax.inject.Inject

/**
 * Full-screen incoming call screen, opened from the incoming call notification. Answering first
 * asks for camera and microphone.
 */
class VideoCallReceiverActivity : BaseRoverActivity(), PermissionRequestListener {

    @Inject
    lateinit var presenter: VideoCallPresenter

    private var incomingCall: IncomingVideoCall? = null

    private val callEndedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            finish()
        }
    }

    override fun updateAnalyticsValues() {
        screenName = "video-call-receiver"
        pageCategory = "inbox"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the screen appear over the lock screen and turn the display on, since a call can
        // arrive while the device is locked.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        setContentView(R.layout.activity_video_call_receiver)

        findViewById<View>(R.id.acceptCallButton).setOnClickListener { onAcceptClick() }
        findViewById<View>(R.id.declineCallButton).setOnClickListener {
            presenter.declineCall()
            finish()
        }
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(callEndedReceiver, IntentFilter(VideoCallManager.ACTION_CALL_ENDED))
        showCall(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Also replaces getIntent, so later reads see the newest call, then shows that caller.
        setIntent(intent)
        showCall(intent)
    }

    private fun showCall(intent: Intent) {
        val extras = intent.getBundleExtra(VideoCallBroadcastReceiver.EXTRA_INCOMING_CALL)
        // Without a call bundle there is nothing to answer, so the screen closes at once.
        if (extras == null) {
            finish()
            return
        }
        val call = IncomingVideoCall(extras)
        incomingCall = call
        findViewById<TextView>(R.id.callerName).text = call.callerName
    }

    private fun onAcceptClick() {
        if (arePermissionsGranted(listOf(RECORD_AUDIO, CAMERA))) {
            answer()
        } else {
            requestPermissions(REQUEST_CODE, this, listOf(RECORD_AUDIO, CAMERA))
        }
    }

    private fun answer() {
        // If no call was read, nothing is sent, but the screen still closes.
        incomingCall?.let { presenter.answerCall(it) }
        finish()
    }

    override fun onPermissionRequestSuccess(requestCode: Int, grantedPermissions: List<String>) {
        answer()
    }

    override fun onPermissionRequestFailure(requestCode: Int, grantedPermissions: List<String>) {
        // On denial the screen stays open with an error, and the call is neither answered nor
        // declined.
        showPermissionsMissingError(listOf(RECORD_AUDIO, CAMERA))
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(callEndedReceiver)
        super.onDestroy()
    }

    companion object {
        private const val REQUEST_CODE = 11
    }
}
