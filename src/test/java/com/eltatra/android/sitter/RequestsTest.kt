package com.eltatra.android.sitter

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.R
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.ui.assignment.sitter.AssignmentConfirmationActivity
import com.eltatra.backend.Inquiry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** A sitter's on-demand requests: the REQUESTS list, and booking one (the legacy flow). */
class RequestsTest : SitterTest() {

    /** A signed-in sitter who takes on-demand requests, and an owner's open request for the dog Rex. */
    private fun request(): Inquiry {
        val sitter = signIn(provider = true)
        sitter.flags[FeatureFlag.IS_ASSIGNMENT_PROVIDER.key] = true
        server.state().setHome(sitter, "98101", null)
        val owner = server.state().addAccount("olga@example.com", "secret", "Olga", "Ng")
        return server.state().addInquiry(owner, "on-demand-dog-walking").apply {
            neighborhood = "Fremont"
            petOpks += server.state().addPet(owner, "Rex").opk
        }
    }

    /** The confirmation screen [next] starts, once it shows the request. */
    private fun confirmation(next: Intent): AssignmentConfirmationActivity {
        assertEquals(AssignmentConfirmationActivity::class.java.name, next.component?.className)
        val screen = Robolectric.buildActivity(AssignmentConfirmationActivity::class.java, next).setup().get()
        val shown = idleUntil { screen.findViewById<View>(android.R.id.content).texts().any { "Olga" in it } }
        assertTrue("shows ${screen.findViewById<View>(android.R.id.content).texts()}; asked: ${server.received()}", shown)
        return screen
    }

    @Test
    fun requestsListShowsOpenRequestsAndLeadsToTheirConfirmation() {
        val inquiry = request()
        val navBar = home("rover://available-inquiries", "Rex")
        val rows = navBar.findViewById<View>(R.id.mainContent).all().filterIsInstance<RecyclerView>().first { it.childCount > 0 }
        rows.getChildAt(0).performClick()
        val next = nextStarted(navBar)!!
        assertEquals(server.url() + inquiry.path(), next.dataString)
        confirmation(next)
    }

    @Test
    fun bookingARequestMakesTheBooking() {
        val inquiry = request()
        val screen = confirmation(follow("rover://available-inquiries/" + inquiry.opk))
        screen.findViewById<View>(R.id.primaryButton).performClick()
        screen.clickDialogButton(R.string.book)
        assertTrue("unanswered: ${server.unanswered()}", idleUntil { inquiry.status == "booked" })
        assertEquals("booked", inquiry.conversation.status)
        assertEquals(listOf("Rex"), inquiry.conversation.petOpks.map { server.state().findPet(it).name })
    }
}
