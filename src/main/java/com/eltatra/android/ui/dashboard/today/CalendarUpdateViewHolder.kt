/*
 * Holder for the empty-list calendar row. It takes no data, so the adapter's no-argument bind
 * reaches it. The callback given to TodayUpdateCalendarView.bind sends the calendar navigation
 * analytics event, then opens MainActivity with targetScreen set to calendar.
 */
package com.eltatra.android.ui.dashboard.today

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.eltatra.android.MainActivity
import com.eltatra.android.R
import com.eltatra.android.tracking.AnalyticEvent

internal class CalendarUpdateViewHolder(val container: View) : TodayDashboardViewHolder(
    container
) {
    private fun showCalendar() {
        Intent(container.context, MainActivity::class.java).run {
            putExtras(Bundle().apply { putString("targetScreen", "calendar") })
            container.context.startActivity(this)
        }
    }

    override fun bind() {
        itemView.findViewById<TodayUpdateCalendarView>(R.id.today_update_calendar)
            .bind {
                AnalyticEvent(AnalyticEvent.Type.NavigationHomeTodayCalendar).send()
                showCalendar()
            }
    }
}
