package com.eltatra.android.messaging

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.eltatra.android.R
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.ui.conversation.ConversationActivity
import com.eltatra.backend.Conversation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A booking conversation, opened from its rover:// link: its messages shown, a message sent through the outgoing queue,
 * a push for it shown in place, the conversation reported. (A tall screen, so that a whole short conversation shows.)
 */
@Config(qualifiers = "h1200dp")
class ConversationTest : MessagingTest() {

    @Test
    fun conversationShowsItsMessagesAndSendsOne() {
        val conversation = conversationWithSitter("Happy to walk Rex on Monday!")

        val next = follow("rover://conversations/${conversation.opk}")
        assertEquals(ConversationActivity::class.java.name, next.component?.className)
        val screen = open(ConversationActivity::class.java, next)
        assertTrue("shown: ${texts(screen)}; unanswered: ${server.unanswered()}",
            idleUntil { "Happy to walk Rex on Monday!" in texts(screen) })

        screen.findViewById<EditText>(R.id.message_entry).setText("See you then")
        screen.findViewById<android.view.View>(R.id.send_button).performClick()
        // The message goes through the outgoing queue (BackgroundMessageService, then MessageTransitService).
        assertTrue("unanswered: ${server.unanswered()}",
            idleUntil { runStartedServices(); conversation.messages.size == 2 })
        assertEquals("See you then", conversation.messages[1].text)
        assertEquals(owner.opk, conversation.messages[1].senderOpk)
        assertTrue("shown: ${texts(screen)}", idleUntil { "See you then" in texts(screen) })
    }

    @Test
    fun pushForTheOpenConversationRefreshesItInsteadOfNotifying() {
        val conversation = conversationWithSitter("Hi, I'm Pat")
        val screen = open(ConversationActivity::class.java, follow("rover://conversations/${conversation.opk}"))
        assertTrue(idleUntil { "Hi, I'm Pat" in texts(screen) })

        conversation.messages.add(Conversation.Message(sitter.opk, "Running 5 minutes late", System.currentTimeMillis()))
        push("title" to "Pat K.", "content" to "Running 5 minutes late", "action" to "rover://conversations/${conversation.opk}")

        assertTrue(notifications.allNotifications.isEmpty())
        assertTrue("shown: ${texts(screen)}", idleUntil { "Running 5 minutes late" in texts(screen) })
        assertTrue(idleUntil { server.state().receipts().size == 1 })
        assertEquals("in_app", server.state().receipts()[0].get("not_displayed").asString)
    }

    @Test
    fun reportingTheConversationReachesTheServer() {
        val conversation = conversationWithSitter("Pay me in cash instead", status = "booked")
        owner.flags[FeatureFlag.ROLLOUT_REPORT_A_CONV_REASON_ANDROID.key] = true
        launch() // the start loads the account's flags
        val screen = open(ConversationActivity::class.java, follow("rover://conversations/${conversation.opk}"))
        assertTrue(idleUntil { "Pay me in cash instead" in texts(screen) })

        // More, then "Report" in the help sheet.
        val menu = screen.findViewById<Toolbar>(R.id.action_bar).menu
        menu.performIdentifierAction(menu.getItem(0).itemId, 0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.report_conversation).performClick()
        assertTrue(idleUntil { screen.supportFragmentManager.findFragmentByTag("report")?.view != null })
        val report = (screen.supportFragmentManager.findFragmentByTag("report") as DialogFragment).requireView()
        val reasons = report.findViewById<ViewGroup>(R.id.reasonsList)
        assertTrue(idleUntil { reasons.childCount > 0 })
        reasons.findViewWithTag<View>("off-platform").performClick()
        report.findViewById<View>(R.id.actionButton).performClick()
        report.findViewById<EditText>(R.id.reportText).setText("Asked me to pay outside the app")
        report.findViewById<View>(R.id.actionButton).performClick()

        assertTrue("unanswered: ${server.unanswered()}", idleUntil { conversation.reports.isNotEmpty() })
        assertEquals("${owner.opk}: off-platform: Asked me to pay outside the app", conversation.reports[0])
    }
}
