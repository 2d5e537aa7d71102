/*
 * Tracks permission requests by request code and turns the system's result arrays into a success
 * or failure callback. request stores a PermissionRequest and asks for every permission at once.
 * handleResult must later be given the same code to look it up, notify its listener and drop it.
 * Success depends only on the mandatory permissions.
 */
package com.eltatra.android.permissions

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import com.eltatra.android.gcm.DeviceHelper
import javax.inject.Inject

open class PermissionRequestHandler @Inject constructor(
        open val permissionsWrapper: AndroidPermissionsWrapper,
        open val deviceHelper: DeviceHelper
) {
    /**
     * Holds one pending request per code, so a second request with the same code replaces the
     * first, whose listener is then never called.
     */
    private val requestMap = HashMap<Int, PermissionRequest>()

    /**
     * True for an empty list.
     */
    open fun arePermissionsGranted(context: Context, permissions: List<String>) =
            permissions.none { permissionsWrapper.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }


    open fun handleResult(activity: Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
        val request = requestMap[requestCode]
        if (request != null) {
            val grantedPermissions = mutableListOf<String>()
            var isRequestSuccessful = true
            request.allPermissions.forEach {
                // A permission absent from the result array gives index -1, whose getOrNull is
                // null, so it counts as not granted. Example: mandatory CAMERA granted and
                // optional LOCATION denied reports success with [CAMERA].
                if (grantResults.getOrNull(permissions.indexOf(it)) == PackageManager.PERMISSION_GRANTED) {
                    grantedPermissions.add(it)
                } else if (request.mandatoryPermissions.contains(it)) {
                    isRequestSuccessful = false
                }
            }
            if (isRequestSuccessful) {
                request.listener.onPermissionRequestSuccess(requestCode, grantedPermissions)
            } else {
                request.listener.onPermissionRequestFailure(requestCode, grantedPermissions)
            }
            requestMap.remove(requestCode)
            // Runs after every handled result, granted or not.
            deviceHelper.postDeviceInfoIfDataChanged()
            return true
        }

        // False tells the caller the code was not one of this handler's requests.
        return false
    }

    open fun request(
            activity: Activity,
            requestCode: Int,
            listener: PermissionRequestListener,
            mandatoryPermissions: List<String>,
            optionalPermissions: List<String>? = null
    ) {
        val request = PermissionRequest(requestCode, listener, mandatoryPermissions, optionalPermissions.orEmpty())
        requestMap[requestCode] = request
        permissionsWrapper.requestPermissions(activity, request.allPermissions.toTypedArray(), requestCode)
    }

    open fun showPermissionsMissingError(activity: Activity, permissions: List<String>, errorTitle: String? = null, errorText: String? = null, onCancelListener: DialogInterface.OnCancelListener? = null) {
        permissionsWrapper.showPermissionSettingsDialog(activity, permissions, onCancelListener, errorTitle, errorText)
    }

}
