/*
 * Renders a conversation event that comes before a meet-and-greet call: the base holder binds
 * first, then the whole row forwards taps with this event to the shared listener.
 */
package com.eltatra.android.ui.conversation.vh

import android.view.View
import android.widget.TextView
import butterknife.Bind
import com.eltatra.android.R
import com.eltatra.android.ui.conversation.OnEventClickListener
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.conversation.Event

class PreMeetAndGreetCallHolder(itemView: View, onEventClickListener: OnEventClickListener) : EventViewHolder(itemView, onEventClickListener) {

    @Bind(R.id.pre_meet_and_greet_call_message)
    internal lateinit var messageView: TextView

    override fun bind(event: Event<*>, conversation: Conversation, userUrl: String) {
        super.bind(event, conversation, userUrl)
        itemView.setOnClickListener { view -> onEventClickListener.onEventClicked(view, event) }
        // The name always comes from the conversation's requester, whatever userUrl is, so both
        // participants see the same text.
        val requestorFirstName = conversation.requester.first_name
        val message = messageView.resources.getString(R.string.pre_meet_and_greet_call_message, requestorFirstName )
        messageView.text = message
    }
}
