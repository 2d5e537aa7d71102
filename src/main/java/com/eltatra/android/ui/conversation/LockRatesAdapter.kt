/*
 * Shows one LockedServiceAddOnCell per booking add-on and pairs each add-on with the locked
 * service at the same index.
 */
package com.eltatra.android.ui.conversation

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.ui.views.LockedServiceAddOnCell
import com.eltatra.api.models.BookingAddOn
import com.eltatra.api.models.LockedServiceAddOn

class LockRatesAdapter(private val context: Context, private val lockedServices: List<LockedServiceAddOn?>, private val bookingAddOns: List<BookingAddOn?>): RecyclerView.Adapter<LockRatesAdapter.LockRatesViewHolder>() {

    /**
     * The count follows bookingAddOns alone. lockedServices must hold at least as many entries, or
     * binding throws IndexOutOfBoundsException. Null entries are passed to setInfo as they are.
     */
    override fun getItemCount() = bookingAddOns.size

    override fun onBindViewHolder(holder: LockRatesViewHolder, position: Int) {
        holder.view.setInfo(lockedServices[position], bookingAddOns[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LockRatesViewHolder {
        // Every row is the same cell, built in code from the adapter's context, so viewType is
        // ignored.
        val view = LockedServiceAddOnCell(context)
        return LockRatesViewHolder(view)
    }

    inner class LockRatesViewHolder(val view: LockedServiceAddOnCell) : RecyclerView.ViewHolder(view)

}
