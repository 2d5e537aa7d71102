/*
 * Feeds the today dashboard list. updateItems puts a title row in front of the service rows, adds
 * an empty-state row when there are none and adds a footer, then submits the list for diffing.
 * View types are layout ids, and onCreateViewHolder maps each one to its holder. The adapter keeps
 * its own items copy for view types, binding and clicks, and replaces it once a submit commits.
 */
package com.eltatra.android.ui.dashboard.today

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.eltatra.android.R
import com.eltatra.android.config.Config
import com.eltatra.android.ui.dashboard.EventHandler
import com.eltatra.android.ui.widgets.InfoCardView
import com.eltatra.android.ui.widgets.InfoCardViewPresentation
import com.eltatra.android.utils.date.UIDates
import com.eltatra.api.dates.LongDate

class TodayDashboardAdapter(
    private val uiDates: UIDates,
    private val callback: EventHandler,
    private var lastUpdate: LongDate,
    private var infoCardViewPresentation: InfoCardViewPresentation,
    private val config: Config)
    :
    ListAdapter<RecyclerViewItem, TodayDashboardViewHolder>(diffCallback) {

    /**
     * Holds the rows of the last list committed by updateItems. View types are read from this
     * list.
     */
    private var items = ArrayList<RecyclerViewItem>()

    /**
     * Counts the committed list. items becomes that same list in the commit callback, so the two
     * agree once a submit completes.
     */
    override fun getItemCount(): Int {
        return currentList.size
    }

    /**
     * Kind checks come before position checks. With two services the rows are [title, s1, s2,
     * footer]: 0 is the header, 1 and 2 are item views, 3 is last-checked. With none they are
     * [title, CalendarUpdateItem, footer]: 1 is the calendar row.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items[position] is SittersAwayItem -> R.layout.info_card_view
            items[position] is CalendarUpdateItem -> R.layout.calendar_update_item
            position == 0 -> R.layout.today_header_list_item
            items.size - 1 == position -> R.layout.today_last_checked
            else -> R.layout.today_item_view
        }
    }

    fun updateItems(
        presentationItems: List<RecyclerViewItem>,
        lastUpdate: LongDate,
        showBookings: Boolean,
        areAllActiveServicesAway: Boolean) {
        // Stored before submitting, so the footer binds with the new date.
        this.lastUpdate = lastUpdate
        val newItems = ArrayList<RecyclerViewItem>().apply {
            addAll(presentationItems)
        }

        // Every element must be a TodayItemPresentation, or the cast throws ClassCastException.
        val serviceItems = ArrayList<TodayItemPresentation>(presentationItems.size)
        presentationItems.forEach {
            serviceItems.add(it as TodayItemPresentation)
        }

        newItems.add(0, TodayTitleViewPresentation(serviceItems, showBookings))

        // Only an empty list gets a placeholder row, which getItemViewType then finds by its type.
        if (presentationItems.isEmpty()) {
            if (areAllActiveServicesAway) {
                newItems.add(SittersAwayItem())
            } else {
                newItems.add(CalendarUpdateItem())
            }
        }

        // Footer row with no data. Each call makes a new anonymous object, so under identity
        // equals DiffUtil treats it as a different item from the previous footer.
        newItems.add(object : RecyclerViewItem {})

        // items is swapped only after the diff commits, so any binding done in the meantime still
        // reads the previous rows.
        submitList(newItems) { items = newItems }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<RecyclerViewItem>() {
            override fun areItemsTheSame(oldItem: RecyclerViewItem,
                newItem: RecyclerViewItem): Boolean {
                // Because all service rows match, a changed service row is rebound in place when
                // areContentsTheSame finds it unequal.
                if (oldItem is TodayItemPresentation && newItem is TodayItemPresentation) {
                    // any two today item presentations count as the same item
                    return true
                }
                return oldItem.equals(newItem)
            }

            override fun areContentsTheSame(oldItem: RecyclerViewItem,
                newItem: RecyclerViewItem): Boolean = oldItem.equals(newItem)
        }
    }

    override fun onBindViewHolder(holder: TodayDashboardViewHolder, position: Int) {
        if (holder is TodayItemViewHolder) {
            holder.bind(items[position] as TodayItemPresentation) {
                // The position is read at click time, so the callback follows later list changes.
                // NO_POSITION means the row is gone or not yet laid out, and the click is dropped.
                val current = holder.adapterPosition
                if (current != RecyclerView.NO_POSITION) {
                    callback.handleCtaClick(items[current] as TodayItemPresentation)
                }
            }
        } else if (holder is TodayHeaderViewHolder) {
            // updateItems adds exactly one title row, so the header is bound once.
            items.filterIsInstance<TodayTitleViewPresentation>().forEach {
                holder.bind(it, callback::adHocClicked)
            }
        } else if (holder is LastCheckedViewHolder) {
            holder.bind(lastUpdate)
        } else if (holder is InfoCardViewHolder) {
            holder.bind(infoCardViewPresentation)
        } else {
            holder.bind()
        }
        // The listener is set on every row, but a click only acts on service rows. It reads the
        // holder's current adapter position.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val current = holder.adapterPosition
                if (current != RecyclerView.NO_POSITION && items[current] is TodayItemPresentation) {
                    callback.itemSelected(items[current] as TodayItemPresentation)
                }
            }
        })
    }

    /**
     * viewType is a layout id from getItemViewType. The info card view is built in code, and any
     * unmatched id falls through to the last-checked footer.
     */
    override fun onCreateViewHolder(parent: ViewGroup,
        viewType: Int): TodayDashboardViewHolder {
        return when (viewType) {
            R.layout.info_card_view -> {
                InfoCardViewHolder(InfoCardView(parent.context))
            }
            R.layout.calendar_update_item -> {
                CalendarUpdateViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.calendar_update_item, parent, false)
                )
            }
            R.layout.today_header_list_item -> {
                TodayHeaderViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.today_header_list_item, parent, false)
                    ,config)
            }
            R.layout.today_item_view -> {
                TodayItemViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.today_item_view, parent, false)
                )
            }
            else -> {
                LastCheckedViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.today_last_checked, parent,
                        false
                    ),
                    uiDates)
            }
        }
    }

}
