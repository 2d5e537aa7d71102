package com.eltatra.android.wrappers

import android.app.Activity
import android.app.Dialog
import android.content.Context

import javax.inject.Inject

import u1.d_2

open class GoogleApiAvailabilityWrapper
@Inject
constructor() {

    fun getErrorDialog(activity: Activity, error: Int, code: Int): Dialog {
        return d_2.q().o(activity, error, code, null)
    }

    fun isGooglePlayServicesAvailable(context: Context): Int {
        return d_2.q().i(context)
    }

    // Only this method is open, so a subclass can override it but not the other two.
    open fun isUserResolvableError(resultCode: Int): Boolean {
        return d_2.q().m(resultCode)
    }
}
