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
import com.eltatra.android.ReactNativeActivity
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.dialogs.RoverDialogs
import com.eltatra.android.injection.RoverDialogFragmentActivity
import com.eltatra.android.ui.conversation.archive.ArchiveReasonDialogFragment
import com.eltatra.android.ui.home.NavBarActivity
import com.eltatra.android.ui.home.more.MoreMenuFragment
import com.eltatra.android.ui.nav.NavigationRowBase
import com.eltatra.android.ui.referrals.NavigationReferralHeader
import com.eltatra.android.ui.serviceselection.ServiceSelectorActivity
import com.eltatra.android.ui.web.WebViewLauncher
import com.eltatra.android.ui.web2.WebViewActivity
import com.eltatra.api.models.Experiment
import com.eltatra.backend.Notification
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The signed-in home: the tabs, the More menu's rows, MainActivity's screens and the shared dialog host. */
class HomeTest : AppTest() {

    /** A signed-in user, with a home the server has placed, at the home rover://home leads to. */
    private fun home(provider: Boolean, flags: Map<String, Boolean> = emptyMap(), experiments: Map<String, String> = emptyMap()): NavBarActivity {
        val account = signIn(provider)
        server.state().setHome(account, "98101", null)
        account.flags.putAll(flags)
        account.experiments.putAll(experiments)
        val next = follow("rover://home")
        assertEquals(NavBarActivity::class.java.name, next.component?.className)
        val navBar = Robolectric.buildActivity(NavBarActivity::class.java, next).setup().get()
        // The tabs are built, and the first screen shown, once the user's data has been read.
        idleUntil { navBar.findViewById<BottomNavigationView>(R.id.navBar).menu.size() > 0 &&
            navBar.supportFragmentManager.findFragmentById(R.id.mainContent)?.view != null }
        return navBar
    }

    /** Clicks the tab titled [title]; returns the fragment shown once it is the [screen] (by simple name) or time is up. */
    private fun NavBarActivity.openTab(title: String, screen: String): Fragment? {
        val tabs = findViewById<BottomNavigationView>(R.id.navBar)
        val index = (0 until tabs.menu.size()).first { tabs.menu.getItem(it).title == title }
        (tabs.getChildAt(0) as ViewGroup).getChildAt(index).performClick()
        val shown = { supportFragmentManager.findFragmentById(R.id.mainContent) }
        idleUntil { shown()?.javaClass?.simpleName == screen && shown()?.view != null }
        return shown()
    }

    private fun View.holds(title: String): Boolean =
        (this is TextView && text.toString() == title) || (this is ViewGroup && (0 until childCount).any { getChildAt(it).holds(title) })

    /** The row (a child of this list) that shows [title]. */
    private fun ViewGroup.rowTitled(title: String): View = (0 until childCount).map { getChildAt(it) }.first { it.holds(title) }

    /** The navigation drawer's row that shows [title]. */
    private fun View.drawerRow(title: String): View? = when {
        this is NavigationRowBase && holds(title) -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).drawerRow(title) }
        else -> null
    }

    private fun tabsOpenTheirScreens(navBar: NavBarActivity, screens: Map<String, String>) {
        val tabs = navBar.findViewById<BottomNavigationView>(R.id.navBar)
        assertEquals(screens.keys.toList(), (0 until tabs.menu.size()).map { tabs.menu.getItem(it).title.toString() })
        for ((title, screen) in screens) {
            assertEquals(title, screen, navBar.openTab(title, screen)?.javaClass?.simpleName)
        }
    }

    @Test
    fun ownerTabsOpenTheirScreens() {
        tabsOpenTheirScreens(home(provider = false), linkedMapOf(
            "Inbox" to "InboxFragment",
            "Services" to "ServiceSelectionFragment",
            "Pets" to "NavBarPetFragment",
            "More" to "MoreMenuFragment"))
    }

    @Test
    fun assignmentProviderTabsOpenTheirScreens() {
        tabsOpenTheirScreens(home(provider = true, flags = mapOf(FeatureFlag.IS_ASSIGNMENT_PROVIDER.key to true)), linkedMapOf(
            "Home" to "DashboardFragment",
            "Inbox" to "InboxFragment",
            "Requests" to "AssignmentRequestListFragmentV2",
            "More" to "MoreMenuFragment"))
    }

    /**
     * What [next] shows: MainActivity's screen, the page a web view opens, a React Native screen's module, else the
     * screen's name.
     */
    private fun shownBy(next: Intent?): String? = when (next?.component?.className) {
        MainActivity::class.java.name -> {
            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            idleUntil { main.supportFragmentManager.findFragmentById(R.id.content_frame)?.view != null }
            main.supportFragmentManager.findFragmentById(R.id.content_frame)?.javaClass?.simpleName
        }
        WebViewActivity::class.java.name -> next.getStringExtra(WebViewLauncher.EXTRA_URL)?.removePrefix(server.url())
        ReactNativeActivity::class.java.name -> next.getStringExtra("moduleName")
        else -> next?.component?.className?.substringAfterLast('.')
    }

    /**
     * The More tab's rows: the referral banner and each titled row lead to what they open; the hotline asks first,
     * then dials.
     */
    private fun moreRowsOpenTheirScreens(navBar: NavBarActivity, rows: Map<String, String>) {
        val more = navBar.openTab("More", "MoreMenuFragment") as MoreMenuFragment
        val menu = { more.requireView().findViewById<ViewGroup>(R.id.root) }
        idleUntil { menu().childCount > 0 }
        (0 until menu().childCount).map { menu().getChildAt(it) }.single { it is NavigationReferralHeader }.performClick()
        assertEquals("ShareReferralLinkActivity", shownBy(nextStarted(navBar)))
        for ((title, shows) in rows) {
            menu().rowTitled(title).performClick()
            assertEquals(title, shows, shownBy(nextStarted(navBar)))
        }
        menu().rowTitled("Emergency hotline").performClick()
        idleUntil { navBar.supportFragmentManager.fragments.any { it is DialogFragment && it.view?.holds("Emergency hotline") == true } }
        val dialog = navBar.supportFragmentManager.fragments.last { it is DialogFragment }
        dialog.requireView().findViewById<Button>(R.id.primaryCtaDefault).performClick()
        val dialer = nextStarted(navBar)!!
        assertEquals(Intent.ACTION_VIEW, dialer.action)
        assertEquals("tel:(888) 555-0199", dialer.dataString)
    }

    /** The alert the server shows every user, with the page its row opens. */
    private fun globalAlert() {
        server.state().globalAlert = Notification("G1", null, "Holiday hours", "Support is closed on Dec 25.", server.url() + "/holiday-hours/")
    }

    private val referralBanner = mapOf(Experiment.Definition.REQUESTER_MARKETING_BANNER_BEHAVIOR.key to "ambassador")

    @Test
    fun ownerMoreRowsOpenTheirScreens() {
        globalAlert()
        val navBar = home(provider = false, experiments = referralBanner + (Experiment.Definition.SAVED_SITTERS.key to "variant"))
        moreRowsOpenTheirScreens(navBar, linkedMapOf(
            "Invite friends" to "ShareReferralLinkActivity",
            "Profile" to "ProfileActivity",
            "Saved sitters" to "SavedSitters",
            "Payments" to "/account/payments/",
            "Report cards" to "ReportCardListFragment",
            "Become a sitter" to "/become-a-sitter/",
            "Promo codes" to "PromoActivity",
            "Holiday hours" to "/holiday-hours/",
            "Help center" to "/contact/",
            "Settings" to "SettingsActivity"))
    }

    @Test
    fun sitterMoreRowsOpenTheirScreens() {
        globalAlert()
        moreRowsOpenTheirScreens(home(provider = true, experiments = referralBanner), linkedMapOf(
            "Profile" to "ProfileActivity",
            "Payments" to "/account/payments/",
            "Report cards" to "ReportCardListFragment",
            "Find pet care" to "ServiceSelectorActivity",
            "Calendar" to "AvailabilityCalendarFragment",
            "Manage services" to "/account/services/",
            "Promote your business" to "ShareReferralLinkActivity",
            "Promo codes" to "PromoActivity",
            "Holiday hours" to "/holiday-hours/",
            "Help center" to "/contact/",
            "Settings" to "SettingsActivity"))
    }

    @Test
    fun mainActivityShowsEachTargetScreen() {
        signIn(provider = true).flags.putAll(mapOf(FeatureFlag.IS_ASSIGNMENT_PROVIDER.key to true, FeatureFlag.ROLLOUT_NOTIFICATION_CENTER.key to true))
        // The links the home hands on to MainActivity (More's report cards and calendar: the More tests).
        val links = mapOf(
            "rover://report-cards-list" to "ReportCardListFragment",
            "rover://calendar" to "AvailabilityCalendarFragment",
            "rover://notification-center" to "NotificationCenterFragment")
        for ((link, screen) in links) {
            val navBar = Robolectric.buildActivity(NavBarActivity::class.java, follow(link)).setup().get()
            assertEquals(link, screen, shownBy(nextStarted(navBar)))
        }
        // The drawer of the service selector: the on-demand requests.
        val selector = Robolectric.buildActivity(ServiceSelectorActivity::class.java, follow("rover://search")).setup().get()
        assertTrue(idleUntil { selector.window.decorView.drawerRow("Assignment requests") != null })
        selector.window.decorView.drawerRow("Assignment requests")!!.performClick()
        assertEquals("AssignmentRequestListFragmentV2", shownBy(nextStarted(selector)))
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
