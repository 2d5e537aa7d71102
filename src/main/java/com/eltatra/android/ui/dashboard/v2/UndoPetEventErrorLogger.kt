/*
 * Error consumer that logs a failed undo as a warning, with its Throwable, under
 * ActiveVisitFragment's tag.
 */
package com.eltatra.android.ui.dashboard.v2

import android.util.Log
import io.reactivex.functions.Consumer

internal object UndoPetEventErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Log.w(ActiveVisitFragment.TAG, "Error undoing event", e)
    }
}
