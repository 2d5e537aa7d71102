/*
 * Shows a booking request event in the system message layout: the request's title and status fill
 * the two texts, and each text is hidden when empty. The button bar is always hidden.
 */
package com.eltatra.android.ui.conversation.vh;

import android.view.View;
import android.widget.TextView;

import com.eltatra.android.R;
import com.eltatra.android.ui.conversation.OnEventClickListener;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.Request;
import com.eltatra.api.models.conversation.Event;

/**
 * Row for a booking request event, shown in the system message layout: the request title as the
 * title, its status as the message. It has no buttons.
 */
public class RequestViewHolder extends EventViewHolder {

    private final TextView title;
    private final TextView message;
    private final View buttonBar;

    public RequestViewHolder(View itemView, OnEventClickListener onEventClickListener) {
        super(itemView, onEventClickListener);
        title = itemView.findViewById(R.id.title);
        message = itemView.findViewById(R.id.message);
        buttonBar = itemView.findViewById(R.id.button_bar);
    }

    @Override
    public void bind(Event event, Conversation conversation, String userUrl) {
        super.bind(event, conversation, userUrl);
        // Content of any other type counts as no request, so both texts come out empty and hidden.
        Request request = event.content instanceof Request ? (Request) event.content : null;
        title.setText(request != null ? request.title : null);
        // A TextView stores a null text as empty, so the length check also hides the title when
        // the request or its title is null.
        title.setVisibility(title.getText().length() > 0 ? View.VISIBLE : View.GONE);
        message.setText(request != null ? request.status : null);
        message.setVisibility(message.getText().length() > 0 ? View.VISIBLE : View.GONE);
        // The button bar is optional in the layout and is hidden only when it is found.
        if (buttonBar != null) {
            buttonBar.setVisibility(View.GONE);
        }
    }
}
