/*
 * Represents a locally created message event whose sending is still pending, carrying the pending
 * message URL and a mutable pending state on top of the base event fields.
 */
package com.eltatra.android.messaging

import android.annotation.SuppressLint
import com.google.common.base.Preconditions
import com.eltatra.android.messaging.pending.PendingMessageStateTracker
import com.eltatra.api.Utils
import com.eltatra.api.dates.LongDate
import com.eltatra.api.models.conversation.EventContentType
import com.eltatra.api.models.messaging.MessageEvent
import java.io.Serializable

@SuppressLint("ParcelCreator")
class MessageLocalEvent<T : Serializable>(
    url: String?,
    val pendingMessageUrl: String,
    pendingState: PendingMessageStateTracker.State,
    content_type: EventContentType?,
    added: LongDate?,
    content: T
) : MessageEvent<T>(url, content_type, added, content) {

    private val mediaAssetGuid = Utils.getUUID()

    var pendingState: PendingMessageStateTracker.State = pendingState



    init {
        // Throws NullPointerException if the state is null.
        Preconditions.checkNotNull(pendingState)
    }

    /**
     * Marks the MessageLocalEvent as being a media upload log event.
     */
    fun asMediaUploadLog(): MessageLocalEvent<T> {

        // Sets the inherited flag and returns this same instance, so the call can be chained right
        // after construction.
        isMediaUploadLog = true
        return this
    }

}
