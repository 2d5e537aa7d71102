package com.eltatra.android.messaging

import android.content.Intent
import com.eltatra.api.models.Experiment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Pushes delivered to the app's Firebase service as Firebase delivers them: the notification shown, its receipts sent. */
class PushTest : MessagingTest() {

    @Test
    fun conversationAndThreadPushesAreShownAndEachOpensItsOwnLink() {
        val pat = conversationWithSitter("Can Rex have a treat?")
        val jo = conversationWithJo("Is Bella due a walk?")
        // In the single-thread experiment a new message in the thread with a person comes as a "new_message" push.
        owner.experiments[Experiment.Definition.SINGLE_THREAD_CONVERSATION.key] = "variant"
        launch() // the start loads the account's experiments

        push("title" to "Pat K.", "content" to "Can Rex have a treat?", "uuid" to "[\"u-1\"]",
            "action" to "rover://conversations/${pat.opk}")
        push("title" to "Jo P.", "content" to "Is Bella due a walk?", "uuid" to "[\"u-2\"]",
            "action" to "rover://conversations/${jo.opk}")
        push("type" to "new_message", "sender-opk" to sitter.opk, "sender-name" to "Pat K.",
            "body" to "Here is a photo of Rex", "action" to "rover://messaging/${sitter.opk}")

        val shown = notifications.allNotifications.associateBy { it.extras.getCharSequence("android.text").toString() }
        assertEquals(mapOf("Can Rex have a treat?" to "Pat K.", "Is Bella due a walk?" to "Jo P.", "Here is a photo of Rex" to "Pat K."),
            shown.mapValues { it.value.extras.getString("android.title") })
        // A tap sends the "opened" receipt and opens the notification's own link, the older ones' too; a swipe sends
        // "dismissed".
        for ((text, link) in listOf("Can Rex have a treat?" to "rover://conversations/${pat.opk}",
                "Is Bella due a walk?" to "rover://conversations/${jo.opk}", "Here is a photo of Rex" to "rover://messaging/${sitter.opk}")) {
            shown.getValue(text).contentIntent.send()
            var opened: Intent? = null
            assertTrue(idleUntil { opened = opened ?: shadowOf(app).nextStartedActivity; opened != null })
            assertEquals(link, opened!!.dataString)
        }
        shown.getValue("Is Bella due a walk?").deleteIntent.send()
        // Each receipt names its push (by its uuid; the thread's push has none, so by its text).
        val receipts = { server.state().receipts().map { (it.getAsJsonArray("uuid").firstOrNull()?.asString ?: it.get("content").asString) + " " + it.get("action").asString } }
        assertTrue(idleUntil { receipts().size == 7 })
        assertEquals(setOf("u-1 message_received", "u-2 message_received", "u-1 message_opened", "u-2 message_opened",
            "u-2 message_dismissed", "Here is a photo of Rex message_received", "Here is a photo of Rex message_opened"), receipts().toSet())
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
