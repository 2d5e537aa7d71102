/*
 * Renders a text message row from the event stored in the item view's tag. That event is either a
 * locally created MessageLocalEvent or a MessageEvent. After the base bind and avatar, updateView
 * fills in the text, sets the sending or failed label and sizes the row. onStateChanged runs the
 * same update again. For local events the pending state is read from the event itself, while for
 * other events it is read from the holder's pendingState.
 */
package com.eltatra.android.ui.messaging.vh

import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.R
import com.eltatra.android.messaging.MessageLocalEvent
import com.eltatra.android.messaging.pending.PendingMessageStateTracker
import com.eltatra.android.tracking.MediaUploadLogger
import com.eltatra.android.ui.messaging.OnMessageEventClickListener
import com.eltatra.android.ui.messaging.presentation.MessageThreadPresentation
import com.eltatra.android.ui.views.extension.gone
import com.eltatra.android.ui.views.extension.visible
import com.eltatra.api.models.messaging.MessageEvent
import com.eltatra.api.models.messaging.MessageV2

class MessageTextBubbleViewHolder(
    itemView: View,
    onMessageEventClickListener: OnMessageEventClickListener,
    mediaUploadLogger: MediaUploadLogger? = null
    ) :
    PendingMessageViewHolderV2(itemView, onMessageEventClickListener, mediaUploadLogger), View.OnClickListener {
    override fun bind(eventPresentation: MessageThreadPresentation) {
        super.bind(eventPresentation)
        bindAvatar(eventPresentation)
        updateView()
    }

    private fun updateView() {
        // Local events are always shown full width, even when their text is blank.
        if (itemView.tag is MessageLocalEvent<*>) {
            val event = itemView.tag as MessageLocalEvent<*>
            itemView.visible()
            // The size is reset because a recycled view may still carry the 0 by 0 params set for
            // a blank message.
            itemView.layoutParams = RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            // The content is cast to MessageV2, and a null text inside it leaves the TextView
            // empty.
            val content = (event.content as MessageV2).content
            containerView.findViewById<TextView>(R.id.text_content).text = content
            if (event.pendingState == PendingMessageStateTracker.State.IN_PROGRESS) {
                containerView.findViewById<TextView>(R.id.timestamp).setText(R.string.sending)

            } else if (event.pendingState == PendingMessageStateTracker.State.FAILED) {
                // States other than IN_PROGRESS and FAILED leave the timestamp text as it already
                // was.
                containerView.findViewById<TextView>(R.id.timestamp).setText(R.string.failed)
            }

        } else if (itemView.tag is MessageEvent<*>) {
            val event = (itemView.tag as MessageEvent<*>)
            val content = (event.content as MessageV2).content
            containerView.findViewById<TextView>(R.id.text_content).text = content
            if (pendingState == PendingMessageStateTracker.State.IN_PROGRESS) {
                containerView.findViewById<TextView>(R.id.timestamp).setText(R.string.sending)
            } else if (pendingState == PendingMessageStateTracker.State.FAILED) {
                containerView.findViewById<TextView>(R.id.timestamp).setText(R.string.failed)
            }
            // Blank messages collapse to an empty row
            content?.also {
                // For example, text of three spaces is blank, so the row is hidden and given 0 by
                // 0 params. Text of "hi" restores MATCH_PARENT width and WRAP_CONTENT height. A
                // null text skips both branches and keeps whatever visibility and size the view
                // had.
                if (it.isNotBlank()) {
                    itemView.visible()
                    itemView.layoutParams = RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                } else {
                    itemView.gone()
                    itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
            }
        }
    }

    override fun onClick(view: View) {
        // The tag is cast to MessageEvent, and the clicked view is not passed on; itemView is
        // passed instead.
        onEventClickListener.onEventClicked(itemView, itemView.tag as MessageEvent<*>)
    }

    override fun onStateChanged() {
        updateView()
    }

    /**
     * Text rows have no upload progress to show, so progress values are ignored.
     */
    override fun onProgress(progress: Int) {

    }

}
