/*
 * Shows one video message in a conversation: a thumbnail, a play overlay that reports clicks to
 * the event listener, and a label with a spinner that follow the message's pending-send state.
 * bind fills the avatar, thumbnail and label from the Event. The onProgress and onStateChanged
 * overrides redraw only the spinner and the label. The label and the click handler read the Event
 * from the item view's tag, so that tag must hold the bound Event.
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
import com.eltatra.android.messaging.pending.PendingMessageStateTracker;
import com.eltatra.android.tracking.MediaUploadLogger;
import com.eltatra.android.ui.conversation.OnEventClickListener;
import com.eltatra.android.ui.widgets.ViewHelper;
import com.eltatra.android.utils.UrlHelper;
import com.eltatra.android.utils.date.DisplayFormat;
import com.eltatra.android.utils.date.Relative;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.LogManager;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.VideoInfo;
import com.eltatra.api.models.conversation.Event;

public class VideoViewHolder extends PendingMessageViewHolder implements View.OnClickListener {

    private static final String TAG = VideoViewHolder.class.getSimpleName();

    @Bind(R.id.media)
    ImageView mediaImage;

    @Bind(R.id.play_overlay)
    View playOverlay;

    @Bind(R.id.loading_progress_bar)
    ProgressBar loadingSpinner;

    private final UIDates uiDates;

    public VideoViewHolder(final View itemView, OnEventClickListener listener, MediaUploadLogger mediaUploadLogger) {
        super(itemView, listener, mediaUploadLogger);

        uiDates = RoverApplication.component(itemView.getContext()).uiDates();

        // Must run before the spinner is touched below, because the bound fields stay null until
        // then.
        ButterKnife.bind(this, itemView);

        // The spinner starts out indeterminate until a progress value arrives.
        loadingSpinner.setIndeterminate(true);
    }

    private void loadThumbnail(final VideoInfo video) {
        final RoverActivity roverActivity = ViewHelper.getRoverActivity(itemView);
        // Glide.with rejects a destroyed activity, so no thumbnail is loaded once the host is
        // gone.
        if (!roverActivity.isDestroyed())
            Glide.with(roverActivity).load(UrlHelper.fixUriString(video.thumbnail_url)).into(mediaImage);
    }

    private void updateLabelView() {
        final PendingMessageStateTracker.State state = getPendingState();
        if (state == PendingMessageStateTracker.State.IN_PROGRESS) {
            timestamp.setText(R.string.sending);
            loadingSpinner.setVisibility(View.VISIBLE);
        } else if (state == PendingMessageStateTracker.State.FAILED) {
            timestamp.setText(R.string.failed);
            loadingSpinner.setVisibility(View.GONE);
        } else {
            // Any state other than IN_PROGRESS or FAILED, null included, falls through to showing
            // the sent date.
            final Event event = (Event) itemView.getTag();
            final String content = uiDates.format(
                    event.getSentDate(), DisplayFormat.DateShortWithTime, Relative.YesTodayTom);

            timestamp.setText(content);
            loadingSpinner.setVisibility(View.GONE);
        }
    }

    private void updateProgressView(int progress) {
        if (getPendingState() == PendingMessageStateTracker.State.IN_PROGRESS) {
            loadingSpinner.setVisibility(View.VISIBLE);
            // Near the end the bar switches to a plain spinner: 97 spins without a value, while 50
            // shows a bar filled to 50.
            if (progress >= 96) {
                loadingSpinner.setIndeterminate(true);
            } else {
                loadingSpinner.setIndeterminate(false);
                loadingSpinner.setProgress(progress);
            }
        } else {
            loadingSpinner.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(Event event, Conversation conversation, String userUrl) {
        LogManager.d(TAG, "bind");
        super.bind(event, conversation, userUrl);

        // A non-video event in this holder fails here with a ClassCastException.
        final VideoInfo video = (VideoInfo) event.content;

        bindAvatar(event, conversation, userUrl, video.uploaded_by);

        loadThumbnail(video);
        updateLabelView();

        playOverlay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Reads the Event at click time, so a recycled holder reports the event it currently
        // shows.
        onEventClickListener.onEventClicked(itemView, (Event) itemView.getTag());
    }

    @Override
    protected void onProgress(int percentComplete) {
        updateProgressView(percentComplete);
    }

    @Override
    protected void onStateChanged() {
        updateLabelView();
    }
}
