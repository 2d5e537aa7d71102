/*
 * Routes Google Play services checks through the GoogleApiAvailability singleton as injectable
 * calls. isGooglePlayServicesAvailable returns a status code, isUserResolvableError tells whether
 * that code can be fixed by the user, and getErrorDialog builds the dialog for it.
 */
package com.eltatra.android.wrappers

import android.app.Activity
import android.app.Dialog
import android.content.Context

import javax.inject.Inject

import com.google.android.gms.common.GoogleApiAvailability

open class GoogleApiAvailabilityWrapper
@Inject
constructor() {

    fun getErrorDialog(activity: Activity, error: Int, code: Int): Dialog {
        // Passes null as the cancel listener, so dismissing the dialog by cancelling triggers no
        // callback here.
        return GoogleApiAvailability.getInstance().getErrorDialog(activity, error, code, null)
    }

    fun isGooglePlayServicesAvailable(context: Context): Int {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
    }

    open fun isUserResolvableError(resultCode: Int): Boolean {
        return GoogleApiAvailability.getInstance().isUserResolvableError(resultCode)
    }
}
