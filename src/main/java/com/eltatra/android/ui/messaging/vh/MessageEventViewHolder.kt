/*
 * Base for message row view holders. It keeps the click listener for subclasses and binds what
 * every row shares: the event as the item view's tag, and the timestamp text.
 */
package com.eltatra.android.ui.messaging.vh

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.eltatra.android.R
import com.eltatra.android.ui.messaging.OnMessageEventClickListener
import com.eltatra.android.ui.messaging.presentation.MessageThreadPresentation

import kotlinx.android.extensions.LayoutContainer

abstract class MessageEventViewHolder(
    itemView: View,
    val onEventClickListener: OnMessageEventClickListener
) : RecyclerView.ViewHolder(itemView), LayoutContainer {
    /**
     * containerView is always itemView, so view lookups here and in subclasses search only this
     * row.
     */
    override val containerView: View get() = itemView

    open fun bind(eventPresentation: MessageThreadPresentation) {
        itemView.tag = eventPresentation.event
        // Layouts without a timestamp view skip the text. Subclasses that override bind need to
        // call this to keep the tag set.
        if (containerView?.findViewById<TextView>(R.id.timestamp) != null) {
            containerView?.findViewById<TextView>(R.id.timestamp)?.text = eventPresentation.timestamp
        }
    }
}
