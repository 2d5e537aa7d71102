/*
 * Shows when the dashboard data was last updated. uiDates formats the date in its relative
 * last-updated form. The relative date part and the time part then fill the
 * today_dashboard_last_checked string in the row's text view.
 */
package com.eltatra.android.ui.dashboard.today

import android.view.View
import android.widget.TextView

import com.eltatra.android.R
import com.eltatra.android.utils.date.DisplayFormat
import com.eltatra.android.utils.date.Relative
import com.eltatra.android.utils.date.UIDates
import com.eltatra.api.dates.LongDate

internal class LastCheckedViewHolder(val container: View, val uiDates: UIDates)
    : TodayDashboardViewHolder(container) {
    override fun bind(lastUpdate: LongDate) {
        val scratch = lastUpdate.let {
            uiDates.formatScratch(
                it,
                DisplayFormat.DateShortWithDayFullAndTime,
                Relative.LastUpdated)
        }
        itemView.findViewById<TextView>(R.id.today_last_checked).apply {
            text = itemView.resources.getString(
                R.string.today_dashboard_last_checked,
                scratch.relativeDatePart,
                scratch.timePart
            )
        }
    }
}
