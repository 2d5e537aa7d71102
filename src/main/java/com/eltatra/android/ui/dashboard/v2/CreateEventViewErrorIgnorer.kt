/*
 * An error consumer that swallows any throwable and does nothing else.
 */
package com.eltatra.android.ui.dashboard.v2

import io.reactivex.functions.Consumer

internal object CreateEventViewErrorIgnorer : Consumer<Throwable> {

    override fun accept(e: Throwable) {
    }

}
