/*
 * Shows a header row with the count of today's bookings and a button for an ad hoc booking. The
 * constructors inflate the layout into this view, so bind can find the child views. A null list
 * and an empty list show the same no-bookings text.
 */
package com.eltatra.android.ui.dashboard.today

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.eltatra.android.R
import com.eltatra.android.ui.FrameLayout

/**
 * Inflates, configures and updates the user interface of a Today dashboard title view.
 */
class TodayTitleView : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.today_title_view, this)
    }

    fun bind(
        titleViewPresentation: TodayTitleViewPresentation,
        listener: (View) -> Unit ) {

        findViewById<TextView>(R.id.today_booking_count).text =
            if (!titleViewPresentation.todayItems.isNullOrEmpty())
                // The count is list.size, passed into a format string, for example 3 items gives
                // 3. isNullOrEmpty lets the list be used here without a null check.
                context.getString(R.string.today_dashboard_bookings, titleViewPresentation.todayItems.size)
            else context.getString(R.string.today_dashboard_no_bookings)


        findViewById<TextView>(R.id.ad_hoc_booking_button).apply {
            // showBooking only toggles visibility. The click listener is attached either way and
            // passes the tapped view on to the caller.
            visibility = if (!titleViewPresentation.showBooking) View.GONE else View.VISIBLE
            setOnClickListener {
                listener.invoke(it)
            }
        }
    }
}
