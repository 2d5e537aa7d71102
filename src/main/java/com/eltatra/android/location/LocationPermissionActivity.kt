/*
 * Shows location prompts for callers that may not be activities and reports the outcome through a
 * ResultReceiver. A companion starter puts a receiver, a MODE and dialog texts into the intent;
 * onStart reads the receiver and runs that mode's flow once: runtime permission requests with
 * rationale or go-to-settings dialogs, the system location settings screen, or a Google Play
 * services resolution. Every exit sends a result code and bundle to the receiver, then finishes
 * without a transition animation. The flag firstAsk changes how later permission results are
 * handled.
 */
package com.eltatra.android.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ResultReceiver
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.eltatra.android.ActivityRequestCodes
import com.eltatra.android.R
import com.eltatra.android.logging.SearchFunnelLogger
import com.eltatra.android.ui.app.RRoverDialog

/**
 * A FragmentActivity so that RRoverDialog can be shown through supportFragmentManager.
 */
class LocationPermissionActivity : FragmentActivity() {

    /**
     * Assigned in onStart before any flow runs; every exit path sends to it, so reading it before
     * onStart throws UninitializedPropertyAccessException.
     */
    private lateinit var resultReceiver: ResultReceiver

    /**
     * True until the first permission result is handled. After that, a denial with no rationale
     * opens the settings dialog instead of asking again.
     */
    private var firstAsk = true

    /**
     * Keeps the mode's flow from starting again when onStart runs after returning from a system
     * screen or dialog.
     */
    private var flowStarted = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The Google resolution code goes to googleSettingsResult. Anything else, such as code 0
        // from the settings screens this class opens, goes to leave with that code, so the
        // receiver gets 0 and an empty bundle.
        if (requestCode == ActivityRequestCodes.REQUEST_GOOGLE_ACCURACY_LOCATION.code()) {
            googleSettingsResult(requestCode, resultCode)
        } else {
            leave(requestCode)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only denied entries are kept, so an all-granted result counts as success. An interrupted
        // request delivers empty arrays and ends like a cancel, with code 0.
        val toRequest = arrayListOf<String>()
        // grantResults is read by the same index as permissions, so each denied entry keeps its
        // permission name.
        for (index in permissions.indices) {
            if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                toRequest.add(permissions[index])
            }
        }
        if (grantResults.isEmpty()) {
            leave(0)
        } else if (toRequest.isEmpty()) {
            permissionGranted(requestCode)
        } else {
            SearchFunnelLogger.permissionsDenied()
            val permissionToRationale =
                toRequest.firstOrNull { ActivityCompat.shouldShowRequestPermissionRationale(this, it) }

            // With no rationale extra, the fallback message depends on Android S.
            // requestLocationPermissions always sets this extra.
            val rationalExtra = intent.getIntExtra(
                KEY_RATIONALE_MESSAGE,
                if (isSOrLater()) R.string.location_modal_message_simplified else R.string.location_modal_message_precision
            )

            // Example: fine location denied and a rationale is due, so a dialog re-requests only
            // that permission. No rationale on the first result means a direct re-request. No
            // rationale on a later result means the settings dialog.
            if (permissionToRationale != null) {
                showLocationDialog(
                    intent.getIntExtra(
                        KEY_RATIONALE_TITLE,
                        R.string.permission_title
                    )!!,
                    rationalExtra,
                    R.string.cancel,
                    R.string.ok,
                    false
                ) {
                    ActivityCompat.requestPermissions(
                        this@LocationPermissionActivity,
                        arrayOf(permissionToRationale),
                        ActivityRequestCodes.REQUEST_LOCATION.code()
                    )
                }
            } else if (firstAsk) {
                ActivityCompat.requestPermissions(
                    this,
                    toRequest.toTypedArray(),
                    ActivityRequestCodes.REQUEST_LOCATION.code()
                )
            } else {
                showGoToSettingsDialog()
            }
        }
        // Cleared after every result, whatever the branch. The result of any re-request made above
        // therefore goes to the settings dialog when no rationale is due.
        firstAsk = false
    }

    /**
     * onStart runs again each time the activity returns to the foreground, but the chosen mode's
     * flow starts only once.
     */
    override fun onStart() {
        super.onStart()

        // A missing receiver throws IllegalStateException. Its message is the text of a
        // NullPointerException, so it starts with that class name.
        intent.getParcelableExtra<ResultReceiver>(KEY_RESULT_RECEIVER)?.let {
            resultReceiver = it
        } ?: throw IllegalStateException(
            NullPointerException("Extra with key $KEY_RESULT_RECEIVER should contain a ${ResultReceiver::class.java.simpleName}")
                .toString()
        )

        if (!flowStarted) {
            flowStarted = true
            // A MODE value that matches no branch starts no flow.
            when (intent.getStringExtra(MODE)) {
                MODE_SETTINGS -> showLocationSettings()
                MODE_PERMISSIONS -> getLocationPermissions()
                MODE_GOOGLE_SETTINGS -> showGoogleLocationSetting()
            }
        }
    }

    private fun getLocationPermissions() {
        // Without the extra, only fine location is checked.
        val requestedPermissions =
            intent.getStringArrayExtra(PERMISSIONS_TO_REQUEST)
                ?: arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

        val toRequest = ArrayList<String>()
        requestedPermissions.forEach { permissionToCheck ->
            if (ContextCompat.checkSelfPermission(
                    this,
                    permissionToCheck
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                toRequest.add(permissionToCheck)
            }
        }
        // Everything is already granted, so code 0 is sent at once. No grant is logged.
        if (toRequest.isEmpty()) {
            leave(0)
        } else {
            val permissionToRationale =
                toRequest.firstOrNull {
                    ActivityCompat.shouldShowRequestPermissionRationale(this, it)
                }
            if (permissionToRationale != null) {
                // A rationale is due, so the dialog explains it, and OK requests only that one
                // permission.
                showLocationDialog(
                    intent.getIntExtra(
                        KEY_RATIONALE_TITLE,
                        R.string.permission_title
                    ),
                    intent.getIntExtra(
                        KEY_RATIONALE_MESSAGE,
                        R.string.location_modal_message_simplified
                    ),
                    R.string.cancel,
                    R.string.ok,
                    false
                ) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(permissionToRationale),
                        ActivityRequestCodes.REQUEST_LOCATION.code()
                    )
                }
            } else if (firstAsk) {
                // On a first ask with no rationale due, an explanation dialog still comes before
                // the system prompt, and OK requests every missing permission.
                showLocationDialog(
                    intent.getIntExtra(
                        KEY_RATIONALE_TITLE,
                        R.string.permission_title
                    ),
                    intent.getIntExtra(
                        KEY_RATIONALE_MESSAGE,
                        R.string.location_modal_message_simplified
                    ),
                    R.string.cancel,
                    R.string.ok,
                    false
                ) {
                    ActivityCompat.requestPermissions(
                        this,
                        toRequest.toTypedArray(),
                        ActivityRequestCodes.REQUEST_LOCATION.code()
                    )
                }
            } else {
                // Otherwise, request permission
                ActivityCompat.requestPermissions(
                    this,
                    toRequest.toTypedArray(),
                    ActivityRequestCodes.REQUEST_LOCATION.code()
                )
            }
        }
    }

    private fun googleSettingsResult(requestCode: Int, resultCode: Int) {
        // Any result other than RESULT_OK, including a cancel, gives false.
        val granted = resultCode == Activity.RESULT_OK
        val bundle = Bundle()
        bundle.putBoolean(KEY_GOOGLE_RESULT, granted)

        // The receiver gets the Google request code along with the boolean under
        // KEY_GOOGLE_RESULT.
        resultReceiver.send(requestCode, bundle)

        finish()

        // Avoid Activity transition animations
        overridePendingTransition(0, 0)
    }

    private fun isQOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    private fun isSOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    }

    /**
     * The bundle is empty, so receivers can tell outcomes apart only by the code: 0 for a cancel,
     * nothing to request or a return from settings, and the location request code for a grant.
     */
    private fun leave(requestCode: Int) {
        resultReceiver.send(requestCode, Bundle())
        finish()

        // Avoid Activity transition animations
        overridePendingTransition(0, 0)
    }

    /**
     * The grant is logged, then the permission request code is sent.
     */
    private fun permissionGranted(requestCode: Int) {
        SearchFunnelLogger.permissionsGranted()
        leave(requestCode)
    }

    private fun showGoToSettingsDialog() {
        // The default text depends on Android Q. The caller's KEY_DENIED_MESSAGE extra overrides
        // it.
        val deniedMessage = if (isQOrLater()) {
            R.string.location_modal_message_settings
        } else {
            R.string.location_modal_message_settings_old
        }

        showLocationDialog(
            R.string.location_modal_settings_title,
            intent.getIntExtra(
                KEY_DENIED_MESSAGE,
                deniedMessage
            ),
            R.string.cancel,
            R.string.go_to_settings,
            false
        ) {
            // Launch this app's details settings screen
            try {
                // Leaving that screen brings onActivityResult with code 0, which ends the flow
                // through leave(0).
                val viewIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                viewIntent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS

                // The package URI points the details screen at this app.
                val uri: Uri = Uri.fromParts("package", packageName, null)
                viewIntent.data = uri
                this.startActivityForResult(viewIntent, 0)
            } catch (t: Throwable) {
                // Fallback to general system Settings if the app details settings cannot be opened
                startActivityForResult(
                    Intent(Settings.ACTION_SETTINGS),
                    0
                )
            }
        }
    }

    private fun showGoogleLocationSetting() {
        // With no Status extra, nothing is launched.
        val status = intent.getParcelableExtra<Status>(KEY_RESOLVABLE_EXCEPTION)
        status?.let {
            // The exception is rebuilt from its Status, the part the starter put in the intent.
            // The outcome comes back to onActivityResult with the Google request code.
            ResolvableApiException(it).startResolutionForResult(
                this,
                ActivityRequestCodes.REQUEST_GOOGLE_ACCURACY_LOCATION.code()
            )
        }
    }

    /**
     * A null titleId means no title. A null negativeButton means no secondary button listener is
     * set. Every caller here passes finish = false, so the activity stays open to get the result
     * of the action.
     */
    private fun showLocationDialog(
        @StringRes titleId: Int?,
        @StringRes messageId: Int,
        @StringRes negativeButton: Int?,
        @StringRes positiveButton: Int,
        finish: Boolean,
        action: () -> Unit
    ) {
        val dialog = RRoverDialog.newInstance(
            titleId?.let { getString(it) },
            getText(messageId),
            negativeButton?.run { getString(this) },
            getString(positiveButton)
        )
        if (negativeButton != null) {
            // The secondary button always sends code 0 with an empty bundle, whichever flow opened
            // the dialog.
            dialog.setSecondaryClickListener {
                dialog.cancel()
                resultReceiver.send(0, Bundle())
                finish()

                // Avoid Activity transition animations
                overridePendingTransition(0, 0)
            }
        }
        dialog.setPrimaryClickListener {
            dialog.cancel()
            // The action runs before any finish, so a request it starts is made while this
            // activity is still alive.
            action.invoke()
            if (finish) {
                finish()

                // Avoid Activity transition animations
                overridePendingTransition(0, 0)
            }
        }
        // Back presses and outside taps can't dismiss the dialog. The activity ends only through a
        // button.
        dialog.isCancelable = false
        // The dialog can still be shown if state has already been saved, for example after a
        // return from another screen.
        dialog.showAllowingStateLoss(supportFragmentManager, null)
    }

    private fun showLocationSettings() {
        showLocationDialog(
            titleId = null,
            messageId = intent.getIntExtra(KEY_SETTINGS_MESSAGE, 0),
            negativeButton = R.string.cancel,
            positiveButton = R.string.ok,
            finish = false
        ) {
            // The result comes back with code 0 and is sent on through leave.
            val settingsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivityForResult(settingsIntent, 0)
        }
    }

    companion object {
        @VisibleForTesting
        const val KEY_SETTINGS_MESSAGE = "settingsMessage"
        @VisibleForTesting
        const val KEY_RATIONALE_MESSAGE = "rationaleMessage"
        @VisibleForTesting
        const val KEY_RATIONALE_TITLE = "rationaleTitle"
        @VisibleForTesting
        const val KEY_DENIED_MESSAGE = "deniedMessage"
        @VisibleForTesting
        const val KEY_GOOGLE_RESULT = "googleResult"
        @VisibleForTesting
        const val KEY_RESULT_RECEIVER = "resultReceiver"
        @VisibleForTesting
        const val KEY_RESOLVABLE_EXCEPTION = "exceptionToResolve"

        @VisibleForTesting
        const val MODE = "MODE"
        @VisibleForTesting
        const val MODE_SETTINGS = "settings"
        @VisibleForTesting
        const val MODE_PERMISSIONS = "permissions"
        @VisibleForTesting
        const val MODE_GOOGLE_SETTINGS = "googleLocationSettings"
        @VisibleForTesting
        const val PERMISSIONS_TO_REQUEST = "permissionsToRequest"

        /**
         * Only the exception's Status goes into the intent. NEW_TASK allows a non-activity context
         * to start this activity.
         */
        fun requestGoogleLocationSettings(
            context: Context,
            resultReceiver: ResultReceiver,
            exception: ResolvableApiException
        ) {
            val intent = Intent(context, LocationPermissionActivity::class.java)
            intent.putExtra(KEY_RESULT_RECEIVER, resultReceiver)
            intent.putExtra(KEY_RESOLVABLE_EXCEPTION, exception.status)
            intent.putExtra(MODE, MODE_GOOGLE_SETTINGS)
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
            context.startActivity(
                intent
            )
        }

        /**
         * The three text resources fill the rationale dialog title, the rationale message and the
         * go-to-settings message. The request is logged before the activity is launched.
         */
        fun requestLocationPermissions(
            context: Context,
            resultReceiver: ResultReceiver,
            permissions: Array<String>,
            @StringRes rationaleMessage: Int = R.string.today_permission_rational,
            @StringRes deniedMessage: Int = R.string.location_permission_settings_message,
            @StringRes rationaleTitle: Int = R.string.location_permission_settings_message
        ) {
            val intent = Intent(context, LocationPermissionActivity::class.java)
            intent.putExtra(KEY_RESULT_RECEIVER, resultReceiver)
            intent.putExtra(KEY_DENIED_MESSAGE, deniedMessage)
            intent.putExtra(KEY_RATIONALE_MESSAGE, rationaleMessage)
            intent.putExtra(KEY_RATIONALE_TITLE, rationaleTitle)
            intent.putExtra(MODE, MODE_PERMISSIONS)
            intent.putExtra(PERMISSIONS_TO_REQUEST, permissions)
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
            SearchFunnelLogger.permissionsRequested()
            context.startActivity(intent)
        }

        /**
         * Opens the settings mode with the GPS message. Cancel sends 0, and OK opens the location
         * source settings.
         */
        fun showLocationSettings(context: Context, resultReceiver: ResultReceiver) {
            val intent = Intent(context, LocationPermissionActivity::class.java)
            intent.putExtra(KEY_RESULT_RECEIVER, resultReceiver)
            intent.putExtra(KEY_SETTINGS_MESSAGE, R.string.settings_gps)
            intent.putExtra(MODE, MODE_SETTINGS)
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
            context.startActivity(intent)
        }
    }
}
