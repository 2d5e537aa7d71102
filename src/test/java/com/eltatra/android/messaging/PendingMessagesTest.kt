package com.eltatra.android.messaging

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.preference.Preference
import android.widget.EditText
import android.widget.TextView
import com.eltatra.android.R
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.messaging.pending.PendingMessagesActivity
import com.eltatra.android.ui.conversation.ConversationActivity
import com.eltatra.android.ui.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The outgoing queue: messages sent while offline stay pending; the testing menu's Pending messages screen
 * lists them, and a row's Retry sends its message once the device is online again. (A tall screen, so that a whole
 * short conversation shows.)
 */
@Config(qualifiers = "h1200dp")
class PendingMessagesTest : MessagingTest() {

    private fun online(connected: Boolean) {
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true,
            if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED))
    }

    @Test
    fun messagesSentOfflineKeepTheirRowsAndAreRetriedFromPendingMessages() {
        val pat = conversationWithSitter("Is Rex ok with cats?")
        val jo = conversationWithJo("Can Bella come on Sunday?")
        owner.flags[FeatureFlag.SHOW_TEST_MENU.key] = true
        launch() // the start loads the account's flags
        val chats = listOf(pat to "Is Rex ok with cats?", jo to "Can Bella come on Sunday?").map { (conversation, text) ->
            open(ConversationActivity::class.java, follow("rover://conversations/${conversation.opk}")).also { chat ->
                assertTrue(idleUntil { text in texts(chat) })
            }
        }

        online(false)
        for ((chat, text) in chats.zip(listOf("Yes he loves them", "Sunday is fine"))) {
            chat.findViewById<EditText>(R.id.message_entry).setText(text)
            chat.findViewById<android.view.View>(R.id.send_button).performClick()
        }
        // Offline, the queue gives each message up at once: its row offers Retry.
        val retryShown = { chat: ConversationActivity -> views(chat.window.decorView).any { it.id == R.id.retry_button && it.isShown } }
        assertTrue(idleUntil { runStartedServices(); chats.all(retryShown) })
        // Retry and Cancel under the bubble each show their word.
        val words = views(chats[0].window.decorView).filter { it.id == R.id.retry_button || it.id == R.id.cancel_button }.map { "${(it as TextView).text}" }
        assertEquals(listOf(app.getString(R.string.retry), app.getString(R.string.cancel)), words)
        assertEquals(listOf(1, 1), listOf(pat.messages.size, jo.messages.size))
        // The unsent message shows below the sitter's, each row its own height.
        assertTrue("shown: ${texts(chats[0])}", texts(chats[0]).containsAll(listOf("Is Rex ok with cats?", "Yes he loves them")))

        // Settings, testing menu: Pending messages.
        val settings = open(SettingsActivity::class.java, android.content.Intent(app, SettingsActivity::class.java))
        val list = settings.listView
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as? Preference)?.key == "pendingMessages" }
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(PendingMessagesActivity::class.java.name, next.component?.className)
        val pending = open(PendingMessagesActivity::class.java, next)
        // The screen's refresh (the queue's service replaying each message's status to the screen) keeps both rows.
        var ran = 0
        assertTrue(idleUntil { ran += runStartedServices(); ran > 0 })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("shown: ${texts(pending)}", texts(pending).containsAll(listOf("Yes he loves them", "Sunday is fine")))

        // Retry on one row sends its message; the other stays listed.
        online(true)
        button(pending.window.decorView, app.getString(R.string.retry)).performClick()
        assertTrue("unanswered: ${server.unanswered()}", idleUntil { runStartedServices(); pat.messages.size + jo.messages.size == 3 })
        val sent = listOf(pat, jo).single { it.messages.size == 2 }.messages[1].text
        val left = listOf("Yes he loves them", "Sunday is fine").single { it != sent }
        assertTrue("shown: ${texts(pending)}", idleUntil { sent !in texts(pending) && left in texts(pending) })
    }
}
