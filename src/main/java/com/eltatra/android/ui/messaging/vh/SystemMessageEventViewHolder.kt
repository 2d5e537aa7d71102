/*
 * Binds system messages: the title and body are shown only when they have non-blank text, and the
 * icon is loaded with Glide from the message's icon, or falls back to a bundled drawable when
 * there is none. Content that is not a SystemMessage leaves these views as they were.
 */
package com.eltatra.android.ui.messaging.vh

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.eltatra.android.R
import com.eltatra.android.ui.messaging.OnMessageEventClickListener
import com.eltatra.android.ui.messaging.presentation.MessageThreadPresentation
import com.eltatra.api.models.SystemMessage

class SystemMessageEventViewHolder(
    itemView: View,
    onMessageEventClickListener: OnMessageEventClickListener
) : MessageEventViewHolder(itemView, onMessageEventClickListener) {


    private fun setupFiledText(text: String?, view: TextView) {
        // Null, empty or whitespace-only text such as "  " hides the view with GONE so it takes no
        // space.
        if (text != null && !text.isBlank()) {
            view.visibility = View.VISIBLE
            view.text = text
        } else {
            view.visibility = View.GONE
        }
    }

    override fun bind(eventPresentation: MessageThreadPresentation) {
        super.bind(eventPresentation)
        val systemMessage = eventPresentation.event.content
        if (systemMessage is SystemMessage) {
            containerView.findViewById<TextView>(R.id.title).let {
                setupFiledText(systemMessage.title, it)
            }

            containerView.findViewById<TextView>(R.id.message).let {
                setupFiledText(systemMessage.body, it)
            }
            if (systemMessage.icon != null) {
                // Clearing the drawable first keeps a recycled view from showing the previous icon
                // while Glide loads the new one.
                containerView.findViewById<ImageView>(R.id.icon).setImageDrawable(null)
                Glide.with(containerView.findViewById<ImageView>(R.id.icon).context)
                    .load(systemMessage.icon)
                    .into(containerView.findViewById<ImageView>(R.id.icon))
            } else {
                // Also replaces any icon left from an earlier bind.
                containerView.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_quill)
            }
        }
    }
}
