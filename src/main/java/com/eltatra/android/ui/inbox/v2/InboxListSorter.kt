/*
 * Orders inbox rows and date headers for a SortedList and forwards its changes to the adapter.
 * compare reads adapter.sortOrder on every call. In "date" mode it sorts ascending by start time;
 * in any other mode it sorts descending by most recent activity. In "activity" mode a "Toggle"
 * header is pinned first, and on equal dates items are placed before a header. onInserted also
 * refreshes the row after the insert point and scrolls to the top when an item is inserted at the
 * front.
 */
package com.eltatra.android.ui.inbox.v2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedListAdapterCallback

import com.eltatra.api.dates.DateBase
import com.eltatra.api.models.InboxItem

class InboxListSorter(val recyclerView: RecyclerView?,
                      val adapter: InboxAdapter,
                      val layoutManager: LinearLayoutManager
) : SortedListAdapterCallback<Any>(adapter) {

    /**
     * Throws on any item that is neither an InboxItem nor a Header, so only those two types may
     * enter the list.
     */
    private fun findRecentActivityDateTime(item: Any): DateBase {
        return when (item) {
            is InboxItem -> {
                item.mostRecentEventTime
            }
            is Header -> {
                item.date
            }
            else -> {
                throw RuntimeException("Unknown item type")
            }
        }
    }

    private fun findSortDate(item: Any): DateBase {
        return if ("date" == adapter.sortOrder) {
            findStartDateTime(item)
        } else {
            findRecentActivityDateTime(item)
        }
    }

    private fun findStartDateTime(item: Any): DateBase {
        return when (item) {
            is InboxItem -> {
                InboxItem.findStart(item)
            }
            is Header -> {
                item.date
            }
            else -> {
                throw RuntimeException("Unknown item type")
            }
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    /**
     * InboxItems match by url and Headers by desc, so an updated copy of the same conversation is
     * treated as the same row.
     */
    override fun areItemsTheSame(item1: Any, item2: Any): Boolean {
        return when {
            item1 === item2 -> {
                true
            }
            item1 is InboxItem && item2 is InboxItem -> {
                item1.url == item2.url
            }
            item1 is Header && item2 is Header -> {
                item1.desc == item2.desc
            }
            else -> {
                false
            }
        }
    }

    override fun compare(o1: Any, o2: Any): Int {
        if (o1 === o2) {
            return 0
        }

        val aSortTime = findSortDate(o1)
        val bSortTime = findSortDate(o2)

        // For example, starts on Monday and Tuesday put Monday first in "date" mode; in other
        // modes the later activity comes first.
        var order = if (adapter.sortOrder == "date") {
            aSortTime.compareTo(bSortTime)
        } else {
            bSortTime.compareTo(aSortTime)
        }

        // Only "activity" pins the Toggle header; in other non-date modes it sorts by its date
        // like any other header.
        if (adapter.sortOrder == "activity") {
            when {
                o1 is Header && o1.desc == "Toggle" -> {
                    order = -1
                }
                o2 is Header && o2.desc == "Toggle" -> {
                    order = 1
                }
                else -> {
                    // do nothing
                }
            }
        }

        // On equal dates, items come before a header, and two headers or two items tie.
        if (order == 0) {
            order = if (o1 is Header && o2 is Header) {
                0
            } else if (o1 is Header) {
                1
            } else if (o2 is Header) {
                -1
            } else {
                0
            }
        }

        return order
    }

    /**
     * While attached, and unless the insert is near the end, the row just after the insert point
     * is marked changed so it is rebound next to its new neighbour.
     */
    override fun onInserted(position: Int, count: Int) {
        if (layoutManager.isAttachedToWindow && position < adapter.itemCount - 2) {
            onChanged(position + 1, 1)
        }

        super.onInserted(position, count)

        // An insert at the top scrolls there so the newest row is visible.
        if (position == 0) {
            recyclerView?.scrollToPosition(position)
        }
    }
}
