/*
 * Receives a handled request's outcome, both callbacks listing the permissions that were granted.
 */
package com.eltatra.android.permissions

interface PermissionRequestListener {

    fun onPermissionRequestSuccess(requestCode: Int, grantedPermissions: List<String>)

    fun onPermissionRequestFailure(requestCode: Int, grantedPermissions: List<String>)

}
