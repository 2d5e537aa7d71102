package com.eltatra.android.start

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.eltatra.android.AppTest
import com.eltatra.android.MainActivity
import com.eltatra.android.R
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.dialogs.RoverDialogs
import com.eltatra.android.injection.RoverDialogFragmentActivity
import com.eltatra.android.ui.conversation.archive.ArchiveReasonDialogFragment
import com.eltatra.android.ui.home.NavBarActivity
import com.eltatra.android.ui.home.more.MoreMenuFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The signed-in home: the tabs, the More menu's rows, MainActivity's screens and the shared dialog host. */
class HomeTest : AppTest() {

    /** A signed-in user, with a home the server has placed, at the home rover://home leads to. */
    private fun home(provider: Boolean, flags: Map<String, Boolean> = emptyMap()): NavBarActivity {
        val account = signIn(provider)
        server.state().setHome(account, "98101", null)
        account.flags.putAll(flags)
        val next = follow("rover://home")
        assertEquals(NavBarActivity::class.java.name, next.component?.className)
        val navBar = Robolectric.buildActivity(NavBarActivity::class.java, next).setup().get()
        // The tabs are built, and the first screen shown, once the user's data has been read.
        idleUntil { navBar.findViewById<BottomNavigationView>(R.id.navBar).menu.size() > 0 &&
            navBar.supportFragmentManager.findFragmentById(R.id.mainContent)?.view != null }
        return navBar
    }

    /** Clicks the tab titled [title]; returns the fragment shown once it is the [screen] (by simple name) or time is up. */
    private fun NavBarActivity.openTab(title: Int, screen: String): Fragment? {
        val tabs = findViewById<BottomNavigationView>(R.id.navBar)
        val index = (0 until tabs.menu.size()).first { tabs.menu.getItem(it).title == getString(title) }
        (tabs.getChildAt(0) as ViewGroup).getChildAt(index).performClick()
        val shown = { supportFragmentManager.findFragmentById(R.id.mainContent) }
        idleUntil { shown()?.javaClass?.simpleName == screen && shown()?.view != null }
        return shown()
    }

    private fun View.holds(title: String): Boolean =
        (this is TextView && text.toString() == title) || (this is ViewGroup && (0 until childCount).any { getChildAt(it).holds(title) })

    /** The row (a child of this list) that shows [title]. */
    private fun ViewGroup.rowTitled(title: String): View = (0 until childCount).map { getChildAt(it) }.first { it.holds(title) }

    private fun tabsOpenTheirScreens(navBar: NavBarActivity, screens: Map<Int, String>) {
        val tabs = navBar.findViewById<BottomNavigationView>(R.id.navBar)
        assertEquals(screens.keys.map { navBar.getString(it) }, (0 until tabs.menu.size()).map { tabs.menu.getItem(it).title.toString() })
        for ((title, screen) in screens) {
            assertEquals(navBar.getString(title), screen, navBar.openTab(title, screen)?.javaClass?.simpleName)
        }
    }

    @Test
    fun ownerTabsOpenTheirScreens() {
        tabsOpenTheirScreens(home(provider = false), linkedMapOf(
            R.string.home_bottom_bar_inbox to "InboxFragment",
            R.string.home_bottom_bar_services to "ServiceSelectionFragment",
            R.string.home_bottom_bar_pets to "NavBarPetFragment",
            R.string.home_bottom_bar_more to "MoreMenuFragment"))
    }

    @Test
    fun assignmentProviderTabsOpenTheirScreens() {
        tabsOpenTheirScreens(home(provider = true, flags = mapOf(FeatureFlag.IS_ASSIGNMENT_PROVIDER.key to true)), linkedMapOf(
            R.string.home_bottom_bar_home to "DashboardFragment",
            R.string.home_bottom_bar_inbox to "InboxFragment",
            R.string.home_bottom_bar_requests to "AssignmentRequestListFragmentV2",
            R.string.home_bottom_bar_more to "MoreMenuFragment"))
    }

    private fun moreRowsOpenTheirScreens(navBar: NavBarActivity, rows: Map<Int, String>) {
        val more = navBar.openTab(R.string.home_bottom_bar_more, "MoreMenuFragment") as MoreMenuFragment
        idleUntil { (more.requireView().findViewById<ViewGroup>(R.id.root)?.childCount ?: 0) > 0 }
        for ((title, screen) in rows) {
            val row = more.requireView().findViewById<ViewGroup>(R.id.root).rowTitled(navBar.getString(title))
            row.performClick()
            assertEquals(navBar.getString(title), screen, nextStarted(navBar)?.component?.className?.substringAfterLast('.'))
        }
        // The hotline asks first, then opens the dialer with the country's number.
        more.requireView().findViewById<ViewGroup>(R.id.root).rowTitled(navBar.getString(R.string.home_more_option_emergency)).performClick()
        idleUntil { navBar.supportFragmentManager.fragments.any { it is DialogFragment } }
        val dialog = navBar.supportFragmentManager.fragments.first { it is DialogFragment }
        dialog.requireView().findViewById<Button>(R.id.primaryCtaDefault).performClick()
        val dialer = nextStarted(navBar)!!
        assertEquals(Intent.ACTION_VIEW, dialer.action)
        assertEquals("tel", dialer.data?.scheme)
    }

    @Test
    fun ownerMoreRowsOpenTheirScreens() {
        moreRowsOpenTheirScreens(home(provider = false), linkedMapOf(
            R.string.home_more_option_profile to "ProfileActivity",
            R.string.home_more_option_payments to "WebViewActivity",
            R.string.home_more_option_cards to "MainActivity",
            R.string.home_more_option_become_sitter to "WebViewActivity",
            R.string.home_more_option_promos to "PromoActivity",
            R.string.home_more_option_help to "WebViewActivity",
            R.string.home_more_option_settings to "SettingsActivity"))
    }

    @Test
    fun sitterMoreRowsOpenTheirScreens() {
        moreRowsOpenTheirScreens(home(provider = true), linkedMapOf(
            R.string.home_more_option_profile to "ProfileActivity",
            R.string.home_more_option_payments to "WebViewActivity",
            R.string.home_more_option_cards to "MainActivity",
            R.string.home_more_option_search to "ServiceSelectorActivity",
            R.string.home_more_option_calendar to "MainActivity",
            R.string.home_more_option_manage to "WebViewActivity",
            R.string.home_more_option_promote to "ShareReferralLinkActivity",
            R.string.home_more_option_promos to "PromoActivity",
            R.string.home_more_option_help to "WebViewActivity",
            R.string.home_more_option_settings to "SettingsActivity"))
    }

    @Test
    fun mainActivityShowsEachTargetScreen() {
        signIn(provider = true).flags[FeatureFlag.IS_ASSIGNMENT_PROVIDER.key] = true
        launch()
        val screens = mapOf(
            "available-inquiries" to "AssignmentRequestListFragmentV2",
            "report-cards-list" to "ReportCardListFragment",
            "notification-center" to "NotificationCenterFragment")
        for ((target, screen) in screens) {
            val main = Robolectric.buildActivity(MainActivity::class.java,
                Intent(app, MainActivity::class.java).putExtra("targetScreen", target)).setup().get()
            idleUntil { main.supportFragmentManager.findFragmentById(R.id.content_frame)?.view != null }
            assertEquals(target, screen, main.supportFragmentManager.findFragmentById(R.id.content_frame)?.javaClass?.simpleName)
        }
    }

    @Test
    fun archiveReasonDialogSendsThePickedReason() {
        val sitter = signIn(provider = true)
        val owner = server.state().addAccount("olive@example.com", "secret-password", "Olive", "Owner")
        val conversation = server.state().addConversation(owner, sitter, "dog-walking")
        val conversationUrl = server.url() + "/api/v6/conversations/${conversation.opk}/"
        launch()
        // The intent RoverDialogs.openDialog makes for the archive prompt.
        val intent = Intent(app, RoverDialogFragmentActivity::class.java)
            .putExtra(RoverDialogFragmentActivity.CLAZZ, ArchiveReasonDialogFragment::class.java.canonicalName)
            .putExtra(RoverDialogFragmentActivity.RES, RoverDialogs.ARCHIVE_REASON.res)
            .putExtra(ArchiveReasonDialogFragment.CONVERSATION_URL, conversationUrl)
        val host = Robolectric.buildActivity(RoverDialogFragmentActivity::class.java, intent).setup().get()
        val dialog = host.supportFragmentManager.fragments.first { it is ArchiveReasonDialogFragment }
        val options = dialog.requireView().findViewById<ViewGroup>(R.id.radioGroup)
        assertTrue(idleUntil { options.childCount == 3 })

        options.rowTitled("Other").performClick()
        dialog.requireView().findViewById<View>(R.id.decline).performClick()

        assertTrue(idleUntil { server.received().any { it.path == "/api/v6/conversations/${conversation.opk}/" } })
        val sent = server.received().last { it.path == "/api/v6/conversations/${conversation.opk}/" }
        assertEquals("other", sent.json().getAsJsonObject("provider_archived_status").get("reason").asString)
    }
}
