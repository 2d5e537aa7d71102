/*
 * Runs the video-call onboarding screen and records in shared preferences that the user has seen
 * it. Pressing get started finishes the screen at once if microphone and camera permissions are
 * both held. Otherwise a dialog explains why they are needed. Cancelling or taking the dialog's
 * secondary action finishes the screen, while the primary action dismisses the dialog and requests
 * both permissions. Whether the request succeeds or fails, the screen then finishes.
 */
package com.eltatra.android.ui.videocall

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import com.eltatra.android.Constants
import com.eltatra.android.R
import com.eltatra.android.injection.BaseRoverActivity
import com.eltatra.android.permissions.PermissionRequestListener
import com.eltatra.android.ui.app.RRoverDialog
import com.eltatra.android.ui.buttons.PrimaryButton
import javax.inject.Inject

class VideoCallOnboardingActivity : BaseRoverActivity(), PermissionRequestListener {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private fun markAsSeen() {
        // The write uses apply, so it is saved asynchronously without blocking the UI thread.
        sharedPreferences.edit().putBoolean("hasSeenVideoCallOnboarding", true).apply()
    }

    private fun onGetStartedButtonClick() {
        // Both permissions must already be granted to skip the explanation dialog.
        if (arePermissionsGranted(listOf(RECORD_AUDIO, CAMERA))) {
            finish()
        } else {
            showVideoCallPermissionsDialog()
        }
    }

    internal fun requestVideoCallPermissions() {
        // Success and failure both finish, so the request code is never checked.
        requestPermissions(Constants.PERMISSIONS_REQUEST_VIDEO_CALL, this, listOf(RECORD_AUDIO, CAMERA))
    }

    private fun setupButtons() {
        val getStartedButton = findViewById<PrimaryButton>(R.id.getStartedButton)
        getStartedButton.setOnClickListener { onGetStartedButtonClick() }
    }

    private fun showVideoCallPermissionsDialog() {
        val dialog =
            RRoverDialog.newInstance(
                getString(R.string.video_call_permission_interstitial_title),
                getString(R.string.video_call_permission_interstitial_text),
                getString(R.string.video_call_permission_interstitial_cancel),
                getString(R.string.ok)
            )

        dialog.run {
            // Dismissing the dialog by cancelling it leaves the screen as well.
            onCancelListener = DialogInterface.OnCancelListener { finish() }
            setSecondaryCtaClickListener { finish() }
            setPrimaryCtaClickListener {
                // The dialog is dismissed before the system permission prompt appears.
                dialog.dismiss()
                requestVideoCallPermissions()
            }
            // Allowing state loss lets the dialog show even after the activity has saved its
            // state.
            showAllowingStateLoss(supportFragmentManager, "videoCallPermissions")
        }

    }

    override fun updateAnalyticsValues() {
        screenName = "video-call-onboarding"
        pageCategory = "inbox"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_video_call_onboarding)

        setupButtons()

        // The flag is set on every creation, before the user presses anything.
        markAsSeen()
    }

    /**
     * Granted permissions are not inspected; the screen simply closes.
     */
    override fun onPermissionRequestSuccess(requestCode: Int, grantedPermissions: List<String>) {
        finish()
    }

    /**
     * Denial is handled the same way as success.
     */
    override fun onPermissionRequestFailure(requestCode: Int, grantedPermissions: List<String>) {
        finish()
    }
}
