/*
 * Shows a row with a calendar button and inflates its layout in the constructors. The caller must
 * call bind to give the button a click action. Until then, a tap on the button does nothing.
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
 * Inflates, configures and updates the user interface of a Today dashboard update calendar view.
 */
class TodayUpdateCalendarView : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.today_update_calendar_view, this)
    }

    /**
     * Each call replaces the button's earlier listener. The tapped button view is passed to the
     * lambda.
     */
    fun bind(listener: (View) -> Unit) {
        findViewById<TextView>(R.id.view_calendar_button).setOnClickListener {
            listener.invoke(it)
        }
    }
}
