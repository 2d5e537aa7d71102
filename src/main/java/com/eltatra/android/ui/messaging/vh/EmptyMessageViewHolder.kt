/*
 * Row holder for empty messages; it adds nothing, so only the base bind of tag and timestamp
 * applies.
 */
package com.eltatra.android.ui.messaging.vh

import android.view.View

import com.eltatra.android.ui.messaging.OnMessageEventClickListener

class EmptyMessageViewHolder(
    itemView: View,
    onEventClickListener: OnMessageEventClickListener
) : MessageEventViewHolder(itemView, onEventClickListener)
