/*
 * Bundles a message's text, image strings, photo and video flags and an optional pending outgoing
 * video attachment as one immutable value.
 */
package com.eltatra.android.ui.messaging.wrappers

import com.eltatra.android.ui.conversation.wrappers.Attachment

data class MessageData(
        val hasPhoto: Boolean,
        val hasMessage: Boolean,
        val msgContent: String,
        val images: List<String>,
        val hasVideo: Boolean,
        val pendingOutgoingVideo: Attachment?
)
