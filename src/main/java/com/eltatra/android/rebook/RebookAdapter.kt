/*
 * Shows a mixed list of promotion and history items in a RecyclerView, picking a layout and view
 * holder from each item's class. ListAdapter diffs each submitted list with DIFF_CALLBACK, which
 * leaves identity and content checks to the items' own isSameAs and isContentEqualTo.
 * getItemViewType turns the item class into an int, and onCreateViewHolder turns that int into a
 * holder built with the shared presenter. onBindViewHolder then casts the item back to the type
 * that matches the holder.
 */
package com.eltatra.android.rebook

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.R
import com.eltatra.android.rebook.viewholder.HistoryViewHolder
import com.eltatra.android.rebook.viewholder.PromotionViewHolder
import javax.inject.Inject

class RebookAdapter @Inject constructor(private val layoutInflater: LayoutInflater,
                                        private val presenter: RebookPresenter) : ListAdapter<RebookPresentationItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private const val VIEW_TYPE_PROMO = 1
        private const val VIEW_TYPE_HISTORY = 2

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RebookPresentationItem>() {
            override fun areItemsTheSame(oldItem: RebookPresentationItem, newItem: RebookPresentationItem): Boolean {
                // Decides whether an old and a new item are the same row; DiffUtil calls
                // areContentsTheSame only for pairs that pass this check.
                return oldItem.isSameAs(newItem)
            }

            override fun areContentsTheSame(oldItem: RebookPresentationItem, newItem: RebookPresentationItem): Boolean {
                return oldItem.isContentEqualTo(newItem)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Classes are tested in this order, and the constant returned here is the viewType
            // that onCreateViewHolder receives.
            currentList[position] is RebookPromoPresentation -> {
                VIEW_TYPE_PROMO
            }
            currentList[position] is RebookHistoryPresentation -> {
                VIEW_TYPE_HISTORY
            }
            else -> {
                TODO("Unsupported view type | Ticket: https://issues.example/browse/AND-5542")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_PROMO -> PromotionViewHolder(presenter, layoutInflater.inflate(R.layout.rebook_promotion_view, parent, false))
            VIEW_TYPE_HISTORY -> HistoryViewHolder(presenter, layoutInflater.inflate(R.layout.rebook_history_view, parent, false))
            else -> {
                TODO("Unsupported view type | Ticket: https://issues.example/browse/AND-5542")
            }
        }
    }

    /**
     * The holder was created for this position's view type, so each cast matches its item; holders
     * of any other type are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PromotionViewHolder -> {
                holder.bind(currentList[position] as RebookPromoPresentation)
            }
            is HistoryViewHolder -> {
                // Unlike promotion rows, history rows also get the inflater at bind time.
                holder.bind(currentList[position] as RebookHistoryPresentation, layoutInflater)
            }
        }
    }


}
