/*
 * Error consumer that logs each Throwable as a warning under ActiveVisitFragment's log tag.
 */
package com.eltatra.android.ui.dashboard.v2

import android.util.Log
import io.reactivex.functions.Consumer

internal object PetPhotosErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Log.w(ActiveVisitFragment.TAG, "Error getting initial presentation", e)
    }
}
