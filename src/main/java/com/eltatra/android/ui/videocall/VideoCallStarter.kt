/*
 * Shows a confirm dialog for calling another person and, on confirm, makes sure camera and
 * microphone are granted before broadcasting an outgoing call request. The optional Listener only
 * hears which button was tapped. It is told before any permission check, so onTapYes does not mean
 * the call started. The call is posted as a local broadcast carrying an OutgoingVideoCall bundle
 * built from the name and URL.
 */
package com.eltatra.android.ui.videocall

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.eltatra.android.R
import com.eltatra.android.permissions.PermissionRequestHandler
import com.eltatra.android.permissions.PermissionRequestListener
import com.eltatra.android.ui.app.RRoverDialog
import com.eltatra.android.videocalls.OutgoingVideoCall
import com.eltatra.android.videocalls.VideoCallBroadcastReceiver

import javax.inject.Inject

/**
 * Asks whether to start a video call with the other person; on yes, asks for camera and microphone
 * and then starts the outgoing call through VideoCallBroadcastReceiver.
 */
class VideoCallStarter @Inject constructor() {

    interface Listener {
        fun onTapYes()
        fun onTapNo()
    }

    @JvmOverloads
    fun showStartVideoCallDialog(
        videoCallUrl: String,
        otherName: String,
        activity: AppCompatActivity,
        permissionRequestHandler: PermissionRequestHandler,
        listener: Listener? = null
    ) {
        val dialog = RRoverDialog.newInstance(
            activity.getString(R.string.video_call_start_title, otherName),
            activity.getString(R.string.video_call_start_text, otherName),
            activity.getString(R.string.cancel),
            activity.getString(R.string.video_call_start_cta)
        )
        // Cancel only notifies the listener and closes the dialog, and nothing is sent.
        dialog.setSecondaryClickListener {
            listener?.onTapNo()
            dialog.dismiss()
        }
        dialog.setPrimaryClickListener {
            listener?.onTapYes()
            dialog.dismiss()
            // Both permissions are required. If either is missing, the handler asks for them; the
            // call starts only on success, and a failure shows an error with no call made.
            val permissions = listOf(RECORD_AUDIO, CAMERA)
            if (permissionRequestHandler.arePermissionsGranted(activity, permissions)) {
                startCall(activity, videoCallUrl, otherName)
            } else {
                permissionRequestHandler.request(activity, REQUEST_CODE, object : PermissionRequestListener {
                    override fun onPermissionRequestSuccess(requestCode: Int, grantedPermissions: List<String>) {
                        startCall(activity, videoCallUrl, otherName)
                    }

                    override fun onPermissionRequestFailure(requestCode: Int, grantedPermissions: List<String>) {
                        permissionRequestHandler.showPermissionsMissingError(activity, permissions)
                    }
                }, permissions)
            }
        }
        dialog.showAllowingStateLoss(activity.supportFragmentManager, "startVideoCall")
    }

    private fun startCall(activity: AppCompatActivity, videoCallUrl: String, otherName: String) {
        val intent = Intent(VideoCallBroadcastReceiver.Action.OUTGOING_CALL.name)
            .putExtra(VideoCallBroadcastReceiver.EXTRA_OUTGOING_CALL, OutgoingVideoCall(otherName, videoCallUrl).toBundle())
        // Sent through LocalBroadcastManager, so only receivers registered inside this app process
        // get the outgoing call request.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
    }

    companion object {
        private const val REQUEST_CODE = 13
    }
}
