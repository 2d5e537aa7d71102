/*
 * Binds the today dashboard header row by giving the title presentation to the TodayTitleView
 * found by id, with a listener that forwards to startAdHocVisitCallback.
 */
package com.eltatra.android.ui.dashboard.today

import android.view.View

import com.eltatra.android.R
import com.eltatra.android.config.Config

internal class TodayHeaderViewHolder(val container: View, val config: Config) : TodayDashboardViewHolder(container) {
    override fun bind(todayTitleViewPresentation: TodayTitleViewPresentation, startAdHocVisitCallback: () -> Unit) {
        itemView.findViewById<TodayTitleView>(R.id.todayTitle).bind(todayTitleViewPresentation) { startAdHocVisitCallback() }
    }
}
