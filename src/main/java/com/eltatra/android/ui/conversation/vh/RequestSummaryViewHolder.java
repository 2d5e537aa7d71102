/*
 * Shows a summary of the whole conversation in one row, using the event only to store it as the
 * view tag.
 */
package com.eltatra.android.ui.conversation.vh;

import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.RoverActivity;
import com.eltatra.android.ui.conversation.OnEventClickListener;
import com.eltatra.android.ui.conversation.RequestSummaryView;
import com.eltatra.android.ui.widgets.ViewHelper;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.conversation.Event;

public class RequestSummaryViewHolder extends EventViewHolder {

    @Bind(R.id.summary_view) RequestSummaryView summaryView;

    public RequestSummaryViewHolder(View itemView, OnEventClickListener onEventClickListener) {
        super(itemView, onEventClickListener);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Event event, Conversation conversation, String currentUserUrl) {
        // Skips the superclass bind, so the tag is set here for code that reads it. The summary
        // takes its dates from the hosting activity, which is found through the item view.
        RoverActivity context = ViewHelper.getRoverActivity(itemView);
        itemView.setTag(event);
        summaryView.setup(conversation, context, context.getUiDates());
    }
}
