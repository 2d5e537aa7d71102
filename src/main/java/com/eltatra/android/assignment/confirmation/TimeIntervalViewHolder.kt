/*
 * Binds one row of a horizontal date-and-time chooser. The row's title is the date formatted
 * relative to today, its subtitle is a short day description, and when the time is a range it also
 * shows a start–end line. The adapter passes in whether the row is last and whether it is
 * selected; the holder uses these to set the end margin and background. A click reports the row's
 * position back through the optional callback.
 */
package com.eltatra.android.assignment.confirmation

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.R
import com.eltatra.android.ui.models.TimeItem
import com.eltatra.android.utils.RoverTextUtils
import com.eltatra.android.utils.date.DisplayFormat
import com.eltatra.android.utils.date.Relative
import com.eltatra.android.utils.date.UIDates
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.dates.SimpleTimeI
import com.eltatra.api.dates.SimpleTimeRange
import com.eltatra.api.search.Days
import kotlin.Pair

class TimeIntervalViewHolder(
    private val view: View,
    private val uiDates: UIDates,
    private val onItemClicked: ((Int) -> Unit)? = null
) :
    RecyclerView.ViewHolder(view) {

    fun bind(
        data: Pair<ShortDate, SimpleTimeI>,
        isLast: Boolean,
        isSelected: Boolean,
        position: Int
    ) {
        val titleView = view.findViewById<TextView>(com.eltatra.android.R.id.title)
        titleView.text = uiDates.format(data.first, DisplayFormat.DateShort, Relative.Today)
        val subtitleView = view.findViewById<TextView>(com.eltatra.android.R.id.subtitle)
        subtitleView.text =
            RoverTextUtils.getShortDayDescription(view.context, Days.fromShortDate(data.first))

        // Only a SimpleTimeRange fills the times text; any other SimpleTimeI leaves that view
        // unchanged.
        if (data.second is SimpleTimeRange) {
            val startTime = (data.second as SimpleTimeRange).startTime
            // Each endpoint is turned into display text by building a TimeItem from it with a null
            // first argument and reading its description.
            val startDesc = TimeItem.forSimpleTime(null, startTime).description
            val endTime = (data.second as SimpleTimeRange).endTime
            val endDesc = TimeItem.forSimpleTime(null, endTime).description
            view.findViewById<TextView>(com.eltatra.android.R.id.times).text = view
                .context.resources.getString(
                    com.eltatra.android.R.string.start_end_time_grooming_row,
                    startDesc, endDesc
                )
        }

        // Every row except the last gets a sixteen_dp end margin as spacing, and the last gets
        // zero. Both branches write marginEnd because holders are reused, so a margin from an
        // earlier position would otherwise stay.
        if (!isLast) {
            val marginLayoutParams = (view.layoutParams as RecyclerView.LayoutParams)
            marginLayoutParams.apply {
                this.marginEnd = view.context.resources.getDimensionPixelOffset(R.dimen.sixteen_dp)
            }
            view.layoutParams = marginLayoutParams
        } else {
            val marginLayoutParams = (view.layoutParams as RecyclerView.LayoutParams)
            marginLayoutParams.marginEnd = 0
            view.layoutParams = marginLayoutParams
        }

        // The selected row gets the green box and all others the gray box; both are set on every
        // bind for the same reuse reason.
        if (isSelected) {
            view.background =
                ContextCompat.getDrawable(view.context, R.drawable.extra_light_green_box)
        } else {
            view.background =
                ContextCompat.getDrawable(view.context, R.drawable.extra_light_gray_box)
        }

        // The click reports the position captured at bind time. If there is no callback, the click
        // does nothing.
        view.setOnClickListener {
            onItemClicked?.invoke(position)
        }
    }
}
