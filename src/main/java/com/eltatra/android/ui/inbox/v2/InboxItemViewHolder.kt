/*
 * Sealed base for inbox list holders: each subclass exposes its content view and fills itself in
 * bind from a data item plus the adapter, dates and flags.
 */
package com.eltatra.android.ui.inbox.v2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.utils.date.UIDates
import com.eltatra.api.models.ApiKey
import javax.inject.Provider

sealed class InboxItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract val contentView: View?
    abstract fun bind(
        dataItem: Any,
        apiKey: Provider<ApiKey>,
        inboxAdapter: InboxAdapter,
        uiDates: UIDates,
        isOwnerFlexibility: Boolean,
        isGroomingPhase2: Boolean
    )
}
