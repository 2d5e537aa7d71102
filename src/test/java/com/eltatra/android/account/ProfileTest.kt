package com.eltatra.android.account

import android.widget.TextView
import com.eltatra.android.R
import com.eltatra.android.ui.home.more.MoreMenuFragment
import com.eltatra.android.ui.profile.ProfileActivity
import com.eltatra.backend.Account
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The signed-in user's own profile, from the More tab: an owner's, and a sitter's with its tabs. */
class ProfileTest : AccountJobTest() {

    /** More › Profile; the profile screen once it shows both pets. */
    private fun profileFromMore(): ProfileActivity {
        val navBar = navBar()
        val more = navBar.tab<MoreMenuFragment>(R.string.home_bottom_bar_more).requireView()
        assertTrue(idleUntil { more.withText("Profile") != null })
        more.tap("Profile")
        val next = nextStarted(navBar)!!
        assertEquals(ProfileActivity::class.java.name, next.component?.className)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, next).setup().get()
        assertTrue("unanswered: ${server.unanswered()}", idleUntil { profile.times("Mia") > 0 })
        return profile
    }

    /** How many times [text] shows on this screen. */
    private fun ProfileActivity.times(text: String): Int =
        views(window.decorView).count { it is TextView && it.isShown && it.text.toString() == text }

    @Test
    fun ownersProfileFromMoreShowsThePetsOnce() {
        account(provider = false) { listOf("Rex", "Mia").forEach { server.state().addPet(this, it) } }
        val profile = profileFromMore()
        assertEquals(listOf(1, 1, 1, 1), listOf("Pet details", "Rex", "Mia", "Add new pet").map { profile.times(it) })
    }

    @Test
    fun sittersProfileFromMoreShowsThePetsOnceInItsInfoTab() {
        account(provider = true) {
            services += Account.SitterService("dog-walking", 25.0)
            listOf("Rex", "Mia").forEach { server.state().addPet(this, it) }
        }
        val profile = profileFromMore()
        assertEquals(listOf(1, 1, 1, 1), listOf("Pet details", "Rex", "Mia", "Add new pet").map { profile.times(it) })
        assertEquals(1, profile.times(profile.getString(R.string.info)))
    }
}
