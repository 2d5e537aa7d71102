/*
 * View holder for the loading row: it exposes its content view, and its bind does nothing, so no
 * item data reaches the layout.
 */
package com.eltatra.android.ui.inbox.v2

import android.view.View

import com.eltatra.android.R
import com.eltatra.android.utils.date.UIDates
import com.eltatra.api.models.ApiKey

import javax.inject.Provider

class LoadingItemViewHolder(itemView: View) : InboxItemViewHolder(itemView) {

    override val contentView: View = itemView.findViewById(R.id.content)

    override fun bind(dataItem: Any, apiKey: Provider<ApiKey>, inboxAdapter: InboxAdapter,
                      uiDates: UIDates, isOwnerFlexibility: Boolean, isGroomingPhase2: Boolean) {}
}
