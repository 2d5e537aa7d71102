/*
 * Tests the notification center and the global alert as a signed-in sitter sees them, driving real
 * screens under Robolectric against the fake server. Each test puts notifications or an alert on
 * the server and then calls launch(). The center's link leads to NavBarActivity, which in turn
 * starts MainActivity, where the list shows. The tests then wait for server replies to reach the
 * screen before they touch rows or scroll them.
 */
package com.eltatra.android.messaging

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.MainActivity
import com.eltatra.android.R
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.ui.home.NavBarActivity
import com.eltatra.backend.Notification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The notification center, opened from rover://notification-center: the account's notifications; the global alert. */
class NotificationCenterTest : MessagingTest() {

    @Test
    fun notificationCenterLinkShowsTheNotifications() {
        val account = signIn(provider = true)
        account.flags[FeatureFlag.ROLLOUT_NOTIFICATION_CENTER.key] = true
        val live = server.state().addNotification(account, "Your profile is live", "Owners nearby can now book you.", "rover://home")
        server.state().addNotification(account, "New review", "Ann left you five stars.", "rover://home")
        launch() // the start loads the account's flags

        val navBar = follow("rover://notification-center")
        assertEquals(NavBarActivity::class.java.name, navBar.component?.className)
        // NavBarActivity does not show the center itself; it hands the link on to MainActivity.
        val next = startAndFollow(NavBarActivity::class.java, navBar)
        assertEquals(MainActivity::class.java.name, next.component?.className)
        val screen = open(MainActivity::class.java, next)
        assertTrue("shown: ${texts(screen)}; unanswered: ${server.unanswered()}",
            idleUntil { "Your profile is live" in texts(screen) })
        // Its close glyph shows whole at the row's top end, over the title's end; a touch on it dismisses that notification.
        val title = views(screen.window.decorView).single { it is TextView && it.text.toString() == "Your profile is live" }
        val dismiss = (title.parent as View).findViewById<View>(R.id.list_item_dismiss)
        val (glyph, words) = listOf(dismiss, title).map { shownWhole(it) }
        // Both bounds must be non-null, so both views are wholly on screen; the glyph's right edge
        // must equal the title's, and its bottom must sit at or above the title's top.
        assertTrue("$glyph $words", glyph != null && words != null && glyph.right == words.right && glyph.bottom <= words.top)
        touch(dismiss)
        // The server marks only the touched notification dismissed, and its row goes; "New review"
        // stays, so the touch removed one row and no more.
        assertTrue(idleUntil { live.dismissed && "Your profile is live" !in texts(screen) && "New review" in texts(screen) })
    }

    @Test
    fun globalAlertShowsOnStart() {
        signIn(provider = true)
        server.state().globalAlert = Notification("G1", null, "Holiday hours", "Support is closed on Dec 25.",
            server.url() + "/announcements/holiday-hours/")

        open(NavBarActivity::class.java, launch())
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        // The alert's texts are read from the window of the latest dialog, since it is not part of
        // the activity's views.
        val alert = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(texts(alert).toString(), "Holiday hours" in texts(alert))

        assertTrue("Support is closed on Dec 25." in texts(alert))
    }

    @Test
    fun everyRowScrolledToShowsItsAction() {
        val account = signIn(provider = true)
        account.flags[FeatureFlag.ROLLOUT_NOTIFICATION_CENTER.key] = true
        // More than a screen holds; the newest five, on top, have no action, so their rows come back for older ones.
        for (i in 1..20) server.state().addNotification(account, "Notice $i", "Body $i", "rover://home").apply { if (i > 15) actionText = null }
        launch()

        val screen = open(MainActivity::class.java, startAndFollow(NavBarActivity::class.java, follow("rover://notification-center")))
        assertTrue(idleUntil { "Notice 20" in texts(screen) })
        val list = screen.findViewById<RecyclerView>(R.id.notification_recycler_view)
        val seen = mutableSetOf<Int>()
        do {
            // Rows that are only partly on screen are skipped here; a later pass, after a scroll,
            // checks them when they are whole.
            for (title in views(list).filter { it is TextView && it.text.startsWith("Notice ") && shownWhole(it) != null }) {
                val n = (title as TextView).text.removePrefix("Notice ").toString().toInt()
                val action = (title.parent as View).findViewById<TextView>(R.id.list_item_notification_action_text)
                // Notice 16 has no action text, so it must not show "View". This holds even when
                // its row is reused for notice 3, which must show it.
                assertEquals("Notice $n", n <= 15, action.isShown && action.text.toString() == "View")
                seen += n
            }
            // This is read before scrolling, so one more pass runs after the scroll that reaches
            // the bottom. Scrolling a third of the list's height lets the passes overlap.
            val more = list.canScrollVertically(1)
            list.scrollBy(0, list.height / 3)
            shadowOf(Looper.getMainLooper()).idle()
        } while (more)
        // Every one of the twenty notices must have been seen whole at least once.
        assertEquals((1..20).toSet(), seen)
    }
}
