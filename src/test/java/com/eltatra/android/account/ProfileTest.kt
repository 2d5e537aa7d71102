package com.eltatra.android.account

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import com.eltatra.android.R
import com.eltatra.android.ui.home.more.MoreMenuFragment
import com.eltatra.android.ui.profile.ProfileActivity
import com.eltatra.android.ui.profile.builders.views.ProfilePetView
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
        assertTrue("Mia shows (unanswered: ${server.unanswered()})", idleUntil { profile.shown("Mia").isNotEmpty() })
        return profile
    }

    /** Where [text] shows on this screen, each place laid out whole on it with its size (not 0 px, not cut off). */
    private fun ProfileActivity.shown(text: String): List<Rect> =
        views(window.decorView).filter { it is TextView && it.isShown && it.text.toString() == text }
            .mapNotNull { shownWhole(it) }

    /** Each of [texts] shows once on this screen, whole, and none lies over another. */
    private fun ProfileActivity.assertRowsShow(vararg texts: String) {
        val places = texts.map { shown(it) }
        assertEquals(texts.map { 1 }, places.map { it.size })
        val rows = places.map { it.single() }
        assertTrue("rows overlap: ${texts.zip(rows)}", apart(rows))
    }

    @Test
    fun ownersProfileFromMoreShowsThePetsOnce() {
        account(provider = false) { listOf("Rex", "Mia").forEach { server.state().addPet(this, it) } }
        val profile = profileFromMore()
        profile.assertRowsShow("Pet details", "Rex", "Mia", "Add new pet")
        // Each pet's photo shows whole beside its name, not over it.
        for (pet in views(profile.window.decorView).filterIsInstance<ProfilePetView>().also { assertEquals(2, it.size) }) {
            val (photo, name) = listOf(R.id.profile_pet_photo, R.id.profile_pet_name).map { shownWhole(pet.findViewById(it)) }
            assertTrue("$photo $name", apart(listOf(photo, name)))
        }
    }

    @Test
    fun sittersProfileFromMoreShowsThePetsOnceInItsInfoTab() {
        account(provider = true) {
            services += Account.SitterService("dog-walking", 25.0)
            listOf("Rex", "Mia").forEach { server.state().addPet(this, it) }
        }
        val profile = profileFromMore()
        profile.assertRowsShow(profile.getString(R.string.info), "Pet details", "Rex", "Mia", "Add new pet")
        // The Services tab's cards stand one under another. The window is drawn frame by frame as a device draws it
        // (Robolectric draws none), so that the pager scrolls to the tab.
        (profile.window.decorView.withText(profile.getString(R.string.services))!!.parent as View).performClick()
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        assertTrue(idleUntil { profile.window.decorView.draw(frame); profile.shown("See full calendar").isNotEmpty() })
        profile.assertRowsShow("Traveling Services", "See full calendar")
    }
}
