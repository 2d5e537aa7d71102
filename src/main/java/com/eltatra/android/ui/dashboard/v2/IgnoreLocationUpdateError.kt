/*
 * Error consumer that discards every Throwable it receives without doing anything.
 */
package com.eltatra.android.ui.dashboard.v2

import io.reactivex.functions.Consumer

internal object IgnoreLocationUpdateError : Consumer<Throwable>{
    override fun accept(t: Throwable) {
        // Nothing to do
    }
}
