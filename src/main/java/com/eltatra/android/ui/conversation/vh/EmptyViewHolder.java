/*
 * Row with no content of its own. Binding only does the base work of tagging the item view with
 * the event and filling the timestamp when the layout has one.
 */
package com.eltatra.android.ui.conversation.vh;

import android.view.View;

import com.eltatra.android.ui.conversation.OnEventClickListener;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.conversation.Event;

public class EmptyViewHolder extends EventViewHolder {

    public EmptyViewHolder(View itemView, OnEventClickListener mListener) {
        super(itemView, mListener);
    }

    @Override
    public void bind(Event event, Conversation conversation, String userUrl) {
        super.bind(event, conversation, userUrl);
    }

}
