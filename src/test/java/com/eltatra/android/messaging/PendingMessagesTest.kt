package com.eltatra.android.messaging

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.preference.Preference
import android.widget.EditText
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
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The outgoing queue: a message sent while offline stays pending; the testing menu's Pending messages screen
 * lists it, and its Retry sends it once the device is online again.
 */
class PendingMessagesTest : MessagingTest() {

    private fun online(connected: Boolean) {
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true,
            if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED))
    }

    @Test
    fun messageSentOfflineIsRetriedFromPendingMessages() {
        val conversation = conversationWithSitter("Is Rex ok with cats?")
        owner.flags[FeatureFlag.SHOW_TEST_MENU.key] = true
        launch() // the start loads the account's flags
        val chat = open(ConversationActivity::class.java, follow("rover://conversations/${conversation.opk}"))
        assertTrue(idleUntil { "Is Rex ok with cats?" in texts(chat) })

        online(false)
        chat.findViewById<EditText>(R.id.message_entry).setText("Yes he loves them")
        chat.findViewById<android.view.View>(R.id.send_button).performClick()
        idleUntil(3000) { runStartedServices(); false }
        assertEquals(1, conversation.messages.size)

        // Settings, testing menu: Pending messages.
        val settings = open(SettingsActivity::class.java, android.content.Intent(app, SettingsActivity::class.java))
        val list = settings.listView
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as? Preference)?.key == "pendingMessages" }
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(PendingMessagesActivity::class.java.name, next.component?.className)
        val pending = open(PendingMessagesActivity::class.java, next)
        assertTrue("shown: ${texts(pending)}", idleUntil { "Yes he loves them" in texts(pending) })

        online(true)
        button(pending.window.decorView, app.getString(R.string.retry)).performClick()
        assertTrue("unanswered: ${server.unanswered()}", idleUntil { runStartedServices(); conversation.messages.size == 2 })
        assertEquals("Yes he loves them", conversation.messages[1].text)
    }
}
