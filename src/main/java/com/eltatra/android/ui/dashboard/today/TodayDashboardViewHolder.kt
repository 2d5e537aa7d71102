/*
 * Sealed base holder for dashboard rows, with one no-op bind overload per kind of data. Subclasses
 * override the overload they need, and the adapter picks which one to call by checking the
 * holder's type first.
 */
package com.eltatra.android.ui.dashboard.today

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.eltatra.android.ui.widgets.InfoCardViewPresentation
import com.eltatra.api.dates.LongDate

sealed class TodayDashboardViewHolder(container: View) : RecyclerView.ViewHolder(container) {

    open fun bind() {

    }

    open fun bind(presentationItem: TodayItemPresentation,
        startButtonClickedCallback: () -> Unit) {

    }

    open fun bind(presentationItems: List<TodayItemPresentation>) {
    }

    open fun bind(todayTitleViewPresentation: TodayTitleViewPresentation,
        startAdHocVisitCallback: () -> Unit) {
    }

    open fun bind(lastUpdate: LongDate) {
    }

    open fun bind(infoCardViewPresentation: InfoCardViewPresentation) {

    }

}
