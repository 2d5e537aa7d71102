/*
 * Holds the date/time pairs for the chooser and tracks one selected index. Assigning dates redraws
 * every row. When a holder reports a click, the adapter stores that position as the selection,
 * redraws all rows so only that row shows as selected, and then forwards the position to the
 * optional onItemSelected callback.
 */
package com.eltatra.android.assignment.confirmation

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.utils.date.UIDates
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.dates.SimpleTimeI
import kotlin.Pair

class TimeSelectorAdapter(private val uiDates: UIDates, private val onItemSelected: ((Int) -> Unit)? = null): RecyclerView.Adapter<TimeIntervalViewHolder>() {
    var dates: List<Pair<ShortDate, SimpleTimeI>> = emptyList()
    @SuppressLint("NotifyDataSetChanged")
    set(value) {
        field = value
        notifyDataSetChanged()
    }

    /**
     * -1 means nothing has been picked; the value changes only when a row is clicked.
     */
    private var selected: Int = -1

    val selectedDate: Pair<ShortDate, SimpleTimeI>?
        get() {
            return dates[selected]
        }

    override fun getItemCount(): Int {
        return dates.size
    }

    override fun onBindViewHolder(holder: TimeIntervalViewHolder, position: Int) {
        // isLast is true only at the final index; for example, with 3 dates only position 2 gets
        // it.
        holder.bind(dates[position], dates.size - 1 == position, selected == position, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeIntervalViewHolder {
        return TimeIntervalViewHolder(
            LayoutInflater.from(parent.context).inflate(com.eltatra.android.R.layout.schedule_box, parent, false),
                uiDates
        ) {
            // A full refresh is needed so the previously selected row switches back to the gray
            // background.
            selected = it
            notifyDataSetChanged()
            onItemSelected?.invoke(it)
        }
    }
}
