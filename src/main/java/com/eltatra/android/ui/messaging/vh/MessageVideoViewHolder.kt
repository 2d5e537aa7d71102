/*
 * Renders a video message row. After the base bind and avatar, it loads a thumbnail through Glide
 * from either of two content models, VideoInfo or MessageVideoInfo, and then sets the status text
 * and spinner from pendingState. Taps on the thumbnail and on the play overlay both reach onClick,
 * which passes on the row's tagged event. During an upload, onProgress switches the spinner
 * between a determinate percentage and an indeterminate spin, and onStateChanged reapplies the
 * status views.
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
import com.eltatra.api.models.MessageVideoInfo
import com.eltatra.api.models.VideoInfo
import com.eltatra.api.models.messaging.MessageEvent

class MessageVideoViewHolder(itemView: View,
                             onMessageEventClickListener: OnMessageEventClickListener,
                             mediaUploadLogger: MediaUploadLogger? = null
    ):
    PendingMessageViewHolderV2(itemView, onMessageEventClickListener, mediaUploadLogger), View.OnClickListener {
    override fun bind(eventPresentation: MessageThreadPresentation) {
        super.bind(eventPresentation)
        // Every bind starts the spinner as indeterminate. It becomes determinate only when
        // onProgress reports a value below 96 while the upload is in progress.
        containerView.findViewById<ProgressBar>(R.id.loading_spinner).isIndeterminate = true
        var content: Any? = eventPresentation.event.content
        bindAvatar(eventPresentation)
        // Content of any other type clears the thumbnail a reused row may still show.
        if (content is VideoInfo) {
            loadThumbnail(content as VideoInfo)
        } else if (content is MessageVideoInfo){
            loadThumbnail(content as MessageVideoInfo)
        } else {
            // The cast selects the VideoInfo overload, because only that overload has a branch
            // that clears the image view.
            loadThumbnail(null as VideoInfo?)
        }
        containerView.findViewById<ImageView>(R.id.media_image)?.setOnClickListener(this)
        // The status views are set before the overlay listener is attached. Neither step depends
        // on the other.
        updateView()
        containerView.findViewById<IconView>(R.id.play_overlay).setOnClickListener(this)
    }

    override fun onClick(view: View) {
        onEventClickListener.onEventClicked(itemView, itemView.tag as MessageEvent<*>)
    }


    private fun loadThumbnail(videoContent: VideoInfo?) {
        val activity: Activity = ViewHelper.getActivity(this.itemView)
        // Glide.with rejects a destroyed activity, so a row bound after its screen is gone loads
        // nothing.
        if (activity.isDestroyed()) return
        if (videoContent != null) {
            Glide.with(activity)
                .load(UrlHelper.fixUriString(videoContent.thumbnail_url))
                .into(containerView.findViewById<ImageView>(R.id.media_image))
        } else {
            Glide.with(activity).clear(containerView.findViewById<ImageView>(R.id.media_image))
        }
    }

    /**
     * This overload has no clearing branch, so a null argument leaves the image view as it was.
     */
    private fun loadThumbnail(videoContent: MessageVideoInfo?) {
        val activity: Activity = ViewHelper.getActivity(this.itemView)
        if (activity.isDestroyed()) return
        if (videoContent != null) {
            Glide.with(activity)
                .load(videoContent.thumbnailUrl?.let { UrlHelper.fixUriString(it) })
                .into(containerView.findViewById<ImageView>(R.id.media_image))
        }
    }

    /**
     * Unlike the image row, IN_PROGRESS here only shows the spinner and leaves whether it is
     * determinate to bind and onProgress. FAILED and other states hide the spinner, and only
     * IN_PROGRESS and FAILED change the timestamp text.
     */
    private fun updateView() {
        if (this.pendingState == PendingMessageStateTracker.State.IN_PROGRESS) {
            containerView.findViewById<TextView>(R.id.timestamp).setText(R.string.sending)
            containerView.findViewById<ProgressBar>(R.id.loading_spinner).setVisible(true)
        } else if (this.pendingState == PendingMessageStateTracker.State.FAILED) {
            containerView.findViewById<TextView>(R.id.timestamp).setText(R.string.failed)
            containerView.findViewById<ProgressBar>(R.id.loading_spinner).setVisible(false)
        } else {
            containerView.findViewById<ProgressBar>(R.id.loading_spinner).setVisible(false)
        }
    }

    override fun onStateChanged() {
        updateView()
    }

    override fun onProgress(progress: Int) {
        if (this.pendingState == PendingMessageStateTracker.State.IN_PROGRESS) {
            containerView.findViewById<ProgressBar>(R.id.loading_spinner).setVisible(true)
            // Near the end of the upload the spinner turns indeterminate
            if (progress >= 96) {
                containerView.findViewById<ProgressBar>(R.id.loading_spinner).isIndeterminate = true
            } else {
                containerView.findViewById<ProgressBar>(R.id.loading_spinner).isIndeterminate = false
                // For example, progress 40 turns the bar determinate and shows 40. Progress of 96,
                // 97 or 100 keeps it spinning instead, and that value is never written.
                containerView.findViewById<ProgressBar>(R.id.loading_spinner).progress = progress
            }
        } else {
            // Progress that arrives when no upload is in progress, such as after a failure, hides
            // the spinner instead of showing it.
            containerView.findViewById<ProgressBar>(R.id.loading_spinner).setVisible(false)
        }
    }
}
