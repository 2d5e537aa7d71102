/*
 * Shows a plain text message bubble whose timestamp is replaced by sending or failed labels while
 * the message is local. bind lets the base classes set the timestamp, saves that text, then fills
 * the avatar and the body. State changes rerender through updateView, which puts the saved
 * timestamp back once the message is neither in progress nor failed.
 */
package com.eltatra.android.ui.conversation.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.messaging.pending.PendingMessageStateTracker;
import com.eltatra.android.tracking.MediaUploadLogger;
import com.eltatra.android.ui.conversation.OnEventClickListener;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.Message;
import com.eltatra.api.models.conversation.Event;

public class TextBubbleViewHolder extends PendingMessageViewHolder implements View.OnClickListener {

    @Bind(R.id.text_content) TextView textContent;

    /**
     * Timestamp text as left by the superclass bind, kept so updateView can restore it.
     */
    private CharSequence boundTimestamp;

    public TextBubbleViewHolder(View v, OnEventClickListener onEventClickListener, MediaUploadLogger mediaUploadLogger) {
        super(v, onEventClickListener, mediaUploadLogger);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Casts assume the tag is an Event with Message content. The timestamp is replaced for
     * IN_PROGRESS and FAILED; other states restore what the superclass bind set.
     */
    private void updateView() {
        Message message = ((Message) ((Event)itemView.getTag()).content);
        textContent.setText(message.content);
        PendingMessageStateTracker.State state = getPendingState();
        if (state == PendingMessageStateTracker.State.IN_PROGRESS) {
            timestamp.setText(R.string.sending);
        } else if (state == PendingMessageStateTracker.State.FAILED) {
            timestamp.setText(R.string.failed);
        } else {
            timestamp.setText(boundTimestamp);
        }
    }

    @Override
    protected void onProgress(int pct) {
        // no-op
    }

    @Override
    protected void onStateChanged() {
        updateView();
    }

    @Override
    public void bind(Event event, Conversation conversation, String currentUserUrl) {
        super.bind(event, conversation, currentUserUrl);
        // Read after super.bind so it holds this event's time, and before updateView can overwrite
        // it with a status label.
        boundTimestamp = timestamp.getText();
        // Non-message content gets no avatar or text update.
        if (event.content instanceof Message) {
            Message message = (Message)event.content;
            bindAvatar(event, conversation, currentUserUrl, message.sender);
            updateView();
        }
    }

    @Override
    public void onClick(View v) {
        onEventClickListener.onEventClicked(itemView, (Event)itemView.getTag());
    }
}
