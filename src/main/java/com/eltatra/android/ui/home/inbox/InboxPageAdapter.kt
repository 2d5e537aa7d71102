/*
 * Adapts a mixed list of InboxListCellType rows into three view types, each keyed by a CellType
 * ordinal that also supplies the layout to inflate. Listeners must be set before holders are
 * created: onCreateViewHolder passes the current lambdas into each holder, and later setter calls
 * don't reach existing holders. addItems inserts a page right after the first row.
 * onBindViewHolder picks item backgrounds by position, treating index 1 as the top and size minus
 * 2 as the bottom, which assumes one leading row and one trailing row around the items.
 */
package com.eltatra.android.ui.home.inbox

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.eltatra.android.R

class InboxPageAdapter : RecyclerView.Adapter<InboxCellViewHolder>() {

  private var items = mutableListOf<InboxListCellType>()
  private var sortingListener: (Int) -> Unit = {}
  private var itemClickListener: (Int) -> Unit = {}
  private var reviewClickListener: (Int) -> Unit = {}

  /**
   * Requires a non-empty list, because items[0] throws otherwise. Example: [S, A, L] with newItems
   * [B, C] becomes [S, B, C, A, L], so the new page goes before older items. Rows 1 and 2 are
   * reported as inserted, and row 3 (A) is reported as changed, because A left index 1 and its top
   * background must be recomputed.
   */
  fun addItems(newItems: List<InboxListCellType>) {
    (listOf(items[0]) + newItems + items.takeLast(items.size - 1))
      .apply {
        items.clear()
        items.addAll(this)
        notifyItemRangeInserted(1, newItems.size)
        notifyItemRangeChanged(newItems.size + 1, 1)
      }
  }

  fun getItemClickListener() = itemClickListener

  override fun getItemCount() = items.size

  /**
   * CellType ordinals serve as view-type ids, and onCreateViewHolder turns them back into CellType
   * with values()[viewType].
   */
  override fun getItemViewType(position: Int): Int {
    return when (items[position]) {
      is InboxListSorting -> CellType.Filter.ordinal
      is InboxListLoading -> CellType.ProgressBar.ordinal
      is InboxListItem -> CellType.ItemCell.ordinal
    }
  }

  /**
   * Returns the live list, not a copy; a caller that edits it must also notify the adapter.
   */
  fun getItems(): MutableList<InboxListCellType> {
    return items
  }

  fun getReviewClickListener() = reviewClickListener
  fun getSortingListener() = sortingListener
  fun setItemClickListener(itemClickListener: (Int) -> Unit) {
    this.itemClickListener = itemClickListener
  }

  /**
   * Keeps the caller's list by reference and rebinds every row.
   */
  fun setItems(value: MutableList<InboxListCellType>) {
    items = value
    notifyDataSetChanged()
  }

  fun setReviewClickListener(reviewClickListener: (Int) -> Unit) {
    this.reviewClickListener = reviewClickListener
  }

  fun setSortingListener(sortingListener: (Int) -> Unit) {
    this.sortingListener = sortingListener
  }

  override fun onBindViewHolder(holder: InboxCellViewHolder, position: Int) {
    // Example: with 5 rows, maxIndex is 3, the last item before the trailing row.
    val maxIndex = items.size - 2
    when (val item = items[position]) {
      is InboxListItem -> {
        if (holder is InboxItemViewHolder) {
          // Only the bottom item hides its divider.
          holder.bind(item, position, position != maxIndex)
        }
        // Background shape depends on where the cell sits in the list
        holder.itemView.setBackgroundResource(
          when (position) {
            // Index 1 is checked before maxIndex. With [S, A, L], A is at both, the single item
            // count gives inbox_item_all, and the bottom branch is never reached.
            1 -> {
              when (items.count { it is InboxListItem }) {
                1 -> R.drawable.inbox_item_all
                else -> R.drawable.inbox_item_top
              }
            }
            maxIndex -> R.drawable.inbox_item_bottom
            else -> R.drawable.inbox_item_middle
          }
        )
      }
      is InboxListLoading -> {
        if (holder is InboxLoaderViewHolder) {
          holder.bind(item.show)
        }
      }
      is InboxListSorting -> {
        if (holder is InboxSortingViewHolder) {
          holder.bind(item)
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxCellViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val type = CellType.values()[viewType]
    val view = inflater.inflate(type.layout, parent, false)
    return when (type) {
      CellType.Filter -> InboxSortingViewHolder(
        itemView = view,
        sortingListener = sortingListener
      )
      CellType.ProgressBar -> InboxLoaderViewHolder(view)
      CellType.ItemCell -> InboxItemViewHolder(view, itemClickListener, reviewClickListener)
    }
  }

  enum class CellType(@LayoutRes val layout: Int) {
    Filter(R.layout.toggle_bar),
    ItemCell(R.layout.inbox_listitem),
    ProgressBar(R.layout.inbox_progress_row),
  }
}
