/*
 * Placeholder row. bind only tags the item view with the event and skips the base bind, so no
 * timestamp is formatted even if the layout has one.
 */
package com.eltatra.android.ui.conversation.vh;

import android.view.View;

import com.eltatra.android.ui.conversation.OnEventClickListener;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.conversation.Event;

public class LoadingViewHolder extends EventViewHolder {

    public LoadingViewHolder(View itemView, OnEventClickListener mListener) {
        super(itemView, mListener);
    }

    @Override
    public void bind(Event event, Conversation conversation, String userUrl) {
        itemView.setTag(event);
    }
}
