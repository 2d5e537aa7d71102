package com.eltatra.android.search

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.AppTest
import com.eltatra.android.R
import com.eltatra.android.ui.home.NavBarActivity
import com.eltatra.android.ui.calendar.picker.CalendarPickerDialogFragment
import com.eltatra.android.ui.serviceselection.ServiceSelectionFragment
import com.eltatra.api.dates.ShortDate
import com.eltatra.backend.Account
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import kotlin.math.abs

/** What the owner's search and booking tests share: sitters on the stand-in, a signed-in owner and the search tab. */
abstract class OwnerTest : AppTest() {

    /** Seeds a sitter at home in [zip] who offers [slug] at [price], with the given home attributes (search filters). */
    protected fun sitter(first: String, zip: String, slug: String, price: Double, vararg attributes: String): Account {
        val sitter = server.state().addAccount("${first.lowercase()}@example.com", "secret", first, "Park")
        sitter.provider = true
        server.state().setHome(sitter, zip, null)
        sitter.services += Account.SitterService(slug, price)
        sitter.searchAttributes += attributes
        return sitter
    }

    /** An owner signed in on a device that lets the app read its location, at home in Seattle (an on-demand market). */
    protected fun owner(flags: Map<String, Boolean> = emptyMap()): Account {
        val owner = signIn(provider = false)
        server.state().setHome(owner, "98101", null)
        owner.flags.putAll(flags)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        return owner
    }

    /** Picks [dates] in the calendar picker that [spinner] (a form's dates) opens, and saves them. */
    protected fun FragmentActivity.pickDates(spinner: View, vararg dates: ShortDate) {
        spinner.performClick()
        assertTrue(idleUntil { supportFragmentManager.findFragmentByTag("frag_calendar_picker")?.view != null })
        val picker = supportFragmentManager.findFragmentByTag("frag_calendar_picker") as CalendarPickerDialogFragment
        val months = picker.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        for (date in dates) {
            // The host's part: lay the months out on a tall screen, as the device would draw them.
            months.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
            months.layout(0, 0, 1080, 6000)
            months.first { it.getTag(R.id.date) == date }.performClick()
        }
        picker.requireView().findViewById<View>(R.id.save_button).performClick()
    }

    /** The first view under this one (itself included) that [matches]. */
    protected fun View.first(matches: (View) -> Boolean): View = generateSequence(listOf(this)) { views ->
        views.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null }
    }.flatten().first(matches)

    /** Where this view's top stands in its window, in px. */
    protected fun View.topInWindow(): Int = IntArray(2).also { getLocationInWindow(it) }[1]

    protected fun View.holds(title: String): Boolean =
        (this is TextView && text.toString() == title) || (this is ViewGroup && (0 until childCount).any { getChildAt(it).holds(title) })

    /**
     * Touches [toggle]'s [half] (left_button or right_button) at its place: it shows whole, a finger high and half the
     * toggle wide, its [words] whole in it; touched, it is the active half and draws unlike the other.
     */
    protected fun touchHalf(toggle: View, half: Int, words: String) {
        val (touched, other) = listOf(half, if (half == R.id.left_button) R.id.right_button else R.id.left_button).map { toggle.findViewById<View>(it) }
        assertTrue(idleUntil { !toggle.rootView.isLayoutRequested })
        assertTrue("$words ${touched.width}x${touched.height}px of ${toggle.width}px", scrollOnScreen(touched) != null && fingerHigh(touched)
            && abs(2 * touched.width - toggle.width) <= 1 && views(touched).any { it is TextView && it.text.toString() == words && shownWhole(it) != null })
        touch(touched)
        assertTrue("$words not shown active", touched.isActivated && !other.isActivated && touched.background?.current?.constantState.let { it != null && it != other.background.current.constantState })
    }

    /** The search tab's service list, from the signed-in home: taps [service]; returns the home and the screen it opens. */
    protected fun pickService(service: String): Pair<NavBarActivity, Intent?> {
        val navBar = Robolectric.buildActivity(NavBarActivity::class.java, follow("rover://home")).setup().get()
        val tabs = navBar.findViewById<BottomNavigationView>(R.id.navBar)
        idleUntil { tabs.menu.size() > 0 }
        val index = (0 until tabs.menu.size()).first { tabs.menu.getItem(it).title == navBar.getString(R.string.home_bottom_bar_services) }
        (tabs.getChildAt(0) as ViewGroup).getChildAt(index).performClick()
        val services = { (navBar.supportFragmentManager.findFragmentById(R.id.mainContent) as? ServiceSelectionFragment)?.view?.findViewById<ListView>(android.R.id.list) }
        val row = { services()?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.holds(service) } } }
        assertTrue("no $service: ${server.unanswered()}", idleUntil { row() != null })
        services()!!.performItemClick(row(), services()!!.getPositionForView(row()), 0)
        return navBar to nextStarted(navBar, 5_000)
    }
}
