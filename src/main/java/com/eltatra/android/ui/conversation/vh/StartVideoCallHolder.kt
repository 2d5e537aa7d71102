/*
 * Renders a prompt to start a video call inside a conversation. bind runs the base binding and
 * sends the call card and the help link to separate listener callbacks that both receive this
 * event. It then toggles the alternative text and fills the title with the other participant's
 * first name.
 */
package com.eltatra.android.ui.conversation.vh

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.eltatra.android.R
import com.eltatra.android.ui.conversation.OnEventClickListener
import com.eltatra.android.ui.views.extension.setVisible
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.conversation.Event

class StartVideoCallHolder(itemView: View, onEventClickListener: OnEventClickListener) : EventViewHolder(itemView, onEventClickListener) {

    private fun setMessageText(conversation: Conversation, url: String){
        // The other participant is found relative to the viewing user's URL, so each side sees the
        // counterpart's name.
        val person = conversation.getOther(url)
        val personFirstName = person?.first_name
        val startVideoCallTextView = containerView.findViewById<TextView>(R.id.start_video_call_title)
        val message = startVideoCallTextView.resources.getString(R.string.video_call_user, personFirstName)
        startVideoCallTextView.text = message
    }

    override fun bind(event: Event<*>, conversation: Conversation, userUrl: String) {
        super.bind(event, conversation, userUrl)

        containerView.findViewById<CardView>(R.id.start_video_call_cta).setOnClickListener { view ->
            onEventClickListener.onEventClicked(view, event)
        }
        containerView.findViewById<TextView>(R.id.start_video_call_help_button).setOnClickListener { view ->
            onEventClickListener.onHelpClicked(view, event)
        }
        // The nullable flag counts as true only when it is exactly true, so null passes false.
        containerView.findViewById<TextView>(R.id.start_video_call_or_text).setVisible(conversation.relationship.can_propose_meet_and_greet == true)

        setMessageText(conversation, userUrl)
    }
}
