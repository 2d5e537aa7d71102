package com.eltatra.android.account

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.eltatra.android.AppTest
import com.eltatra.android.R
import com.eltatra.android.ui.home.NavBarActivity
import com.eltatra.android.ui.home.more.MoreMenuFragment
import com.eltatra.android.ui.profile.ProfileActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The signed-in user's own profile, from the More tab. */
class ProfileTest : AppTest() {

    private fun texts(view: View): List<String> = views(view).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    @Test
    fun ownersProfileFromMoreShowsBothPets() {
        val owner = signIn(provider = false)
        server.state().setHome(owner, "98101", null)
        server.state().addPet(owner, "Rex")
        server.state().addPet(owner, "Bella")

        val navBar = Robolectric.buildActivity(NavBarActivity::class.java, follow("rover://home")).setup().get()
        val tabs = navBar.findViewById<BottomNavigationView>(R.id.navBar)
        // The tabs are built, and the first screen shown, once the user's data has been read.
        assertTrue(idleUntil { tabs.menu.size() > 0 && navBar.supportFragmentManager.findFragmentById(R.id.mainContent)?.view != null })
        (tabs.getChildAt(0) as ViewGroup).getChildAt((0 until tabs.menu.size()).first { tabs.menu.getItem(it).title == "More" }).performClick()
        val more = { navBar.supportFragmentManager.findFragmentById(R.id.mainContent) as? MoreMenuFragment }
        assertTrue("shown: ${more()?.view?.let { texts(it) }}", idleUntil { more()?.view?.let { "Profile" in texts(it) } == true })
        val menu = more()!!.requireView().findViewById<ViewGroup>(R.id.root)
        (0 until menu.childCount).map { menu.getChildAt(it) }.first { "Profile" in texts(it) }.performClick()

        val next = nextStarted(navBar)!!
        assertEquals(ProfileActivity::class.java.name, next.component?.className)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, next).setup().get()
        assertTrue("shown: ${texts(profile.window.decorView)}; unanswered: ${server.unanswered()}",
            idleUntil { texts(profile.window.decorView).containsAll(listOf("Rex", "Bella")) })
    }
}
