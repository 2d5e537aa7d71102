/*
 * Image message row that also tracks a pending upload. bind first runs the pending-message base
 * binding, then aligns the avatar by the content's sender, loads the thumbnail, routes image
 * clicks to the listener and draws the footer. State changes call onStateChanged, which redraws
 * the footer: IN_PROGRESS shows sending text with a spinner, FAILED shows failure text, and any
 * other state shows the sent date of the event held in the item view's tag. Progress values are
 * ignored.
 */
package com.eltatra.android.ui.conversation.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.eltatra.android.R;
import com.eltatra.android.RoverActivity;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.messaging.pending.PendingMessageStateTracker.State;
import com.eltatra.android.tracking.MediaUploadLogger;
import com.eltatra.android.ui.conversation.OnEventClickListener;
import com.eltatra.android.ui.widgets.ViewHelper;
import com.eltatra.android.utils.UrlHelper;
import com.eltatra.android.utils.date.DisplayFormat;
import com.eltatra.android.utils.date.Relative;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.conversation.Event;
import com.eltatra.api.models.conversation.ImageContent;

public class ImageViewHolder extends PendingMessageViewHolder implements View.OnClickListener {

    @Bind(R.id.media_image)
    ImageView mediaImage;
    @Bind(R.id.play_overlay)
    View playOverlay;
    @Bind(R.id.loading_spinner)
    ProgressBar loadingSpinner;
    @Bind(R.id.spacer)
    View spacer;

    UIDates uiDates;

    public ImageViewHolder(View itemView, OnEventClickListener onEventClickListener, MediaUploadLogger mediaUploadLogger) {
        super(itemView, onEventClickListener, mediaUploadLogger);
        uiDates = RoverApplication.component(itemView.getContext()).uiDates();
        ButterKnife.bind(this, itemView);
        // The overlay is hidden and the spinner set to indeterminate once, when the holder is
        // built.
        playOverlay.setVisibility(View.GONE);
        loadingSpinner.setIndeterminate(true);
    }

    private void loadThumbnail(ImageContent imageContent) {
        RoverActivity activity = ViewHelper.getRoverActivity(itemView);
        // Skips the load for a destroyed activity, because Glide rejects loads there.
        if (!activity.isDestroyed()) {
            Glide.with(activity)
                    .load(UrlHelper.fixUriString(imageContent.image.getIcon()))
                    .into(mediaImage);
        }
    }

    private void updateView() {
        State state = getPendingState();

        if (state == State.IN_PROGRESS) {
            //show the "sending" with animation instead of timestamp
            timestamp.setText(R.string.sending);
            loadingSpinner.setIndeterminate(true);
            loadingSpinner.setVisibility(View.VISIBLE);

        } else if (state == State.FAILED) {
            //show the failed text instead of timestamp, no spinner
            timestamp.setText(R.string.failed);
            loadingSpinner.setVisibility(View.GONE);

        } else {
            //show the timestamp, no spinner
            Event event = (Event) itemView.getTag();
            String dateString = uiDates.format(event.getSentDate(), DisplayFormat.DateShortWithTime, Relative.YesTodayTom);
            timestamp.setText(dateString);
            loadingSpinner.setVisibility(View.GONE);
        }

    }


    @Override
    public void bind(Event event, Conversation conversation, String userUrl) {
        super.bind(event, conversation, userUrl);
        ImageContent imageContent = (ImageContent) event.content;
        // The sender in the image content decides which side the bubble and avatar go on.
        bindAvatar(event, conversation, userUrl, imageContent.sender);
        loadThumbnail(imageContent);
        mediaImage.setOnClickListener(this);
        // Drawn last, so the pending state overrides the sent date written by the base bind.
        updateView();
    }

    @Override
    public void onClick(View v) {
        // The event is read from the tag at click time, so a recycled holder reports the event it
        // is bound to now.
        onEventClickListener.onEventClicked(itemView, (Event) itemView.getTag());
    }

    @Override
    protected void onProgress(int progress) {
        //we will just show a spinning loader for images and don't do anything on progress.
    }

    @Override
    protected void onStateChanged() {
        updateView();

    }
}
