/*
 * Consumes a count and hides the button's UI dot only when the count is exactly zero. A null or
 * nonzero count leaves the dot as it is.
 */
package com.eltatra.android.ui.dashboard.v2

import com.eltatra.android.ui.widgets.IconButton
import io.reactivex.functions.Consumer

internal class UndoPetEventsHandler(private val eventView: IconButton) : Consumer<Int> {
    override fun accept(integer: Int?) {
        if (integer != null && integer == 0) {
            eventView.showUiDot(false)
        }
    }
}
