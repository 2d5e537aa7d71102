package com.eltatra.android.sitter

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.R
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.ui.assignment.sitter.AssignmentConfirmationActivity
import com.eltatra.android.ui.assignment.sitter.GroomingBookedConfirmationActivity
import com.eltatra.android.ui.conversation.ConversationActivity
import com.eltatra.android.ui.home.NavBarActivity
import com.eltatra.backend.Account
import com.eltatra.backend.Inquiry
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import com.eltatra.android.assignment.confirmation.AssignmentConfirmationActivity as GroomingConfirmationActivity

/** A sitter's on-demand requests: the REQUESTS list, booking or declining one (the legacy and the grooming flow). */
class RequestsTest : SitterTest() {
    private lateinit var sitter: Account
    private lateinit var owner: Account

    /** A signed-in sitter who takes on-demand requests, and the owner Olga. */
    private fun setUp(groomingFlow: Boolean = false) {
        sitter = signIn(provider = true)
        sitter.flags[FeatureFlag.IS_ASSIGNMENT_PROVIDER.key] = true
        sitter.flags[FeatureFlag.ROLLOUT_GROOMING_OWNER_FLEXIBILITY.key] = groomingFlow
        server.state().setHome(sitter, "98101", null)
        owner = server.state().addAccount("olga@example.com", "secret", "Olga", "Ng")
    }

    /** Olga's open request for [service] in [neighborhood], for her dogs of [pets]. */
    private fun request(service: String, neighborhood: String, vararg pets: String): Inquiry =
        server.state().addInquiry(owner, service).apply {
            this.neighborhood = neighborhood
            pets.forEach { name -> petOpks += (server.state().petsOf(owner).firstOrNull { it.name == name } ?: server.state().addPet(owner, name)).opk }
        }

    /** A grooming request (a clean) for tomorrow at 10:00. */
    private fun grooming(neighborhood: String, vararg pets: String): Inquiry = request("on-demand-grooming", neighborhood, *pets).apply {
        timeFrame = "scheduled"
        marketOffering = "clean-only"
        durationInMinutes = 60
        dates[LocalDate.now().plusDays(1).toString()] = listOf("10:00")
    }

    /** The legacy confirmation screen [next] starts, once it shows the request. */
    private fun confirmation(next: Intent): AssignmentConfirmationActivity {
        assertEquals(AssignmentConfirmationActivity::class.java.name, next.component?.className)
        val screen = Robolectric.buildActivity(AssignmentConfirmationActivity::class.java, next).setup().get()
        val shown = idleUntil { screen.findViewById<View>(android.R.id.content).texts().any { "Olga" in it } }
        assertTrue("shows ${screen.findViewById<View>(android.R.id.content).texts()}; asked: ${server.received()}", shown)
        return screen
    }

    /** The REQUESTS list's rows, once it shows [text] and holds [count]. */
    private fun requests(count: Int, text: String = "Rex"): Pair<NavBarActivity, RecyclerView> {
        val navBar = home("rover://available-inquiries", text)
        val rows = navBar.findViewById<View>(R.id.mainContent).all().filterIsInstance<RecyclerView>().first { it.childCount > 0 }
        assertTrue("rows: ${rows.adapter?.itemCount}", idleUntil { rows.adapter?.itemCount == count })
        return navBar to rows
    }

    /** The row that shows [text], scrolled to as a user scrolls the list. */
    private fun RecyclerView.row(text: String): View {
        for (position in 0 until adapter!!.itemCount) {
            scrollToPosition(position)
            idleUntil(200) { false }
            (0 until childCount).map { getChildAt(it) }.firstOrNull { row -> row.texts().any { text in it } }?.let { return it }
        }
        throw AssertionError("no row shows $text")
    }

    @Test
    fun requestsListShowsWalksDropInsAndGroomingAndLeadsToTheirConfirmation() {
        setUp()
        val walk = request("on-demand-dog-walking", "Fremont", "Rex", "Max")
        request("on-demand-drop-in", "Ballard", "Rex")
        grooming("Wallingford", "Max")
        val (navBar, rows) = requests(3)
        assertTrue(rows.row("Wallingford").texts().any { app.getString(R.string.service_grooming_clean_only) in it })
        assertTrue(rows.row("Ballard").texts().none { "Max" in it })
        rows.row("Fremont").performClick()
        val next = nextStarted(navBar)!!
        assertEquals(server.url() + walk.path(), next.dataString)
        confirmation(next)
    }

    @Test
    fun bookingARequestMakesTheBookingAndOpensItsConversation() {
        setUp()
        val inquiry = request("on-demand-dog-walking", "Fremont", "Rex", "Max")
        val screen = confirmation(follow("rover://available-inquiries/" + inquiry.opk))
        screen.findViewById<View>(R.id.primaryButton).performClick()
        screen.clickDialogButton(R.string.book)
        assertTrue("unanswered: ${server.unanswered()}", idleUntil { inquiry.status == "booked" })
        assertEquals("booked", inquiry.conversation.status)
        assertEquals(listOf("Rex", "Max"), inquiry.conversation.petOpks.map { server.state().findPet(it).name })
        assertTrue(startedScreens().any { it.component?.className == ConversationActivity::class.java.name })
    }

    @Test
    fun decliningAGroomingRequestTakesItOffTheList() {
        setUp()
        val inquiry = grooming("Wallingford", "Rex")
        grooming("Ballard", "Max")
        val screen = confirmation(follow("rover://available-inquiries/" + inquiry.opk))
        screen.findViewById<View>(R.id.secondaryButton).performClick()
        screen.clickDialogButton(R.string.decline)
        assertTrue("unanswered: ${server.unanswered()}", idleUntil { sitter in inquiry.declinedBy })
        assertEquals("active", inquiry.status)
        requests(1, "Max").second.row("Ballard")
    }

    @Test
    fun groomingRequestsAreBookedOrDeclinedOnTheGroomingConfirmation() {
        setUp(groomingFlow = true)
        val booked = grooming("Wallingford", "Rex")
        val declined = grooming("Ballard", "Max")
        for ((inquiry, neighborhood) in listOf(booked to "Wallingford", declined to "Ballard")) {
            val (navBar, rows) = requests(if (inquiry == booked) 2 else 1, "Max")
            rows.row(neighborhood).performClick()
            val next = nextStarted(navBar)!!
            assertEquals(GroomingConfirmationActivity::class.java.name, next.component?.className)
            val screen = Robolectric.buildActivity(GroomingConfirmationActivity::class.java, next).setup().get()
            assertTrue(idleUntil { screen.findViewById<View>(R.id.primaryButton).hasOnClickListeners() })
            screen.findViewById<View>(if (inquiry == booked) R.id.primaryButton else R.id.secondaryButton).performClick()
            screen.clickDialogButton(if (inquiry == booked) R.string.book else R.string.decline)
            assertTrue("unanswered: ${server.unanswered()}", idleUntil { inquiry.status == "booked" || sitter in inquiry.declinedBy })
            // Booked: its confirmation; declined: back to the requests.
            val after = if (inquiry == booked) GroomingBookedConfirmationActivity::class.java else NavBarActivity::class.java
            assertTrue(startedScreens().any { it.component?.className == after.name })
        }
        assertEquals("booked", booked.status)
        assertEquals(listOf(sitter), declined.declinedBy)
        assertEquals(LocalDate.now().plusDays(1).toString(), booked.conversation.startDate)
    }

    @Test
    fun bookedGroomingShowsItsAppointmentAndLeadsToTheConversation() {
        setUp()
        val inquiry = grooming("Wallingford", "Rex", "Max")
        val screen = confirmation(follow("rover://available-inquiries/" + inquiry.opk))
        screen.findViewById<View>(R.id.primaryButton).performClick()
        screen.clickDialogButton(R.string.book)
        val next = startedScreens().first { it.component?.className == GroomingBookedConfirmationActivity::class.java.name }
        val booked = Robolectric.buildActivity(GroomingBookedConfirmationActivity::class.java, next).setup().get()
        val message = booked.findViewById<TextView>(R.id.message).text.toString()
        assertTrue(message, "Rex" in message && app.getString(R.string.service_grooming_clean_only) in message)
        booked.findViewById<View>(R.id.secondaryButton).performClick()
        assertTrue(startedScreens().any { it.component?.className == ConversationActivity::class.java.name })
    }
}
