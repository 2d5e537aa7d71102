/*
 * Proposal row whose whole item is clickable. After the base binding it sets a listener that
 * forwards the clicked view and the bound event.
 */
package com.eltatra.android.ui.conversation.vh;

import android.view.View;

import com.eltatra.android.ui.conversation.OnEventClickListener;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.conversation.Event;

public class MeetAndGreetProposeViewHolder extends EventViewHolder {

    public MeetAndGreetProposeViewHolder(View itemView, OnEventClickListener mListener) {
        super(itemView, mListener);
    }

    @Override
    public void bind(Event event, Conversation conversation, String userUrl) {
        super.bind(event, conversation, userUrl);

        // Replaced on each bind with a lambda that captures this bind's event, so a recycled row
        // reports its current event.
        itemView.setOnClickListener(v -> {
            onEventClickListener.onEventClicked(v, event);
        });

    }
}
