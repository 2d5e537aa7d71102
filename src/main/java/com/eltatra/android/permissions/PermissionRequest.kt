/*
 * Bundles one request's code, listener and permission lists, merging mandatory and optional
 * permissions into a set without duplicates.
 */
package com.eltatra.android.permissions

class PermissionRequest constructor(
        val requestCode: Int,
        val listener: PermissionRequestListener,
        val mandatoryPermissions: List<String>,
        optionalPermissions: List<String>
) {


    val allPermissions = mandatoryPermissions.union(optionalPermissions)

}
