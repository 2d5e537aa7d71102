/*
 * Date divider row in a conversation. bind expects the event content to be a ShortDate, formats it
 * as a short date with relative wording and puts the text in the date view. The timestamp work
 * from the base class runs first.
 */
package com.eltatra.android.ui.conversation.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.RoverApplication;
import com.eltatra.android.ui.conversation.OnEventClickListener;
import com.eltatra.android.utils.date.DisplayFormat;
import com.eltatra.android.utils.date.Relative;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.conversation.Event;

import com.eltatra.android.R;

public class DateHeaderViewHolder extends EventViewHolder {

    @Bind(R.id.date)
    TextView dateView;

    private final UIDates uiDates;

    public DateHeaderViewHolder(View itemView, OnEventClickListener onEventClickListener) {
        super(itemView, onEventClickListener);
        uiDates = RoverApplication.component(itemView.getContext()).uiDates();
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Event event, Conversation conversation, String userUrl) {
        super.bind(event, conversation, userUrl);
        itemView.setTag(event);
        // Throws ClassCastException if this holder is given an event whose content is not a
        // ShortDate.
        ShortDate date = (ShortDate) event.content;
        // The formatted text replaces whatever a recycled row showed before.
        String dateString = uiDates.format(date, DisplayFormat.DateShort, Relative.YesTodayTom);
        dateView.setText(dateString);
    }

}
