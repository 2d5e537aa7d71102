package com.eltatra.android.messaging

import com.eltatra.android.messaging.thread.MessageThreadActivity
import com.eltatra.api.models.Experiment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The single-thread (STC) message thread with a person, opened from rover://messaging/<opk>. */
class MessageThreadTest : MessagingTest() {

    @Test
    fun messagingLinkOpensTheThreadWithThePerson() {
        conversationWithSitter("Rex was a star today")
        owner.experiments[Experiment.Definition.SINGLE_THREAD_CONVERSATION.key] = "variant"
        launch() // the start loads the account's experiments

        val next = follow("rover://messaging/${sitter.opk}")
        assertEquals(MessageThreadActivity::class.java.name, next.component?.className)
        assertEquals("${server.url()}/api/v6/messaging/${sitter.opk}/messages", next.extras?.getString("messages_url"))
        val screen = open(MessageThreadActivity::class.java, next)
        assertTrue("shown: ${texts(screen)}; unanswered: ${server.unanswered()}",
            idleUntil { "Rex was a star today" in texts(screen) })
    }

    @Test
    fun newMessagePushShowsTheSendersNotification() {
        conversationWithSitter("Rex was a star today")
        owner.experiments[Experiment.Definition.SINGLE_THREAD_CONVERSATION.key] = "variant"
        launch()

        push("type" to "new_message", "sender-opk" to sitter.opk, "sender-name" to "Pat K.",
            "body" to "Here is a photo of Rex", "action" to "rover://messaging/${sitter.opk}")

        val shown = notifications.allNotifications.single()
        assertEquals("Pat K.", shown.extras.getString("android.title"))
    }
}
