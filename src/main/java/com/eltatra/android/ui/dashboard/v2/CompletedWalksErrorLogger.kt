/*
 * An error consumer that logs only the throwable's message under the fragment's tag, without the
 * stack trace.
 */
package com.eltatra.android.ui.dashboard.v2

import com.eltatra.api.LogManager

import io.reactivex.functions.Consumer

internal object CompletedWalksErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        LogManager.e(ActiveVisitFragment.TAG, e.message)
    }
}
