package com.eltatra.android.messaging

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Pushes delivered to the app's Firebase service as Firebase delivers them: the notification shown, its receipts sent. */
class PushTest : MessagingTest() {

    @Test
    fun conversationPushIsShownAndItsReceiptsSent() {
        val conversation = conversationWithSitter("Can Rex have a treat?")

        push("title" to "Pat K.", "content" to "Can Rex have a treat?", "uuid" to "[\"u-1\"]",
            "action" to "rover://conversations/${conversation.opk}")

        val shown = notifications.allNotifications.single()
        assertEquals("Pat K.", shown.extras.getString("android.title"))
        assertTrue(idleUntil { server.state().receipts().size == 1 })
        val received = server.state().receipts()[0]
        assertEquals("message_received", received.get("action").asString)
        assertEquals("u-1", received.getAsJsonArray("uuid")[0].asString)

        // A tap sends the "opened" receipt and opens the link; a swipe sends "dismissed".
        shown.contentIntent.send()
        shown.deleteIntent.send()
        assertTrue(idleUntil { server.state().receipts().size == 3 })
        assertEquals(setOf("message_opened", "message_dismissed"),
            server.state().receipts().drop(1).map { it.get("action").asString }.toSet())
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
