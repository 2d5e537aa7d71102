/*
 * Bridges in-transit message broadcasts for one conversation to a single listener. Registering
 * creates a receiver whose callbacks forward message ids and progress to the current listener,
 * then starts it listening with the app context; unregister stops the receiver and clears the
 * listener. Only one registration is active at a time, so callers must unregister before
 * registering again.
 */
package com.eltatra.android.messaging.services

import android.content.Context
import android.content.Intent
import com.eltatra.android.utils.inject.UseAppContext
import javax.inject.Inject

class MessageInTransitStatusReceiverWrapper @Inject constructor(@UseAppContext val context: Context) {
    private var listener: InTransitListener? = null

    internal var messageInTransitStatusReceiver : MessageInTransitStatusReceiver? = null

    fun registerForInTransitMessageEvents(conversationUrl: String, newListener: InTransitListener) {
        // A second registration while a listener is set is ignored, even for a different
        // conversation URL.
        if (listener != null) return

        listener = newListener
        messageInTransitStatusReceiver =
            (object : MessageInTransitStatusReceiver() {
                override fun started(intent: Intent?, messageId: String?) {
                    // A missing message id on start is dropped rather than forwarded.
                    messageId?.let {
                        listener?.onStarted(it)
                    }
                }

                override fun progress(intent: Intent, messageId: String, progress: Int) {
                    listener?.progress(messageId, progress)
                }

                override fun success(intent: Intent, messageId: String) {
                    listener?.onSuccess(messageId)
                }

                override fun successBeforeCommit(intent: Intent, messageId: String) {
                    listener?.onSuccessBeforeCommit(messageId)
                }

                // The file index is discarded; the listener gets only the message id and progress.
                override fun fileProgress(intent: Intent, messageId: String, index: Int, progress: Int) {
                    listener?.fileProgress(messageId, progress)
                }

                override fun failNoNetwork(intent: Intent, messageId: String) {
                    listener?.failNoNetwork(messageId)
                }

                override fun fail(intent: Intent, messageId: String) {
                    listener?.fail(messageId)
                }
            })
        messageInTransitStatusReceiver?.listenForEntireConversation(context, conversationUrl)
    }

    fun unregister() {
        messageInTransitStatusReceiver?.stop(context)
        // The receiver reference is kept after stopping; a later registration replaces it.
        listener = null
    }

    interface InTransitListener {
        fun onStarted(messageId: String)

        fun progress(messageId: String, progress: Int)

        fun onSuccess(messageId: String)

        fun onSuccessBeforeCommit(messageId: String)

        fun fileProgress(messageId: String, progress: Int)

        fun failNoNetwork(messageId: String)

        fun fail(messageId: String)
    }
}
