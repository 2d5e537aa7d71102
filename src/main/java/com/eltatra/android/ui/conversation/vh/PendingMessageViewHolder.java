/*
 * Base row for messages the local user is still sending: it follows upload progress and shows
 * cancel and retry controls when a send has failed. Each bind stops and replaces the progress
 * receiver for the new event, starts it for local events, and shows or hides the controls from the
 * pending state of the event stored as the view tag. One attach-state listener, added on the first
 * bind, stops the receiver when the row is detached and restarts it when the row is attached
 * again, so progress only flows while the row is in a window. Subclasses render progress and state
 * through the two abstract hooks.
 */
package com.eltatra.android.ui.conversation.vh;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Bind;

import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.android.conversation.LocalEvent;
import com.eltatra.android.messaging.pending.PendingMessageStateTracker;
import com.eltatra.android.messaging.services.MessageInTransitStatusReceiver;
import com.eltatra.android.tracking.MediaUploadLogger;
import com.eltatra.android.ui.conversation.OnEventClickListener;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.conversation.Event;
import com.eltatra.api.models.conversation.EventContentType;

public abstract class PendingMessageViewHolder extends AvatarEventViewHolder {

    /**
     * Receiver for the event that is currently bound; every bind replaces it, and it is null when
     * that event is not a LocalEvent.
     */
    private MessageInTransitStatusReceiver progressListener;

    private View.OnAttachStateChangeListener attachStateChangeListener;
    private Config config;

    /**
     * May be null; both media log helpers then return without logging.
     */
    private final MediaUploadLogger mediaUploadLogger;

    public PendingMessageViewHolder(View itemView, OnEventClickListener onEventClickListener, MediaUploadLogger mediaUploadLogger) {
        super(itemView, onEventClickListener);
        // Read once per holder and used only to check the debug flag in bind.
        config = RoverApplication.component(itemView.getContext()).config();
        this.mediaUploadLogger = mediaUploadLogger;
    }

    @Bind(R.id.cancel_retry_stub) ViewStub cancelRetryStub;
    /**
     * Filled when the stub is first inflated; both buttons stay null until a bind sees the FAILED
     * state.
     */
    @Nullable protected View cancelButton;
    @Nullable protected View retryButton;

    /**
     * Highest progress reported since the last bind; reset to 0 there so a recycled row does not
     * start from the old message's value.
     */
    private int lastProgressAmount;

    protected abstract void onProgress(int pct);

    protected abstract void onStateChanged();

    /**
     * Non-local events and a missing tag give null, so a server event never counts as failed.
     */
    @Nullable
    protected PendingMessageStateTracker.State getPendingState() {
        Event event = (Event)itemView.getTag();
        if (event instanceof LocalEvent) {
            return ((LocalEvent)event).getPendingState();
        } else {
            return null;
        }
    }

    protected void showOrHideCancelAndRetry() {
        PendingMessageStateTracker.State state = getPendingState();
        if (state == PendingMessageStateTracker.State.FAILED) {
            showCancelAndRetryUI();
        } else {
            hideCancelAndRetryUI();
        }
    }

    /**
     * Does nothing until setupProgressListener has made a receiver; listens by the pending message
     * URL of the local event now in the tag.
     */
    private void maybeStartListeningForProgress() {
        if (progressListener != null) {
            Event event = (Event)itemView.getTag();
            if (event instanceof LocalEvent) {
                progressListener.listenForMessageUpdates(itemView.getContext(), ((LocalEvent)event).pendingMessageUrl);
            }
        }
    }

    /**
     * The previous event's receiver is stopped before it is replaced, so a recycled row does not
     * keep reporting the old message's progress.
     */
    private void setupProgressListener(Event event) {
        if (progressListener != null) {
            progressListener.stop(itemView.getContext());
            progressListener = null;
        }
        lastProgressAmount = 0;
        if (event instanceof LocalEvent) {
            progressListener = new MessageInTransitStatusReceiver() {
                @Override
                public void progress(Intent intent, String pendingMessageUrl, int amount) {
                    // Progress only moves forward: reports of 40 and then 25 both pass 40 to
                    // onProgress.
                    if (amount > lastProgressAmount) {
                        lastProgressAmount = amount;
                    }
                    PendingMessageViewHolder.this.onProgress(lastProgressAmount);
                }
            };
        }
    }

    /**
     * Installs at most one listener per holder; it reads progressListener when each callback runs,
     * so it acts on whichever receiver the latest bind created.
     */
    private void setupAttachStateListener() {
        if (attachStateChangeListener == null) {
            attachStateChangeListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    maybeStartListeningForProgress();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Stops the receiver but keeps it, so attaching the row again can resume
                    // listening through maybeStartListeningForProgress.
                    if (progressListener != null) {
                        progressListener.stop(itemView.getContext());
                    }
                }
            };
            itemView.addOnAttachStateChangeListener(attachStateChangeListener);
            return;
        }
    }

    @Nullable
    private EventContentType getContentType() {
        Event event = (Event)itemView.getTag();
        if (event instanceof LocalEvent) {
            return ((LocalEvent)event).content_type;
        }
        return null;
    }

    /**
     * Falls back to an empty string when the row has no tagged event.
     */
    @NonNull
    private String getMediaAssetUrl() {
        Event event = (Event)itemView.getTag();
        if (event == null) {
            return "";
        } else {
            return event.url;
        }
    }

    /**
     * Logs a discarded failed upload only for image and video events; any other content type, or
     * null for a non-local event, logs nothing.
     */
    private void handleCancelMediaLogs() {
        if (mediaUploadLogger == null) {
            return;
        }

        String pendingImageUrl = getMediaAssetUrl();
        EventContentType contentType = getContentType();

        if (contentType == EventContentType.IMAGE) {
            mediaUploadLogger.imageDeletedFailedUpload(pendingImageUrl);
        }
        if (contentType == EventContentType.VIDEO) {
            mediaUploadLogger.videoDeletedFailedUpload(pendingImageUrl);
        }
    }

    /**
     * Uses the same image and video split as the cancel path, but records a retried upload.
     */
    private void handleRetryMediaLogs() {
        if (mediaUploadLogger == null) {
            return;
        }

        String pendingImageUrl = getMediaAssetUrl();
        EventContentType contentType = getContentType();

        if (contentType == EventContentType.IMAGE) {
            mediaUploadLogger.imageRetriedFailedUpload(pendingImageUrl);
        }
        if (contentType == EventContentType.VIDEO) {
            mediaUploadLogger.videoRetriedFailedUpload(pendingImageUrl);
        }
    }

    /**
     * A ViewStub can be inflated only once, so cancelButton doubles as the already-inflated
     * marker. The click handlers read the view tag when clicked, so they follow the row when it is
     * rebound.
     */
    private void showCancelAndRetryUI() {
        if (cancelButton == null) {
            cancelRetryStub.inflate();

            retryButton = itemView.findViewById(R.id.retry_button);
            retryButton.setOnClickListener(v -> {
                handleRetryMediaLogs();
                onEventClickListener.onRetryClicked(itemView, (Event)itemView.getTag());
            });

            cancelButton = itemView.findViewById(R.id.cancel_button);
            cancelButton.setOnClickListener(v -> {
                handleCancelMediaLogs();
                onEventClickListener.onCancelClicked(itemView, (Event)itemView.getTag());
            });
        }
        cancelButton.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.VISIBLE);
    }

    /**
     * Nothing to hide if the stub was never inflated.
     */
    private void hideCancelAndRetryUI() {
        if (cancelButton != null) {
            cancelButton.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(Event event, Conversation conversation, String currentUserUrl) {
        super.bind(event, conversation, currentUserUrl);
        setupAttachStateListener();
        setupProgressListener(event);
        maybeStartListeningForProgress();

        showOrHideCancelAndRetry();

        // Debug tint by pending state: yellow for IN_PROGRESS, red for FAILED, green for SUCCESS
        // and light gray for anything else; non-local events are set to transparent.
        if (config.isEnabled(FeatureFlag.MESSAGE_SENDING_DEBUG)) {
            if (event instanceof LocalEvent) {
                LocalEvent localEvent = (LocalEvent) event;
                switch (localEvent.getPendingState()) {
                    case IN_PROGRESS:
                        itemView.setBackgroundColor(Color.YELLOW);
                        break;
                    case FAILED:
                        itemView.setBackgroundColor(Color.RED);
                        break;
                    case SUCCESS:
                        itemView.setBackgroundColor(Color.GREEN);
                        break;
                    default:
                        itemView.setBackgroundColor(Color.LTGRAY);
                        break;
                }
            } else {
                itemView.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }
}
