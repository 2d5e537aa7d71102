/*
 * Base RecyclerView holder for conversation events. The constructor takes UIDates from the
 * application component, binds the annotated views and keeps the click listener. bind stores the
 * event as the item view's tag, which subclasses and click handlers read back later, and writes
 * the sent date into the timestamp when the layout has one. getContainerView hands the item view
 * to Kotlin's layout container so that view lookups go through it.
 */
package com.eltatra.android.ui.conversation.vh;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.ui.conversation.OnEventClickListener;
import com.eltatra.android.utils.date.DisplayFormat;
import com.eltatra.android.utils.date.Relative;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.conversation.Event;

import kotlinx.android.extensions.LayoutContainer;

public abstract class EventViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {

    protected final OnEventClickListener onEventClickListener;
    @Nullable
    @Bind(R.id.timestamp)
    TextView timestamp;
    private final UIDates uiDates;

    public EventViewHolder(View itemView, OnEventClickListener mListener) {
        super(itemView);
        uiDates = RoverApplication.component(itemView.getContext()).uiDates();
        ButterKnife.bind(this, itemView);
        this.onEventClickListener = mListener;
    }

    public void bind(Event event, Conversation conversation, String userUrl) {
        // Subclasses and click handlers read the bound event back from this tag instead of keeping
        // their own field.
        itemView.setTag(event);
        if (timestamp != null) {
            // Shows both date and time of sending, with relative wording.
            String dateString = uiDates.format(event.getSentDate(), DisplayFormat.DateShortWithTime, Relative.YesTodayTom);
            timestamp.setText(dateString);
        }
    }


    @NonNull
    @Override
    public View getContainerView() {
        return itemView;
    }
}
