package com.eltatra.android.sitter

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.eltatra.android.AppTest
import com.eltatra.android.R
import com.eltatra.android.ui.home.NavBarActivity
import com.eltatra.android.ui.views.AvatarStack
import com.eltatra.backend.Account
import com.eltatra.backend.Conversation
import java.io.ByteArrayOutputStream
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** What the sitter tests share: a booking of today, the screen's texts, a dialog's buttons; Play services' location. */
@Config(shadows = [AppTest.DeviceSettingsClient::class, AppTest.DeviceFusedLocation::class],
    instrumentedPackages = ["com.google.android.gms.location"])
abstract class SitterTest : AppTest() {

    /** A signed-in sitter with a home. */
    protected fun sitter(): Account = signIn(provider = true).also { server.state().setHome(it, "98101", null) }

    /** The owner Olga. */
    protected fun owner(): Account = server.state().addAccount("olga@example.com", "secret", "Olga", "Ng")

    /** A photo as a camera writes it: a real JPEG. */
    protected fun jpeg(): ByteArray = ByteArrayOutputStream().also {
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", it)
    }.toByteArray()

    /** A booking of today between [owner] and [sitter] for the owner's dogs Rex and Max. */
    protected fun booking(sitter: Account, owner: Account, service: String = "dog-walking"): Conversation {
        val pets = listOf("Rex", "Max").map { name -> server.state().petsOf(owner).firstOrNull { it.name == name } ?: server.state().addPet(owner, name) }
        return server.state().addConversation(owner, sitter, service).apply {
            status = "booked"
            startDate = LocalDate.now().toString()
            endDate = startDate
            pets.forEach { petOpks += it.opk }
        }
    }

    /** The NavBarActivity [link] leads to, once its shown screen holds [text]. */
    protected fun home(link: String, text: String): NavBarActivity {
        val next = follow(link)
        assertEquals(NavBarActivity::class.java.name, next.component?.className)
        val navBar = Robolectric.buildActivity(NavBarActivity::class.java, next).setup().get()
        assertTrue("no \"$text\"; unanswered: ${server.unanswered()}",
            idleUntil { navBar.findViewById<View>(R.id.mainContent).texts().any { text in it } })
        return navBar
    }

    /** The avatars the rows of [navBar]'s page hold (the sitter's, each item's pets) show, each with its size. */
    protected fun assertAvatarsHaveTheirSize(navBar: NavBarActivity) {
        val avatars = { navBar.findViewById<View>(R.id.mainContent).all().filter { it.parent is AvatarStack && it.isShown } }
        assertTrue(idleUntil { avatars().isNotEmpty() && avatars().all { it.width > 0 && it.height > 0 } })
    }

    /** The screens the app starts from now on (a rebuilt back stack whole), once it has started one. */
    protected fun startedScreens(): List<Intent> {
        val started = mutableListOf<Intent>()
        val drain = { generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it } }
        idleUntil { drain(); started.isNotEmpty() }
        idleUntil(500) { false }
        drain()
        return started
    }

    /** The next screen of [type] the app starts, set up; [meanwhile] runs the device's part while it waits. */
    protected fun <T : Activity> screen(type: Class<T>, meanwhile: () -> Unit = {}): T {
        var next: Intent? = null
        assertTrue("no ${type.simpleName}; unanswered: ${server.unanswered()}", idleUntil {
            meanwhile()
            next = next ?: generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
            next != null
        })
        return Robolectric.buildActivity(type, next).setup().get()
    }

    protected fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The views of this tree, this one first. */
    protected fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /** Clicks the button titled [title] of the dialog the screen shows. */
    protected fun FragmentActivity.clickDialogButton(title: Int) = clickDialogButtonTitled(getString(title))

    protected fun FragmentActivity.clickDialogButtonTitled(title: String) {
        val button = {
            supportFragmentManager.fragments.filterIsInstance<DialogFragment>().mapNotNull { it.view }.flatMap { it.all() }
                .lastOrNull { it is TextView && it.text.toString() == title }
        }
        assertTrue("no dialog with $title", idleUntil { button() != null })
        button()!!.performClick()
    }
}
