/*
 * Draws message events that may still be sending from this device, and gives them retry and cancel
 * buttons when a send fails. On each bind it shows or hides those buttons, replaces the in-transit
 * status receiver with one for the newly bound event, and starts listening on that event's pending
 * message URL. An attach-state listener, added once per holder, stops the receiver when the view
 * leaves the window and starts it again when the view comes back. Progress is held at the highest
 * value seen and passed to subclasses through onProgress. All event data is read from
 * itemView.tag, which must hold a MessageEvent whenever these members run.
 */
package com.eltatra.android.ui.messaging.vh

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewStub
import android.widget.Button
import com.eltatra.android.R
import com.eltatra.android.messaging.MessageLocalEvent
import com.eltatra.android.messaging.pending.PendingMessageStateTracker
import com.eltatra.android.messaging.services.MessageInTransitStatusReceiver
import com.eltatra.android.tracking.MediaUploadLogger
import com.eltatra.android.ui.messaging.OnMessageEventClickListener
import com.eltatra.android.ui.messaging.presentation.MessageThreadPresentation
import com.eltatra.android.ui.views.extension.gone
import com.eltatra.android.ui.views.extension.visible
import com.eltatra.api.models.conversation.EventContentType
import com.eltatra.api.models.messaging.MessageEvent

/**
 * Extends the AvatarMessageEventViewHolder to support ui changes for messages that are still in the process of getting set
 */
abstract class PendingMessageViewHolderV2(
    itemView: View,
    onEventClickListener: OnMessageEventClickListener,
    private val mediaUploadLogger: MediaUploadLogger?
) : AvatarMessageEventViewHolder(itemView, onEventClickListener) {

    /**
     * Null until the first failed state inflates the cancel/retry stub, and it then keeps pointing
     * at the inflated button across rebinds.
     */
    private var retryButton: View? = null

    /**
     * Also serves as the marker that the stub was already inflated: showCancelAndRetryUI inflates
     * only while this is null, and hideCancelAndRetryUI does nothing while it is null.
     */
    private var cancelButton: View? = null

    /**
     * Highest progress reported for the bound event, reset to 0 on each bind; reports of 40, 30
     * and 55 reach onProgress as 40, 40 and 55.
     */
    private var lastProgressAmount: Int = 0

    /**
     * Null for events that are not MessageLocalEvent, so no progress is tracked for them.
     */
    private var progressListener: MessageInTransitStatusReceiver? = null
    private var attachStateChangeListener: View.OnAttachStateChangeListener? = null

    /**
     * EventContentType of the bound event if it is a pending local message, otherwise null.
     */
    private val contentType : EventContentType?
        get() {
            // The cast fails if the tag is missing or is not a MessageEvent.
            val event = itemView.tag as MessageEvent<*>
            return if (event is MessageLocalEvent) {
                event.content_type
            } else {
                null
            }
        }

    /**
     * Guid of the bound event, used as the media asset id in the upload logs.
     */
    private val mediaAssetGuid: String
        get() {
            val event = itemView.tag as MessageEvent<*>
            return event.guid
        }


    /**
     * Binds the event, wires up the pending-state listeners and, when the config flag is set,
     * tints the item by its pending state.
     */
    override fun bind(eventPresentation: MessageThreadPresentation) {
        super.bind(eventPresentation)
        setupAttachStateListener()
        showOrHideCancelAndRetry()
        // Must run before maybeStartListeningForProgress, which only starts a receiver when one
        // has been set up here.
        setupProgressListener(eventPresentation.event)
        maybeStartListeningForProgress()

        // With the flag set, local events are tinted green for success, yellow in progress and red
        // for failed, and any other state leaves the background unchanged; non-local events are
        // reset to transparent.
        if(eventPresentation.configFlag){
          val pendingMessage = eventPresentation.event
                if(pendingMessage is MessageLocalEvent) {
                    when (pendingMessage.pendingState) {
                        PendingMessageStateTracker.State.SUCCESS -> itemView.setBackgroundColor(Color.GREEN)
                        PendingMessageStateTracker.State.IN_PROGRESS -> itemView.setBackgroundColor(Color.YELLOW)
                        PendingMessageStateTracker.State.FAILED -> itemView.setBackgroundColor(Color.RED)
                        else -> {}
                    }
                }else{
                 itemView.setBackgroundColor(Color.TRANSPARENT)
        }
    }}

    /**
     * populate the view to handle pending messages
     */
    protected abstract fun onStateChanged()

    /**
     * Called with the highest upload progress seen so far.
     */
    protected abstract fun onProgress(progress: Int)

    /**
     * Null for non-local events, which makes showOrHideCancelAndRetry hide the buttons for them.
     */
    protected val pendingState: PendingMessageStateTracker.State? get() {
        val event = itemView.tag as MessageEvent<*>
        if (event is MessageLocalEvent) {
            return event.pendingState
        } else {
            return null
        }
    }

    /*
    Logging for the "Retry" and "Delete" actions on failed media uploads.
     */


    private fun handleCancelMediaLogs(){
        // Without a logger, nothing is logged, but the click listeners still pass the action on to
        // onEventClickListener.
        if(mediaUploadLogger == null) { return }
        // Read once into a local because each access to the getter casts the tag again.
        val currentContentType = contentType
        // Only image and video content types are logged; other types produce no log.
        if(currentContentType == EventContentType.IMAGE || currentContentType == EventContentType.IMAGE_V2){
            mediaUploadLogger.imageDeletedFailedUpload(mediaAssetGuid)
        }else if(currentContentType == EventContentType.VIDEO || currentContentType == EventContentType.VIDEO_V2){
            mediaUploadLogger.videoDeletedFailedUpload(mediaAssetGuid)
        }
    }

    private fun handleRetryMediaLogs(){
        if(mediaUploadLogger == null) { return }
        if(contentType == EventContentType.IMAGE || contentType == EventContentType.IMAGE_V2){
            mediaUploadLogger.imageRetriedFailedUpload(mediaAssetGuid)
        }
        if(contentType == EventContentType.VIDEO || contentType == EventContentType.VIDEO_V2){
            mediaUploadLogger.videoRetriedFailedUpload(mediaAssetGuid)
        }
    }

    /**
     * Before the stub has been inflated there is nothing to hide, so this does nothing.
     */
    private fun hideCancelAndRetryUI() {
        cancelButton?.let {
            it.gone()
            retryButton?.let { b -> b.gone() }
        }
    }

    /**
     * Called from bind and again on reattach; it needs both a receiver and a local event, so it
     * does nothing otherwise.
     */
    private fun maybeStartListeningForProgress() {
        val listener = progressListener
        if (listener != null) {
            val event = itemView.tag as MessageEvent<*>
            if (event is MessageLocalEvent) {
                val url = event.pendingMessageUrl
                listener.listenForMessageUpdates(itemView.context, url)
            }
        }
    }

    private fun setupAttachStateListener() {
        // Guarded so that rebinding a recycled holder does not add a second listener to the same
        // view.
        if (attachStateChangeListener == null) {
            attachStateChangeListener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    maybeStartListeningForProgress()
                }

                // Stops updates while the view is off screen; reattaching restarts them through
                // maybeStartListeningForProgress.
                override fun onViewDetachedFromWindow(view: View) {
                    val listener = progressListener
                    listener?.stop(itemView.context)
                }
            }
            itemView.addOnAttachStateChangeListener(attachStateChangeListener)
        }
    }

    private fun setupProgressListener(event: MessageEvent<*>) {
        // The previous receiver is stopped first so a recycled holder stops getting updates for
        // the message it showed before.
        val oldListener = progressListener
        if (oldListener != null) {
            oldListener.stop(itemView.context)
            progressListener = null
        }
        lastProgressAmount = 0
        if (event is MessageLocalEvent) {
            progressListener = object : MessageInTransitStatusReceiver() {
                override fun progress(intent: Intent, messageId: String, progress: Int) {
                    // Lower or equal values are ignored, so progress shown to subclasses never
                    // goes backwards.
                    if (progress > lastProgressAmount) {
                        lastProgressAmount = progress
                    }
                    onProgress(lastProgressAmount)
                }
            }
        }
    }

    private fun showCancelAndRetryUI() {
        if (cancelButton == null) {
            // The stub can be inflated only once, and the buttons are found by id afterwards.
            containerView.findViewById<ViewStub>(R.id.conversation_view_cancel_retry_stub).inflate()
            containerView.findViewById<Button>(R.id.retry).setOnClickListener {
                handleRetryMediaLogs()
                // The tag is read at click time, so the click reports the event bound when tapped.
                onEventClickListener.onRetryClicked(itemView, itemView.tag as MessageEvent<*>)
            }
            containerView.findViewById<Button>(R.id.cancel).setOnClickListener {
                handleCancelMediaLogs()
                onEventClickListener.onCancelClicked(itemView, itemView.tag as MessageEvent<*>)
            }
            // Keep the inflated buttons so the stub is inflated only once
            retryButton = containerView.findViewById<Button>(R.id.retry)
            cancelButton = containerView.findViewById<Button>(R.id.cancel)
        }

        cancelButton?.let { it.visible() }
        retryButton?.let { it.visible() }
    }

    private fun showOrHideCancelAndRetry() {

        // Only FAILED shows the buttons; null and all other states hide them.
        if (pendingState == PendingMessageStateTracker.State.FAILED) {
            showCancelAndRetryUI()
        } else {
            hideCancelAndRetryUI()
        }
    }
}
