package com.eltatra.android.sitter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.eltatra.android.AppTest
import com.eltatra.android.R
import com.eltatra.android.ui.home.NavBarActivity
import com.eltatra.backend.Account
import com.eltatra.backend.Conversation
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric

/** What the sitter tests share: a booking of today, the screen's texts, a dialog's buttons. */
abstract class SitterTest : AppTest() {

    /** A booking of today between [owner] and [sitter] for the owner's dog Rex. */
    protected fun booking(sitter: Account, owner: Account, service: String = "dog-walking"): Conversation {
        val pet = server.state().addPet(owner, "Rex")
        return server.state().addConversation(owner, sitter, service).apply {
            status = "booked"
            startDate = LocalDate.now().toString()
            endDate = startDate
            petOpks += pet.opk
        }
    }

    /** The NavBarActivity [link] leads to, once its shown screen holds [text]. */
    protected fun home(link: String, text: String): NavBarActivity {
        val next = follow(link)
        assertEquals(NavBarActivity::class.java.name, next.component?.className)
        val navBar = Robolectric.buildActivity(NavBarActivity::class.java, next).setup().get()
        assertTrue("no \"$text\"; unanswered: ${server.unanswered()}",
            idleUntil(20_000) { navBar.findViewById<View>(R.id.mainContent).texts().any { text in it } })
        return navBar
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
    protected fun FragmentActivity.clickDialogButton(title: Int) {
        val dialog = { supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull() }
        assertTrue("no dialog", idleUntil { dialog()?.view != null })
        dialog()!!.requireView().all().first { it is TextView && it.text.toString() == getString(title) }.performClick()
    }
}
