package com.eltatra.android.messaging

import android.widget.EditText
import com.eltatra.android.R
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.messaging.thread.MessageThreadActivity
import com.eltatra.android.ui.home.NavBarActivity
import com.eltatra.api.models.Experiment
import com.eltatra.backend.Conversation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The single-thread (STC) message thread with a person, opened from rover://messaging/<opk>: a message sent through
 * the outgoing queue, the person reported, "Our bookings" with them. The owner talks with two sitters, Pat and Jo.
 * (A tall screen, so that a whole short thread shows.)
 */
@Config(qualifiers = "h1200dp")
class MessageThreadTest : MessagingTest() {
    private lateinit var pat: Conversation
    private lateinit var jo: Conversation

    /** The app started for an owner in the single-thread experiment, with [flags] on, who talks with Pat and Jo. */
    private fun twoThreadsStarted(vararg flags: FeatureFlag) {
        pat = conversationWithSitter("Rex was a star today")
        jo = conversationWithJo("Bella loved the park")
        owner.experiments[Experiment.Definition.SINGLE_THREAD_CONVERSATION.key] = "variant"
        flags.forEach { owner.flags[it.key] = true }
        launch() // the start loads the account's experiments and flags
    }

    /** The thread with the person [opk], opened from its link, once it shows [text]. */
    private fun openThread(opk: String, text: String): MessageThreadActivity {
        val next = follow("rover://messaging/$opk")
        assertEquals(MessageThreadActivity::class.java.name, next.component?.className)
        assertEquals("${server.url()}/api/v6/messaging/$opk/messages/", next.extras?.getString("messages_url"))
        val screen = open(MessageThreadActivity::class.java, next)
        assertTrue("shown: ${texts(screen)}; unanswered: ${server.unanswered()}", idleUntil { text in texts(screen) })
        return screen
    }

    @Test
    fun messageSentInAThreadReachesItsPersonOnly() {
        twoThreadsStarted()
        val screen = openThread(sitter.opk, "Rex was a star today")
        assertTrue("Bella loved the park" !in texts(screen))

        screen.findViewById<EditText>(R.id.message_entry).setText("Thanks Pat!")
        touch(screen.findViewById(R.id.send_button))
        assertTrue("unanswered: ${server.unanswered()}", idleUntil { runStartedServices(); pat.messages.size == 2 })
        assertEquals("Thanks Pat!", pat.messages[1].text)
        // Sent, the message shows as sent, beside the one before it.
        assertTrue("shown: ${texts(screen)}", idleUntil {
            texts(screen).containsAll(listOf("Rex was a star today", "Thanks Pat!")) && app.getString(R.string.sending) !in texts(screen)
        })

        val other = openThread(jo.provider.opk, "Bella loved the park")
        assertTrue("Thanks Pat!" !in texts(other))
        assertEquals(1, jo.messages.size)
    }

    @Test
    fun reportingFromTheThreadReachesTheServer() {
        twoThreadsStarted(FeatureFlag.ROLLOUT_REPORT_A_CONV_REASON_ANDROID)
        val screen = openThread(sitter.opk, "Rex was a star today")

        report(screen, screen.findViewById(R.id.toolbar), "spam", "Sends me links to other sites")

        assertTrue("unanswered: ${server.unanswered()}", idleUntil { pat.reports.isNotEmpty() })
        assertEquals("${owner.opk}: spam: Sends me links to other sites", pat.reports.single())
        assertTrue(jo.reports.isEmpty())
    }

    @Test
    fun ourBookingsFromTheThreadListsTheBookingsWithThatPerson() {
        twoThreadsStarted()
        val screen = openThread(sitter.opk, "Rex was a star today")

        button(screen.window.decorView, app.getString(R.string.bookings)).performClick()
        val next = nextStarted(screen)!!
        assertEquals(NavBarActivity::class.java.name, next.component?.className)
        val bookings = open(NavBarActivity::class.java, next)
        assertTrue("shown: ${texts(bookings)}; unanswered: ${server.unanswered()}", idleUntil { "Pat" in texts(bookings) })
        assertTrue("Jo" !in texts(bookings))
        assertTrue(server.received("GET", "/api/v6/inbox/").any { it.query.orEmpty().contains("filter_by_other_person=${sitter.opk}") })
    }
}
