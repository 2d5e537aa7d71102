package com.eltatra.android

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.eltatra.android.ui.auth.AuthenticationActivity
import com.eltatra.android.ui.conversation.ConversationActivity
import com.eltatra.android.ui.auth.WelcomeFragment
import com.eltatra.android.ui.assignment.sitter.AssignmentConfirmationActivity
import com.eltatra.android.ui.home.NavBarActivity
import com.eltatra.android.ui.serviceselection.ServiceSelectorActivity
import com.eltatra.android.ui.web2.WebViewActivity
import com.eltatra.api.location.Location
import com.eltatra.backend.Account
import com.eltatra.backend.Conversation
import com.eltatra.backend.Inquiry
import java.time.LocalDate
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

        val next = launch()
        assertEquals(ServiceSelectorActivity::class.java.name, next.component?.className)
        // Signed out, nobody's profile is to be completed.
        val selector = Robolectric.buildActivity(ServiceSelectorActivity::class.java, next).setup().get()
        assertEquals(View.GONE, selector.findViewById<View>(R.id.sitterProfileCompletionBanner).visibility)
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
        assertEquals("Home", tabs.menu.getItem(0).title.toString())
        assertEquals(tabs.menu.getItem(0).itemId, tabs.selectedItemId)
    }

    /** The tab the home that [link] leads to shows. */
    private fun tabShownBy(link: String): String {
        val next = follow(link)
        assertEquals(link, NavBarActivity::class.java.name, next.component?.className)
        val controller = Robolectric.buildActivity(NavBarActivity::class.java, next).setup()
        val navBar = controller.get()
        val tabs = navBar.findViewById<BottomNavigationView>(R.id.navBar)
        idleUntil { tabs.menu.size() > 0 && navBar.supportFragmentManager.findFragmentById(R.id.mainContent)?.view != null }
        val shown = tabs.menu.findItem(tabs.selectedItemId).title.toString()
        controller.pause().stop().destroy()
        return shown
    }

    private fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** Opens the [screen] that [link] leads to, until it shows [text]; none of [hidden]'s views shows, as it opens nor then. */
    private fun <T : Activity> shows(link: String, screen: Class<T>, text: String, vararg hidden: Int) {
        val next = follow(link)
        assertEquals(link, screen.name, next.component?.className)
        val controller = Robolectric.buildActivity(screen, next).setup()
        val noneShown = { hidden.none { controller.get().findViewById<View>(it).isShown } }
        assertTrue(link, noneShown())
        val shown = { controller.get().window.decorView.texts() }
        assertTrue("$link shows ${shown()}; unanswered: ${server.unanswered()}", idleUntil { shown().any { text in it } })
        assertTrue(link, noneShown())
        controller.pause().stop().destroy()
    }

    /** An on-demand walk on [day] that [owner] asked for and [sitter] took: its booking holds [message]. */
    private fun bookedWalk(owner: Account, sitter: Account, message: String, day: LocalDate = LocalDate.now()): Inquiry =
        server.state().addInquiry(owner, "on-demand-dog-walking").apply {
            petOpks += server.state().addPet(owner, "Rex").opk
            dates[day.toString()] = listOf("12:00")
            status = "booked"
            provider = sitter
            conversation = server.state().addConversation(owner, sitter, "dog-walking").also {
                it.status = "booked"
                it.startDate = day.toString()
                it.endDate = it.startDate
                it.petOpks += petOpks
                it.messages += Conversation.Message(owner.opk, message, System.currentTimeMillis() - 60_000)
            }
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

        // An owner whose home the server has placed, who has booked a walk with Pat: the home is the rebook tab.
        val account = signIn(provider = false)
        server.state().setHome(account, "98101", null)
        val pat = server.state().addAccount("pat@example.com", "secret", "Pat", "Kim").apply { provider = true }
        val walk = bookedWalk(account, pat, "Rex is ready at noon", LocalDate.now().minusDays(7))
        val tabs = mapOf("rover://home" to "Rebook", "rover://rebook" to "Rebook", "rover://campaign" to "Rebook",
            "rover://messaging/${pat.opk}" to "Rebook", "rover://feedback" to "Inbox", "rover://search" to "Services")
        for ((link, tab) in tabs) assertEquals(link, tab, tabShownBy(link))
        shows("rover://inquiries/${walk.opk}?au=${walk.opk}", ConversationActivity::class.java, "Rex is ready at noon", R.id.public_photo_switch)
        // A walk no sitter has taken yet: its page holds no photo settings of a conversation.
        val open = server.state().addInquiry(account, "on-demand-dog-walking").apply {
            petOpks += walk.petOpks
            dates[LocalDate.now().plusDays(1).toString()] = listOf("12:00")
        }
        shows("rover://inquiries/${open.opk}?au=${open.opk}", ConversationActivity::class.java, "Finding a match", R.id.public_photo_switch)
        val rex = server.state().petsOf(account).single()
        val pet = follow("rover://dogs/${rex.opk}")
        assertEquals(server.url() + rex.path(), pet.getBundleExtra("initialProps")?.getString("petUrl"))
        // What a device has for React Native's SoLoader.
        app.applicationInfo.nativeLibraryDir = app.filesDir.parentFile!!.resolve("lib").apply { mkdirs() }.path
        shows("rover://dogs/${rex.opk}", ReactNativeActivity::class.java, "PetProfile")
        val login = Robolectric.buildActivity(AuthenticationActivity::class.java, follow("rover://login")).setup().get()
        assertTrue(idleUntil { login.supportFragmentManager.findFragmentByTag("welcome") is WelcomeFragment })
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
        val sitter = signIn(provider = true)
        val olga = server.state().addAccount("olga@example.com", "secret", "Olga", "Ng")
        val open = server.state().addInquiry(olga, "on-demand-dog-walking").apply { neighborhood = "Fremont" }
        shows("rover://available-units/${open.opk}", AssignmentConfirmationActivity::class.java, "Fremont")
        shows("rover://assignment-units/${bookedWalk(olga, sitter, "The key is under the mat").opk}",
            ConversationActivity::class.java, "The key is under the mat", R.id.public_photo_switch)
        assertEquals("Home", tabShownBy("rover://walk"))
    }
}
