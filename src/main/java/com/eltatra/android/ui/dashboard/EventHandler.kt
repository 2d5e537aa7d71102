/*
 * Callbacks a dashboard list uses to report item selection, call-to-action taps and ad hoc clicks.
 */
package com.eltatra.android.ui.dashboard

import com.eltatra.android.ui.dashboard.today.TodayItemPresentation

interface EventHandler {
    fun itemSelected(todayItemPresentation: TodayItemPresentation)
    fun handleCtaClick(todayItem: TodayItemPresentation)
    fun adHocClicked()
}
