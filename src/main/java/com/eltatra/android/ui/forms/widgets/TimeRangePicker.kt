/*
 * A detail line that opens a time range dialog and remembers the chosen range. setup must run
 * before show, because show reads the title, minute step and callback from the stored
 * presentation. Each selection updates timeRange and is then passed on to the presentation's
 * callback.
 */
package com.eltatra.android.ui.forms.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.fragment.app.FragmentActivity

import com.eltatra.android.ui.forms.dialogs.TimeRangeDialog
import com.eltatra.android.ui.widgets.DetailLineView
import com.eltatra.api.dates.SimpleTime
import com.eltatra.api.dates.SimpleTimeRange

class TimeRangePicker : DetailLineView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private lateinit var presentation: TimeRangePickerPresentation
    /**
     * Passed to the dialog as its minimumTime. It stays null unless a caller sets it.
     */
    var minimumTime: SimpleTime? = null
    private val frameTag = "TimeRangePicker"

    var timeRange: SimpleTimeRange? = null

    fun setup(presentation: TimeRangePickerPresentation) {
        this.presentation = presentation
    }

    fun show() {
        // This throws ClassCastException unless the view was inflated with a FragmentActivity
        // context.
        val activity = context as FragmentActivity

        // The dialog opens on the last selected range, or on a range the caller preset, and
        // cancelling changes nothing.
        TimeRangeDialog(
            activity,
            presentation.titleText,
            onSelectCallback = { timeRange ->
                this.timeRange = timeRange
                presentation.callback(timeRange)
            },
            onCancelCallback = {
            },
            timeRange = this.timeRange,
            minutesIncrement = presentation.timeInterval,
            minimumTime = minimumTime
        ).show(activity.supportFragmentManager, frameTag)
    }
}
