/*
 * Renders an image message row. After the base bind, it turns on the indeterminate spinner, binds
 * the avatar and loads the image's icon URL into the media view through Glide, or clears that
 * view. It then hides the play overlay and sets the timestamp text and spinner from pendingState.
 * Taps on the image go to onEventClickListener with the event stored in the item view's tag.
 * onStateChanged runs the same status update again, while progress values leave the row unchanged.
 */
package com.eltatra.android.ui.messaging.vh

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.eltatra.android.R
import com.eltatra.android.messaging.pending.PendingMessageStateTracker
import com.eltatra.android.tracking.MediaUploadLogger
import com.eltatra.android.ui.messaging.OnMessageEventClickListener
import com.eltatra.android.ui.messaging.presentation.MessageThreadPresentation
import com.eltatra.android.ui.views.extension.setVisible
import com.eltatra.android.ui.widgets.IconView
import com.eltatra.android.ui.widgets.ViewHelper
import com.eltatra.android.utils.UrlHelper
import com.eltatra.api.models.conversation.ImageContent
import com.eltatra.api.models.messaging.MessageEvent

class MessageImageViewHolder(
    itemView: View,
    onMessageEventClickListener: OnMessageEventClickListener,
    mediaUploadLogger: MediaUploadLogger? = null
    ) :
    PendingMessageViewHolderV2(itemView, onMessageEventClickListener, mediaUploadLogger), View.OnClickListener {
    override fun bind(eventPresentation: MessageThreadPresentation) {
        super.bind(eventPresentation)
        containerView.findViewById<ProgressBar>(R.id.loading_spinner).isIndeterminate = true
        // The cast accepts null, so an event without content reaches loadThumbnail as null and
        // clears any image a recycled row still shows.
        val content = eventPresentation.event.content as ImageContent?
        bindAvatar(eventPresentation)
        loadThumbnail(content)
        containerView.findViewById<ImageView>(R.id.media_image)?.setOnClickListener(this)
        // The overlay is hidden on every bind, whatever state a reused view left it in.
        containerView.findViewById<IconView>(R.id.play_overlay).setVisible(false)
        updateView()
    }

    private fun updateView() {
        // IN_PROGRESS shows the sending label with an indeterminate spinner. FAILED shows the
        // failed label and hides the spinner. Any other state only hides the spinner and leaves
        // the timestamp text untouched.
        if (this.pendingState == PendingMessageStateTracker.State.IN_PROGRESS) {
            containerView.findViewById<TextView>(R.id.timestamp).setText(R.string.sending)
            containerView.findViewById<ProgressBar>(R.id.loading_spinner).isIndeterminate = true
            containerView.findViewById<ProgressBar>(R.id.loading_spinner).setVisible(true)
        } else if (this.pendingState == PendingMessageStateTracker.State.FAILED) {
            containerView.findViewById<TextView>(R.id.timestamp).setText(R.string.failed)
            containerView.findViewById<ProgressBar>(R.id.loading_spinner).setVisible(false)
        } else {
            containerView.findViewById<ProgressBar>(R.id.loading_spinner).setVisible(false)
        }
    }

    override fun onClick(view: View) {
        onEventClickListener.onEventClicked(itemView, itemView.tag as MessageEvent<*>)
    }

    private fun loadThumbnail(imageContent: ImageContent?) {
        val activity: Activity = ViewHelper.getActivity(this.itemView)
        // Glide.with rejects a destroyed activity, so a row bound after its screen is gone neither
        // loads nor clears.
        if (activity.isDestroyed()) return
        if (imageContent != null) {
            Glide.with(activity)
                .load(UrlHelper.fixUriString(imageContent.image.icon))
                .into(containerView.findViewById<ImageView>(R.id.media_image))
        } else {
            // Clearing cancels any pending load for this ImageView and drops the image it held.
            Glide.with(activity).clear(containerView.findViewById<ImageView>(R.id.media_image))
        }
    }

    override fun onStateChanged() {
        updateView()

    }

    /**
     * Image rows show only the indeterminate spinner, so progress values are ignored.
     */
    override fun onProgress(progress: Int) {

    }

}
