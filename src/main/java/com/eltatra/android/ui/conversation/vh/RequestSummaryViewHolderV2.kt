/*
 * Binds a request summary row by passing the whole conversation to a custom summary view, together
 * with the hosting activity and that activity's date formatter.
 */
package com.eltatra.android.ui.conversation.vh

import android.view.View
import com.eltatra.android.R
import com.eltatra.android.ui.conversation.OnEventClickListener
import com.eltatra.android.ui.conversation.RequestSummaryViewV2
import com.eltatra.android.ui.widgets.ViewHelper
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.conversation.Event

class RequestSummaryViewHolderV2(itemView: View, onEventClickListener: OnEventClickListener) : EventViewHolder(itemView, onEventClickListener) {

  override fun bind(event: Event<*>, conversation: Conversation, userUrl: String) {
    val roverActivity = ViewHelper.getRoverActivity(itemView)
    // True only when the viewing user's URL matches the provider's URL; passed to the summary view
    // as the last setup argument.
    val isSitter = conversation.provider.url == userUrl

    itemView.tag = event
    itemView.findViewById<RequestSummaryViewV2>(R.id.request_summary).setup(conversation, roverActivity, roverActivity.uiDates, isSitter)
  }

}
