package com.eltatra.android.ui.conversation

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical list for a chat: items are laid out from the bottom, so the newest message (the last
 * item) sits at the bottom and a short list hugs the message entry.
 */
class ChatLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {
    init {
        stackFromEnd = true
    }
}
