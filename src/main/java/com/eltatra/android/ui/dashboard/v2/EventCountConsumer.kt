/*
 * Shows the icon's dot only when a positive count arrives. A zero or negative count leaves the dot
 * as it is and never hides it.
 */
package com.eltatra.android.ui.dashboard.v2

import com.eltatra.android.ui.widgets.IconButton

import io.reactivex.functions.Consumer

internal class EventCountConsumer(private val eventView: IconButton) : Consumer<Int> {

    override fun accept(count: Int) {
        if (count > 0) {
            eventView.showUiDot(true)
        }
    }
}
