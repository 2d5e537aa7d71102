package com.eltatra.android.messaging

import com.eltatra.android.R
import com.eltatra.android.ui.home.NavBarActivity
import com.eltatra.api.models.Experiment
import com.eltatra.backend.Conversation
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** With single-thread messaging, the home's Messages and Bookings tabs wear a badge for what the owner hasn't seen. */
class UnreadTest : MessagingTest() {

    /** The icon each tab shows, by its title. */
    private fun icons(screen: NavBarActivity): Map<String, Int> {
        val tabs = screen.findViewById<BottomNavigationView>(R.id.navBar).menu
        return (0 until tabs.size()).associate { tabs.getItem(it).title.toString() to shadowOf(tabs.getItem(it).icon).createdFromResId }
    }

    @Test
    fun tabsBadgeAnUnreadMessageAndABookingTheSitterCancelled() {
        // Pat's message is read; Jo's isn't, and Jo cancelled the booking.
        conversationWithSitter("Rex was a star today").messages.forEach { it.read = true }
        val jo = server.state().addAccount("jo@example.com", "secret", "Jo", "Park").apply { provider = true }
        server.state().addConversation(owner, jo, "drop-in").apply {
            status = "cancelled"
            bookingNotificationFor = owner
            messages.add(Conversation.Message(jo.opk, "Sorry, I can't make it", System.currentTimeMillis()))
        }
        owner.experiments[Experiment.Definition.SINGLE_THREAD_CONVERSATION.key] = "variant"
        // The Messages tab is React Native, whose loader needs the app's native library folder, as a device has it.
        app.applicationInfo.nativeLibraryDir = app.filesDir.parentFile!!.resolve("lib").apply { mkdirs() }.path

        val screen = open(NavBarActivity::class.java, launch())
        val badged = mapOf(screen.getString(R.string.messages) to R.drawable.nav_item_inbox_badge,
            screen.getString(R.string.bookings) to R.drawable.nav_item_bookings_badge)
        assertTrue("tabs: ${icons(screen)}; unanswered: ${server.unanswered()}",
            idleUntil { icons(screen).entries.containsAll(badged.entries) })
        assertEquals(true, server.received("GET", "/api/v6/messaging/unread/").isNotEmpty())
    }
}
