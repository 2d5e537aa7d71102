package com.eltatra.android

import android.net.Uri
import android.os.Looper
import com.eltatra.android.ui.auth.AuthenticationActivity
import com.eltatra.android.ui.conversation.ConversationActivity
import com.eltatra.android.ui.referrals.ShareReferralLinkActivity
import com.eltatra.android.ui.servicedelivery.ReportCardActivity
import com.eltatra.android.ui.auth.WelcomeFragment
import com.eltatra.android.ui.assignment.sitter.AssignmentConfirmationActivity
import com.eltatra.android.ui.home.NavBarActivity
import com.eltatra.android.ui.home.NavBarItem
import com.eltatra.android.ui.payments.PromoActivity
import com.eltatra.android.ui.profile.ProfileActivity
import com.eltatra.android.ui.serviceselection.ServiceSelectorActivity
import com.eltatra.android.ui.web2.WebViewActivity
import com.eltatra.api.location.Location
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The program's start: the launcher's DeepLinkWithSplashActivity runs the startup checks against the
 * stand-in backend and opens the first screen; rover:// links reach their screens through
 * DeepLinkReceiverActivity.
 */
class StartTest : AppTest() {

    @Test
    fun loggedOutLauncherLeadsToWelcome() {
        val next = launch()
        assertEquals(AuthenticationActivity::class.java.name, next.component?.className)
        // Without an API key the start refreshes the configuration only.
        assertTrue(server.received("GET", "/api/v6/combined-config/").isNotEmpty())

        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(auth.supportFragmentManager.findFragmentByTag("welcome") is WelcomeFragment)
    }

    @Test
    fun loggedOutWithStoredZipLauncherLeadsToServiceSelector() {
        val home = Location(47.61, -122.33, Location.Source.USER_SET).apply { zip = "98101"; countryCode = "US" }
        RoverApplication.component(app).data().initLoggedOutExperience(home)

        assertEquals(ServiceSelectorActivity::class.java.name, launch().component?.className)
    }

    @Test
    fun signedInLauncherLeadsToNavBarOnItsFirstTab() {
        signIn(provider = true)

        val next = launch()
        assertEquals(NavBarActivity::class.java.name, next.component?.className)
        // A stored key without the person loaded refreshes the user's data first (LoginHelper.startRefresh).
        assertTrue(server.received("GET", "/api/v6/me/").isNotEmpty())

        val navBar = Robolectric.buildActivity(NavBarActivity::class.java, next).setup().get()
        val tabs = navBar.findViewById<BottomNavigationView>(R.id.navBar)
        // The tabs are built once the user's data has been read in the background.
        idleUntil { tabs.menu.size() > 0 }
        assertEquals(app.getString(R.string.home_bottom_bar_home), tabs.menu.getItem(0).title.toString())
        assertEquals(tabs.menu.getItem(0).itemId, tabs.selectedItemId)
    }

    @Test
    fun deepLinksOpenTheirScreens() {
        // Logged out, a protected link goes through sign-in and carries the link along.
        val toLogin = follow("rover://promos")
        assertEquals(AuthenticationActivity::class.java.name, toLogin.component?.className)
        assertEquals("promos", toLogin.data?.host)
        // Search without a place: the sign-up prompt first.
        val prompt = follow("rover://search")
        assertEquals(AuthenticationActivity::class.java.name, prompt.component?.className)
        assertTrue(prompt.getBooleanExtra(WelcomeFragment.EXTRA_SIGN_UP_PROMPT, false))

        val account = signIn(provider = false)
        // An owner whose home the server has placed: home and search lead to the search tab.
        server.state().setHome(account, "98101", null)
        val links = mapOf(
            "rover://home" to NavBarActivity::class.java,
            "rover://search" to NavBarActivity::class.java,
            "rover://promos" to PromoActivity::class.java,
            "rover://members/${account.opk}" to ProfileActivity::class.java,
            "rover://inbox/pending" to NavBarActivity::class.java,
            "rover://web?url=" + Uri.encode("${server.url()}/help/") + "&title=Help" to WebViewActivity::class.java,
            "rover://login" to AuthenticationActivity::class.java,
            "rover://rebook" to NavBarActivity::class.java,
            "rover://feedback" to NavBarActivity::class.java,
            "rover://campaign" to NavBarActivity::class.java,
            "rover://messaging/P9" to NavBarActivity::class.java,
            "rover://dogs/D9" to ReactNativeActivity::class.java,
            "rover://conversations/C9" to ConversationActivity::class.java,
            "rover://assignment-units/AU9" to ConversationActivity::class.java,
            "rover://inquiries/I9?au=AU9" to ConversationActivity::class.java,
            "rover://visit/V9" to ReportCardActivity::class.java
        )
        val opened = links.keys.associateWith { follow(it) }
        for ((link, screen) in links) {
            assertEquals(link, screen.name, opened.getValue(link).component?.className)
        }
        assertEquals("inbox", opened.getValue("rover://inbox/pending").getStringExtra("targetScreen"))
        assertEquals(NavBarItem.SEARCH.name, opened.getValue("rover://search").getStringExtra("targetScreen"))
        assertEquals("rebook", opened.getValue("rover://rebook").getStringExtra("targetScreen"))
        assertEquals("/api/v6/conversations/C9/", opened.getValue("rover://conversations/C9").data?.path)
        assertEquals("/api/v6/service-deliveries/V9/", opened.getValue("rover://visit/V9").data?.path)
    }

    @Test
    fun blockingModalOpensOverTheScreen() {
        val account = signIn(provider = false)
        val help = follow("rover://web?url=" + Uri.encode("${server.url()}/help/"))
        // What the server asks the user to go through first (e.g. new terms), from its state.
        account.blockingModal = "rover://web?url=" + Uri.encode("${server.url()}/terms/update/")

        val screen = Robolectric.buildActivity(WebViewActivity::class.java, help).setup().get()

        val modal = nextStarted(screen)!!
        assertEquals(WebViewActivity::class.java.name, modal.component?.className)
        assertTrue(modal.getBooleanExtra("blocking", false))
    }

    @Test
    fun sitterLinksOpenTheirScreens() {
        signIn(provider = true)
        val links = mapOf(
            "rover://available-units/AU7" to AssignmentConfirmationActivity::class.java,
            "rover://available-inquiries" to NavBarActivity::class.java,
            "rover://calendar" to NavBarActivity::class.java,
            "rover://report-cards-list" to NavBarActivity::class.java,
            "rover://available-inquiries/I7" to AssignmentConfirmationActivity::class.java,
            "rover://refer" to ShareReferralLinkActivity::class.java,
            "rover://today" to NavBarActivity::class.java,
            "rover://walk" to NavBarActivity::class.java
        )
        val opened = links.keys.associateWith { follow(it) }
        for ((link, screen) in links) {
            assertEquals(link, screen.name, opened.getValue(link).component?.className)
        }
        assertEquals("/api/v6/assignment/available/AU7/", opened.getValue("rover://available-units/AU7").data?.path)
        assertEquals("available-inquiries", opened.getValue("rover://available-inquiries").getStringExtra("targetScreen"))
        assertEquals("calendar", opened.getValue("rover://calendar").getStringExtra("targetScreen"))
    }
}
