/*
 * Binds an InfoCardViewPresentation to the holder's view, but only when that view is an
 * InfoCardView. Any other view is left untouched.
 */
package com.eltatra.android.ui.dashboard.today

import android.view.View

import com.eltatra.android.ui.widgets.InfoCardView
import com.eltatra.android.ui.widgets.InfoCardViewPresentation

internal class InfoCardViewHolder(container: View) : TodayDashboardViewHolder(container) {

    override fun bind(presentationItem: InfoCardViewPresentation) {
        val view = itemView
        if (view is InfoCardView) {
            view.bind(presentationItem)
        }
    }
}
