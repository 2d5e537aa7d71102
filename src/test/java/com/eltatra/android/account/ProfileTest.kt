package com.eltatra.android.account

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import com.eltatra.android.R
import com.eltatra.android.ui.home.more.MoreMenuFragment
import com.eltatra.android.ui.profile.ProfileActivity
import com.eltatra.backend.Account
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The signed-in user's own profile, from the More tab: an owner's, and a sitter's with its tabs, on a phone's screen. */
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProfileTest : AccountJobTest() {

    /** More › Profile; the profile screen once both pets show on it. */
    private fun profileFromMore(): ProfileActivity {
        val navBar = navBar()
        val more = navBar.tab<MoreMenuFragment>(R.string.home_bottom_bar_more).requireView()
        assertTrue(idleUntil { more.withText("Profile") != null })
        more.tap("Profile")
        val next = nextStarted(navBar)!!
        assertEquals(ProfileActivity::class.java.name, next.component?.className)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, next).setup().get()
        assertTrue("Mia shows (unanswered: ${server.unanswered()})", idleUntil { profile.showing("Mia").any { shownWhole(it) != null } })
        return profile
    }

    /** The views of this screen that show [text]. */
    private fun ProfileActivity.showing(text: String): List<View> =
        views(window.decorView).filter { it is TextView && it.isShown && it.text.toString() == text }

    @Test
    fun ownersProfileFromMoreShowsThePetsOnce() {
        account(provider = false) { listOf("Rex", "Mia").forEach { server.state().addPet(this, it) } }
        val profile = profileFromMore()
        // Each row shows once, whole, and none lies over another.
        assertTrue(apart(listOf("Pet details", "Rex", "Mia", "Add new pet").map { shownWhole(profile.showing(it).single()) }))
        assertPetsShowPhotoBesideName(profile.window.decorView)
    }

    @Test
    fun sittersProfileFromMoreShowsThePetsOnceInItsInfoTab() {
        account(provider = true) {
            services += Account.SitterService("dog-walking", 25.0)
            listOf("Rex", "Mia").forEach { server.state().addPet(this, it) }
        }
        val profile = profileFromMore()
        assertTrue(apart(listOf(profile.getString(R.string.info), "Pet details", "Rex", "Mia", "Add new pet").map { shownWhole(profile.showing(it).single()) }))
        // The Services tab's cards stand one under another. The window is drawn frame by frame as a device draws it
        // (Robolectric draws none), so that the pager scrolls to the tab.
        (profile.window.decorView.withText(profile.getString(R.string.services))!!.parent as View).performClick()
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        assertTrue(idleUntil { profile.window.decorView.draw(frame); profile.showing("See full calendar").any { shownWhole(it) != null } })
        assertTrue(apart(listOf("Traveling Services", "See full calendar").map { shownWhole(profile.showing(it).single()) }))
    }
}
