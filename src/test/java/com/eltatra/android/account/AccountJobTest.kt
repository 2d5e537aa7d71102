package com.eltatra.android.account

import android.content.Intent
import android.preference.PreferenceActivity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.eltatra.android.AppTest
import com.eltatra.android.R
import com.eltatra.android.settings.StyleGuideHomeActivity
import com.eltatra.android.ui.home.NavBarActivity
import com.eltatra.android.ui.home.more.MoreMenuFragment
import com.eltatra.android.ui.settings.SettingsActivity
import com.eltatra.backend.Account
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * What the account area's tests share: the signed-in home reached through a link or the launcher, its tabs, Settings and
 * its testing menu, and finding views by text.
 */
abstract class AccountJobTest : AppTest() {

    /** A signed-in user with a placed home; [seed] fills the account in before the app reads it. */
    protected fun account(provider: Boolean, seed: Account.() -> Unit = {}): Account =
        signIn(provider).also { server.state().setHome(it, "98101", null); it.seed() }

    /** The NavBar a rover:// [link] (or the screen [next] that the launcher leads to) opens, once its tabs are built. */
    protected fun navBar(link: String = "rover://home", next: Intent = follow(link)): NavBarActivity {
        assertEquals(NavBarActivity::class.java.name, next.component?.className)
        val navBar = Robolectric.buildActivity(NavBarActivity::class.java, next).setup().get()
        idleUntil { navBar.findViewById<BottomNavigationView>(R.id.navBar).menu.size() > 0 }
        return navBar
    }

    /** The tabs' titles. */
    protected fun NavBarActivity.tabs(): List<String> =
        findViewById<BottomNavigationView>(R.id.navBar).menu.let { menu -> (0 until menu.size()).map { menu.getItem(it).title.toString() } }

    /** Clicks the tab titled [title] (unless shown already) and returns its screen once it is a [T] with a view. */
    protected inline fun <reified T : Fragment> NavBarActivity.tab(title: Int? = null): T {
        val shown = { supportFragmentManager.findFragmentById(R.id.mainContent) }
        if (title != null) {
            // The first tab's screen comes first; a tab tapped before it shows would be covered by it.
            idleUntil { shown()?.view != null }
            val bar = findViewById<BottomNavigationView>(R.id.navBar)
            (bar.getChildAt(0) as ViewGroup).getChildAt(tabs().indexOf(getString(title))).performClick()
        }
        idleUntil { shown() is T && shown()?.view != null }
        return shown() as T
    }

    /** Settings, as the More tab's row opens it on the home the launcher leads to. */
    protected fun settings(): SettingsActivity {
        val navBar = navBar(next = launch())
        val more = navBar.tab<MoreMenuFragment>(R.string.home_bottom_bar_more).requireView()
        idleUntil { more.withText("Settings") != null }
        more.tap("Settings")
        val next = nextStarted(navBar)!!
        assertEquals(SettingsActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(SettingsActivity::class.java, next).setup().get()
    }

    /** Taps the settings row whose preference has [key]. */
    protected fun PreferenceActivity.tap(key: String) {
        val adapter = preferenceScreen.rootAdapter
        val position = (0 until adapter.count).first { (adapter.getItem(it) as? android.preference.Preference)?.key == key }
        preferenceScreen.onItemClick(listView, null, position, 0)
    }

    /** Taps Version [taps] times, the last of the ten that turn the testing menu on; returns Settings as it restarts with it. */
    protected fun SettingsActivity.testingMenu(taps: Int = 10): SettingsActivity {
        repeat(taps) { tap("version") }
        val restarted = shadowOf(this).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, restarted.component?.className)
        return Robolectric.buildActivity(SettingsActivity::class.java, restarted).setup().get()
    }

    /** The style guide, as the testing menu's row opens it. */
    protected fun styleGuide(): StyleGuideHomeActivity {
        val testing = settings().testingMenu()
        testing.tap("sg_screen")
        val next = shadowOf(testing).nextStartedActivity
        assertEquals(StyleGuideHomeActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(StyleGuideHomeActivity::class.java, next).setup().get()
    }

    /** The dialog fragment shown over [navBar] (or by one of its screens) whose view holds [text], once there is one. */
    protected fun dialogWith(navBar: NavBarActivity, text: String): DialogFragment {
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        val find = { navBar.supportFragmentManager.all().filterIsInstance<DialogFragment>().firstOrNull { it.view?.withText(text) != null } }
        idleUntil { find() != null }
        return find() ?: throw AssertionError("no dialog shows \"$text\"")
    }

    /** The view in this tree that shows [text] (a TextView or button), or null. */
    protected fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).withText(text) }.firstOrNull()
        else -> null
    }

    /** Taps [text] in this tree as a user does: its own view, or the row that holds it and takes the tap. */
    protected fun View.tap(text: String) =
        generateSequence(withText(text)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    /** The child of this list (a row, an option) that shows [text]. */
    protected fun ViewGroup.rowWith(text: String): View =
        (0 until childCount).map { getChildAt(it) }.first { it.withText(text) != null }
}
