package com.eltatra.android.start

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.AppTest
import com.eltatra.android.MainActivity
import com.eltatra.android.R
import com.eltatra.android.ReactNativeActivity
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.injection.RoverDialogFragmentActivity
import com.eltatra.android.ui.conversation.ConversationActivity
import com.eltatra.android.ui.conversation.archive.ArchiveReasonDialogFragment
import com.eltatra.android.ui.home.NavBarActivity
import com.eltatra.android.ui.home.more.MoreMenuFragment
import com.eltatra.android.ui.inbox.v1.RoverEmptyView
import com.eltatra.android.ui.nav.NavigationRowBase
import com.eltatra.android.ui.referrals.NavigationReferralHeader
import com.eltatra.android.ui.serviceselection.ServiceSelectorActivity
import com.eltatra.android.ui.web.WebViewLauncher
import com.eltatra.android.ui.web2.WebViewActivity
import com.eltatra.api.models.Experiment
import com.eltatra.backend.Conversation
import com.eltatra.backend.Notification
import java.time.LocalDate
import java.util.Collections
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The signed-in home: the tabs, the More menu's rows, MainActivity's screens, the sitter's inbox rows and the shared
 * dialog host (archive reasons).
 */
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
        // Every tab, picked or not, shows its word.
        assertEquals(screens.keys.toList(), (0 until tabs.menu.size()).map { i ->
            views((tabs.getChildAt(0) as ViewGroup).getChildAt(i)).firstOrNull { it is TextView && it.isShown }?.let { (it as TextView).text.toString() } })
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

    /** MainActivity as [next] starts it, once it shows its screen. */
    private fun main(next: Intent?): MainActivity {
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idleUntil { main.supportFragmentManager.findFragmentById(R.id.content_frame)?.view != null }
        return main
    }

    /** The screen this MainActivity shows, by simple name. */
    private val MainActivity.screen get() = supportFragmentManager.findFragmentById(R.id.content_frame)?.javaClass?.simpleName

    /** Its empty page, once it says [title]: the title and the message below it each show whole. */
    private fun MainActivity.emptyPageShows(title: String) {
        val empty = { views(window.decorView).filterIsInstance<RoverEmptyView>().firstOrNull { it.isShown } }
        assertTrue(idleUntil { empty()?.findViewById<TextView>(R.id.title)?.text?.toString() == title })
        val (shownTitle, message) = listOf(R.id.title, R.id.message).map { shownWhole(empty()!!.findViewById(it)) }
        assertTrue("$shownTitle $message", shownTitle != null && message != null && message.top >= shownTitle.bottom)
    }

    /**
     * What [next] shows: MainActivity's screen, the page a web view opens, a React Native screen's module, else the
     * screen's name.
     */
    private fun shownBy(next: Intent?): String? = when (next?.component?.className) {
        MainActivity::class.java.name -> main(next).screen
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
    fun moreReadsTheBaseUrlsWithoutTheUsersKey() {
        val navBar = home(provider = false)
        val more = navBar.openTab("More", "MoreMenuFragment") as MoreMenuFragment
        val menu = { more.requireView().findViewById<ViewGroup>(R.id.root) }
        idleUntil { menu().holds("Help center") }
        val help = menu().rowTitled("Help center").also { scrollOnScreen(it) }
        touch(help)
        assertEquals("/contact/", shownBy(nextStarted(navBar)))
        // The base URLs are the same for everyone (the app keeps them for an hour across accounts): fetched unsigned.
        val fetched = server.received("GET", "/api/v6")
        assertTrue(fetched.isNotEmpty() && fetched.all { it.authorization == null })
    }

    @Test
    fun mainActivityShowsEachTargetScreen() {
        signIn(provider = true).flags.putAll(mapOf(FeatureFlag.IS_ASSIGNMENT_PROVIDER.key to true, FeatureFlag.ROLLOUT_NOTIFICATION_CENTER.key to true))
        // The links the home hands on to MainActivity (More's report cards and calendar: the More tests).
        val links = mapOf(
            "rover://report-cards-list" to "ReportCardListFragment",
            "rover://calendar" to "AvailabilityCalendarFragment",
            "rover://notification-center" to "NotificationCenterFragment")
        val mains = links.keys.associateWith { main(nextStarted(Robolectric.buildActivity(NavBarActivity::class.java, follow(it)).setup().get())) }
        assertEquals(links, mains.mapValues { it.value.screen })
        mains.getValue("rover://notification-center").emptyPageShows("No notifications")
        // The drawer of the service selector: the on-demand requests.
        val selector = Robolectric.buildActivity(ServiceSelectorActivity::class.java, follow("rover://search")).setup().get()
        assertTrue(idleUntil { selector.window.decorView.drawerRow("Assignment requests") != null })
        selector.window.decorView.drawerRow("Assignment requests")!!.performClick()
        val requests = main(nextStarted(selector))
        assertEquals("AssignmentRequestListFragmentV2", requests.screen)
        requests.emptyPageShows("No requests available")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun archiveReasonsPromptClosesFromItsIconOrArchivesWithTheTouchedReason() {
        val requests = sitterWithTwoRequests()
        val rex = requests.getValue("Rex")
        app.getSharedPreferences("roverpreferences", Context.MODE_PRIVATE).edit().putBoolean("hasDismissedLockRatesTooltip", true).commit()
        val screen = Robolectric.buildActivity(ConversationActivity::class.java, follow("rover://conversations/${rex.opk}")).setup().get()
        val details = { screen.findViewById<TextView>(R.id.viewDetails) }
        val events = screen.findViewById<RecyclerView>(R.id.message_recycler_view)
        assertTrue(idleUntil { events.scrollToPosition(0); details()?.isShown == true })
        assertTrue(idleUntil { !screen.window.decorView.isLayoutRequested } && scrollOnScreen(details()) != null)
        touch(details())
        val menu = ShadowDialog.getLatestDialog().findViewById<Toolbar>(R.id.toolbar).menu
        val archive = { (0 until menu.size()).map { menu.getItem(it) }.firstOrNull { it.title == "Archive" } }
        assertTrue(idleUntil { archive() != null })
        // Archive draws in a colour its bar doesn't have.
        assertActionApartFromBar(ShadowDialog.getLatestDialog().findViewById(R.id.toolbar))
        // Archive asks for a reason (the prompt of the experiment's control group): the prompt closes from its toolbar's
        // icon and archives nothing; asked again, a touch on a reason archives the request with it.
        val prompt = {
            menu.performIdentifierAction(archive()!!.itemId, 0)
            val shown = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.list) != null } }
            assertTrue(idleUntil { (shown()?.findViewById<ListView>(R.id.list)?.childCount ?: 0) == 3 && !shown()!!.window!!.decorView.isLayoutRequested })
            shown()!!
        }
        val first = prompt()
        touch(views(first.findViewById<Toolbar>(R.id.toolbar)).single { it is ImageButton && shownWhole(it) != null })
        assertFalse(first.isShowing)
        val other = views(prompt().findViewById<ListView>(R.id.list)).single { it is TextView && it.text.toString() == "Other" }
        assertTrue(shownWhole(other) != null)
        touch(other)
        // Sent: one archive, with the touched reason; none on the close, none of Bella's request.
        val archives = { requests.values.flatMap { c -> server.received("PUT", "/api/v6/conversations/${c.opk}/") }.filter { it.json().has("provider_archived_status") } }
        assertTrue("unanswered: ${server.unanswered()}", idleUntil { archives().isNotEmpty() })
        assertEquals("/api/v6/conversations/${rex.opk}/", archives().single().path)
        assertEquals("other", archives().single().json()["provider_archived_status"].asJsonObject["reason"].asString)
    }

    /** The owners' requests to the signed-in sitter: Olga's for Rex (pending), Tom's for Bella (booked). */
    private fun sitterWithTwoRequests(): Map<String, Conversation> {
        val sitter = signIn(provider = true)
        return listOf(Triple("Olga", "request", "Rex"), Triple("Tom", "booked", "Bella")).associate { (name, status, pet) ->
            val owner = server.state().addAccount("${name.lowercase()}@example.com", "secret", name, "Ng")
            pet to server.state().addConversation(owner, sitter, "dog-walking").apply {
                this.status = status
                startDate = LocalDate.now().plusDays(3).toString()
                endDate = startDate
                petOpks += server.state().addPet(owner, pet).opk
                messages += Conversation.Message(owner.opk, "Can you walk $pet?", System.currentTimeMillis() - 60_000)
            }
        }
    }

    private fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The inbox row (a list's child) that shows [title]. */
    private fun View.inboxRow(title: String): View? = when {
        this is RecyclerView -> (0 until childCount).map { getChildAt(it) }.firstOrNull { it.holds(title) }
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).inboxRow(title) }
        else -> null
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun archiveReasonDialogSendsThePickedReason() {
        val rex = sitterWithTwoRequests().getValue("Rex")
        rex.provider.experiments[Experiment.Definition.IMPROVE_ARCHIVE_ACCURACY_ANDROID.key] = "variant"
        // The sitter closed the details' lock-rates tooltip on an earlier visit (its pointer is moved on every layout
        // pass, which the host's looper never settles).
        app.getSharedPreferences("roverpreferences", Context.MODE_PRIVATE).edit().putBoolean("hasDismissedLockRatesTooltip", true).commit()
        // The inbox names each request by its pets, with its status in words and the owner's latest message.
        val inbox = Robolectric.buildActivity(NavBarActivity::class.java, follow("rover://inbox/pending")).setup()
        val rows = { inbox.get().findViewById<View>(R.id.inboxPager)?.texts().orEmpty() }
        assertTrue("shown: ${rows()}", idleUntil {
            listOf("Rex" to "Pending", "Bella" to "Upcoming").all { (pet, status) ->
                Collections.indexOfSubList(rows(), listOf(pet, status)) >= 0 && "Can you walk $pet?" in rows()
            }
        })
        inbox.get().findViewById<View>(R.id.inboxPager).inboxRow("Rex")!!.performClick()
        val opened = nextStarted(inbox.get())
        inbox.pause().stop()
        val screen = Robolectric.buildActivity(ConversationActivity::class.java, opened).setup().get()
        // The user scrolls up to the request's summary, opens its details and taps Archive in their menu.
        val details = { screen.findViewById<TextView>(R.id.viewDetails) }
        val events = screen.findViewById<RecyclerView>(R.id.message_recycler_view)
        assertTrue(idleUntil { events.scrollToPosition(0); details()?.isShown == true })
        assertEquals("View details", details().text.toString())
        details().performClick()
        val menu = ShadowDialog.getLatestDialog().findViewById<Toolbar>(R.id.toolbar).menu
        val archive = { (0 until menu.size()).map { menu.getItem(it) }.firstOrNull { it.title == "Archive" } }
        assertTrue(idleUntil { archive() != null })
        val open = { asked: Intent ->
            val host = Robolectric.buildActivity(RoverDialogFragmentActivity::class.java, asked).setup().get()
            val dialog = host.supportFragmentManager.fragments.first { it is ArchiveReasonDialogFragment }
            val options = dialog.requireView().findViewById<ViewGroup>(R.id.radioGroup)
            assertTrue(idleUntil { options.childCount == 3 && !dialog.requireView().rootView.isLayoutRequested })
            host to dialog
        }
        // The dialog shows over the conversation (its screen is translucent). Its panel wraps its content: it ends with
        // its Next button, not a screen's height lower; the title and Cancel stand off its edges. Cancel, whole and a
        // finger's height, closes it.
        menu.performIdentifierAction(archive()!!.itemId, 0)
        val (first, shown) = open(nextStarted(screen)!!)
        val panel = shown.requireView()
        val (heading, cancel) = listOf(R.id.title, R.id.cancel).map { panel.findViewById<TextView>(it) }
        val behind = first.window.decorView.background
        assertTrue("$behind", first.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent)).getBoolean(0, false) && (behind as? ColorDrawable)?.alpha == 0)
        assertTrue("${panel.height}px", panel.height <= panel.findViewById<View>(R.id.decline).bottom + panel.paddingBottom)
        assertTrue("${heading.left},${heading.top} ${cancel.left}", heading.left > 0 && heading.top > 0 && cancel.left > 0)
        assertTrue("${cancel.text} ${cancel.height}px", cancel.text.toString() == "Cancel" && shownWhole(cancel) != null && fingerHigh(cancel))
        touch(cancel)
        assertTrue(idleUntil { first.isFinishing })

        menu.performIdentifierAction(archive()!!.itemId, 0)
        val asked = nextStarted(screen)!!
        // The phone turned while the prompt shows: the screen comes back with its one prompt, no second one over it.
        val turned = Robolectric.buildActivity(RoverDialogFragmentActivity::class.java, asked).setup().recreate()
        assertEquals(1, turned.get().supportFragmentManager.fragments.count { it is ArchiveReasonDialogFragment })
        turned.pause().stop().destroy()
        val (host, dialog) = open(asked)
        val options = dialog.requireView().findViewById<ViewGroup>(R.id.radioGroup)
        // Each reason's row shows whole, a finger's height, its body (if any) under its title; the touched one looks
        // picked (its drawn background), the others not.
        val reasons = (0 until options.childCount).map { options.getChildAt(it) }
        for (row in reasons) {
            val (title, body) = listOf(R.id.title, R.id.body).map { row.findViewById<TextView>(it) }
            assertTrue("${title.text}: ${row.height}px", shownWhole(row) != null && fingerHigh(row))
            assertTrue("${title.text}", !body.isShown || apart(listOf(shownWhole(title), shownWhole(body))) && title.bottom <= body.top)
        }
        touch(options.rowTitled("Other"))
        val looks = reasons.map { row -> views(row).map { (it.background?.current as? ColorDrawable)?.color } }
        assertTrue("$looks", looks.distinct().size == 2 && looks.count { it == looks[2] } == 1)
        dialog.requireView().findViewById<View>(R.id.decline).performClick()

        assertTrue(idleUntil { rex.archived })
        assertEquals("other", rex.providerArchivedStatus.asJsonObject.get("reason").asString)
        assertFalse(server.state().conversationsOf(rex.provider).single { it.opk != rex.opk }.archived)
        // The dialog's result goes back to the conversation, as Android hands it; then the user goes back to the inbox,
        // where the archived request has left the list and the other stays.
        assertTrue(idleUntil { host.isFinishing })
        shadowOf(screen).receiveResult(asked, shadowOf(host).resultCode, shadowOf(host).resultIntent)
        assertTrue(idleUntil { "Request archived" in screen.window.decorView.texts() })
        screen.onBackPressed()
        inbox.restart().start().resume()
        assertTrue("shown: ${rows()}", idleUntil { "Rex" !in rows() && "Bella" in rows() })
    }

    @Test
    fun backFromMessagesLeavesTheHomeThoughItsTabWasTapped() {
        // The Messages tab is React Native, whose loader needs the app's native library folder, as a device has it.
        app.applicationInfo.nativeLibraryDir = app.filesDir.parentFile!!.resolve("lib").apply { mkdirs() }.path
        // With single-thread messaging the owner's home opens on Messages.
        val navBar = home(provider = false, experiments = mapOf(Experiment.Definition.SINGLE_THREAD_CONVERSATION.key to "variant"))
        assertEquals("ReactNativeFragment", navBar.supportFragmentManager.findFragmentById(R.id.mainContent)?.javaClass?.simpleName)
        // The owner taps Messages, the tab shown, then goes back: the home closes.
        assertEquals("ReactNativeFragment", navBar.openTab("Messages", "ReactNativeFragment")?.javaClass?.simpleName)
        navBar.onBackPressed()
        assertTrue(idleUntil { navBar.isFinishing })
    }
}
