/*
 * Shows a list of payout line items in a RecyclerView. It inflates line_item_view for each row and
 * hands the item to PayoutViewHolder to bind.
 */
package com.eltatra.android.ui.assignment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.eltatra.android.R
import com.eltatra.api.models.LineItem

class InquiryPayoutAdapter : RecyclerView.Adapter<PayoutViewHolder>() {

    /**
     * Assigning a new list rebinds every row through notifyDataSetChanged. No diffing is done, so
     * even a small change redraws the whole list.
     */
    var lineItems: List<LineItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return lineItems.size
    }

    override fun onBindViewHolder(holder: PayoutViewHolder, position: Int) {
        holder.bind(lineItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayoutViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.line_item_view, parent, false)
        return PayoutViewHolder(view)
    }
}
