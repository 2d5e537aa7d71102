/*
 * Forwards permission checks, permission requests and the settings dialog unchanged to
 * ContextCompat, ActivityCompat and AndroidFWHelper. Every member is open, so a subclass can
 * return fixed answers instead.
 */
package com.eltatra.android.permissions

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.eltatra.android.AndroidFWHelper
import javax.inject.Inject

/**
 * Wraps the framework's permission calls so that they can be replaced in tests.
 */
open class AndroidPermissionsWrapper @Inject constructor() {

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, exactly as ContextCompat
     * reports it.
     */
    open fun checkSelfPermission(context: Context, permission: String): Int =
            ContextCompat.checkSelfPermission(context, permission)

    open fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
        // This call does not return the user's answer. It arrives later through the activity's
        // onRequestPermissionsResult under the same requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    open fun showPermissionSettingsDialog(
            activity: Activity,
            permissions: List<String>,
            onCancelListener: DialogInterface.OnCancelListener?,
            errorTitle: String?,
            errorText: String?
    ) {
        // The nullable listener, title and text are passed on as given.
        AndroidFWHelper.showPermissionSettingsDialog(activity, permissions, onCancelListener, errorTitle, errorText)
    }
}
