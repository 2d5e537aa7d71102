package com.eltatra.android.ui.dashboard.today

import android.view.View

/**
 * ViewHolder for a [TodayItemPresentation] item
 *
 * @param container the view holder's container
 *
 */
class TodayItemViewHolder(container: View) : TodayDashboardViewHolder(container) {


    /**
     * Nothing is bound if itemView is not a TodayItemView. Taps are forwarded to the parameterless
     * callback.
     */
    override fun bind(presentationItem: TodayItemPresentation, startButtonClickedCallback: () -> Unit) {
        (itemView as? TodayItemView)?.bind(presentationItem, object : View.OnClickListener {
            override fun onClick(v: View?) {
                startButtonClickedCallback()
            }
        })
    }
}
