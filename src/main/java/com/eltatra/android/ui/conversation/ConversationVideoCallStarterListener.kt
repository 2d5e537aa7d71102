/*
 * Reports the user's answer to the video call prompt: a tap on yes or on no sends its own analytic
 * event, tagged with the conversation's url_id under "conversationId".
 */
package com.eltatra.android.ui.conversation

import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.ui.videocall.VideoCallStarter
import com.eltatra.api.models.Conversation

class ConversationVideoCallStarterListener(val conversation: Conversation): VideoCallStarter.Listener {
    override fun onTapYes() {
        AnalyticEvent(AnalyticEvent.Type.VideoCallPromptTapYes)
                .putExtra("conversationId", conversation.url_id())
                .send()
    }

    override fun onTapNo() {
        AnalyticEvent(AnalyticEvent.Type.VideoCallPromptTapNo)
                .putExtra("conversationId", conversation.url_id())
                .send()
    }
}
