package com.eltatra.android.messaging

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Pushes delivered to the app's Firebase service as Firebase delivers them: the notification shown, its receipts sent. */
class PushTest : MessagingTest() {

    @Test
    fun twoConversationPushesAreShownAndEachOpensItsOwnLink() {
        val pat = conversationWithSitter("Can Rex have a treat?")
        val jo = conversationWithJo("Is Bella due a walk?")

        push("title" to "Pat K.", "content" to "Can Rex have a treat?", "uuid" to "[\"u-1\"]",
            "action" to "rover://conversations/${pat.opk}")
        push("title" to "Jo P.", "content" to "Is Bella due a walk?", "uuid" to "[\"u-2\"]",
            "action" to "rover://conversations/${jo.opk}")

        val shown = notifications.allNotifications.associateBy { it.extras.getString("android.title") }
        assertEquals(setOf("Pat K.", "Jo P."), shown.keys)
        // A tap sends the "opened" receipt and opens the notification's own link, the older one's too; a swipe sends
        // "dismissed".
        for ((title, conversation) in listOf("Pat K." to pat, "Jo P." to jo)) {
            shown.getValue(title).contentIntent.send()
            var opened: Intent? = null
            assertTrue(idleUntil { opened = opened ?: shadowOf(app).nextStartedActivity; opened != null })
            assertEquals("rover://conversations/${conversation.opk}", opened!!.dataString)
        }
        shown.getValue("Jo P.").deleteIntent.send()
        assertTrue(idleUntil { server.state().receipts().size == 5 })
        assertEquals(setOf("u-1 message_received", "u-2 message_received", "u-1 message_opened", "u-2 message_opened",
            "u-2 message_dismissed"),
            server.state().receipts().map { it.getAsJsonArray("uuid")[0].asString + " " + it.get("action").asString }.toSet())
    }

    @Test
    fun pushWithALinkThatIsNoConversationIsShown() {
        conversationWithSitter("Hi")

        push("title" to "New promo", "content" to "10% off your next walk", "action" to "rover://promos")

        // Links without an API URL are all posted under id 1.
        assertNotNull(notifications.getNotification(1))
    }

    @Test
    fun pushWhileSignedOutIsNotShownAndItsReceiptSaysSo() {
        push("title" to "Pat K.", "content" to "Hi", "action" to "rover://conversations/C1")

        assertTrue(notifications.allNotifications.isEmpty())
        assertTrue(idleUntil { server.state().receipts().size == 1 })
        assertEquals("logged_out", server.state().receipts()[0].get("not_displayed").asString)
    }
}
