package com.eltatra.android.sitter

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    fun requestsListShowsWalksDropInsAndGroomingAndLeadsToTheirConfirmation() {
        setUp()
        // Two walks for later, each on its own day and time.
        val walk = request("on-demand-dog-walking", "Fremont", "Rex", "Max").apply {
            timeFrame = "scheduled"
            dates[LocalDate.now().plusDays(1).toString()] = listOf("10:00")
            dates[LocalDate.now().plusDays(2).toString()] = listOf("14:00")
        }
        request("on-demand-drop-in", "Ballard", "Rex")
        grooming("Wallingford", "Max", "Momo")
        val (navBar, rows) = requests(3)
        assertAvatarsHaveTheirSize(navBar)
        // The pets' photos stand beside the request's title, not on a line of their own, in a walk's row as in grooming's.
        for (place in listOf("Fremont", "Wallingford")) {
            val (title, photos) = listOf(R.id.title, R.id.avatar).map { shownWhole(rows.row(place).findViewById(it)) }
            assertTrue("$place $title $photos", title!!.right <= photos!!.left && photos.top < title.bottom)
        }
        assertTrue(rows.row("Wallingford").texts().any { app.getString(R.string.service_grooming_clean_only) in it })
        // The grooming row lists both its pets, one under the other, each whole.
        val groomed = rows.row("Wallingford").findViewById<ViewGroup>(R.id.petList).let { l -> (0 until l.childCount).map(l::getChildAt) }
        assertTrue(groomed.size == 2 && listOf("Max", "Momo").all { pet -> groomed.any { row -> row.texts().any { pet in it } } })
        assertTrue(apart(groomed.map { scrollOnScreen(it) }) && groomed[0].bottom <= groomed[1].top)
        assertTrue(rows.row("Ballard").texts().none { "Max" in it })
        rows.row("Fremont").performClick()
        val next = nextStarted(navBar)!!
        assertEquals(server.url() + walk.path(), next.dataString)
        // The confirmation's schedule: each walk's day and time, with its share of the payout.
        val screen = confirmation(next)
        val schedule = screen.findViewById<View>(R.id.service_detail).findViewById<View>(R.id.table_layout)
        assertEquals(listOf(day(1, "EEE, MMM d") + ", 10:00 AM", "$12.50", day(2, "EEE, MMM d") + ", 2:00 PM", "$12.50"),
            schedule.texts().map { it.replace('\u00A0', ' ') })
        // Each part shows whole once scrolled to: the schedule's rows, Olga's photo beside her name over the
        // neighborhood, the payout's title beside its value, the pets line, each pet's photo beside its name, the
        // home entry note, the distance and Book.
        scrollOnScreen(schedule)
        assertTrue(apart(schedule.all().filterIsInstance<TextView>().map { shownWhole(it) }))
        for ((card, parts) in listOf(R.id.avatar to listOf(R.id.image, R.id.title, R.id.subtitle),
                R.id.card_payout to listOf(R.id.card_payout_title, R.id.card_payout_value), R.id.confirm_card_pets to listOf(R.id.detail_text))) {
            val group = screen.findViewById<View>(card)
            scrollOnScreen(group)
            assertTrue(apart(parts.map { shownWhole(group.findViewById(it)) }))
        }
        assertPetsShowPhotoBesideName(screen.findViewById(R.id.confirm_pets_list))
        assertTrue(listOf(R.id.home_entry_text, R.id.card_distance, R.id.primaryButton).all { scrollOnScreen(screen.findViewById(it)) != null })
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's screen: the conversation's list under its visor
    fun bookingARequestMakesTheBookingAndOpensItsConversation() {
        setUp()
        val inquiry = request("on-demand-dog-walking", "Fremont", "Rex", "Max")
        val screen = confirmation(follow("rover://available-inquiries/" + inquiry.opk))
        screen.findViewById<View>(R.id.primaryButton).performClick()
        screen.clickDialogButton(R.string.book)
        assertTrue("unanswered: ${server.unanswered()}", idleUntil { inquiry.status == "booked" })
        assertEquals("booked", inquiry.conversation.status)
        assertEquals(listOf("Rex", "Max"), inquiry.conversation.petOpks.map { server.state().findPet(it).name })
        // An "asap" request is for today, now; with no message yet, the empty page's words show whole.
        val chat = conversation(startedScreens().last { it.component?.className == ConversationActivity::class.java.name }, "Walk on " + day(0, "MMM d"))
        assertTrue(idleUntil { shownWhole(chat.findViewById<View>(R.id.empty_view).findViewById(R.id.message)) != null })
    }

    @Test
    fun decliningAGroomingRequestTakesItOffTheList() {
        setUp()
        val inquiry = grooming("Wallingford", "Rex")
        grooming("Ballard", "Max")
        val screen = confirmation(follow("rover://available-inquiries/" + inquiry.opk))
        // Book beside Decline; grooming has no home entry card, nor its text.
        scrollOnScreen(screen.findViewById(R.id.confirmation_loading))
        assertTrue(apart(listOf(R.id.primaryButton, R.id.secondaryButton).map { shownWhole(screen.findViewById(it)) }))
        assertFalse(screen.findViewById<View>(R.id.home_entry_text).isShown)
        screen.findViewById<View>(R.id.secondaryButton).performClick()
        screen.clickDialogButton(R.string.decline)
        assertTrue("unanswered: ${server.unanswered()}", idleUntil { sitter in inquiry.declinedBy })
        assertEquals("active", inquiry.status)
        requests(1, "Max").second.row("Ballard")
    }

    @Test
    fun groomingRequestsAreBookedOrDeclinedOnTheGroomingConfirmation() {
        setUp(groomingFlow = true)
        // Rex's request says how he behaves and has no notes: its page holds a block for the one, none for the other.
        val booked = grooming("Wallingford", "Rex").apply { petBehavior = "Rex pulls on the leash" }
        val declined = grooming("Ballard", "Max")
        for ((inquiry, neighborhood) in listOf(booked to "Wallingford", declined to "Ballard")) {
            val (navBar, rows) = requests(if (inquiry == booked) 2 else 1, "Max")
            rows.row(neighborhood).performClick()
            val next = nextStarted(navBar)!!
            assertEquals(GroomingConfirmationActivity::class.java.name, next.component?.className)
            val screen = Robolectric.buildActivity(GroomingConfirmationActivity::class.java, next).setup().get()
            assertTrue(idleUntil { screen.findViewById<View>(R.id.primaryButton).hasOnClickListeners() })
            // The request's blocks stand one under the other below the toolbar, each whole as the user scrolls to it.
            val blocks = screen.findViewById<ViewGroup>(R.id.elementsContainer).let { c -> (0 until c.childCount).map(c::getChildAt) }
            assertTrue(shownWhole(screen.findViewById(R.id.toolbar))!!.bottom <= shownWhole(blocks.first())!!.top)
            assertTrue(blocks.size > 1 && blocks.zipWithNext().all { (a, b) -> a.bottom <= b.top } && blocks.all { scrollOnScreen(it) != null })
            assertTrue(blocks.none { b -> b.texts().all { it.isBlank() } })
            assertEquals(inquiry == booked, blocks.any { b -> b.texts().any { "Rex pulls on the leash" in it } })
            if (inquiry == booked) {
                // The toolbar's icon, named as the platform names Up, leads back up to the requests.
                val up = views(screen.findViewById(R.id.toolbar)).single { it is ImageButton }
                assertTrue(shownWhole(up) != null)
                assertEquals(app.getString(R.string.abc_action_bar_up_description), up.contentDescription?.toString())
                touch(up)
                assertTrue(startedScreens().any { it.component?.className == NavBarActivity::class.java.name })
            }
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
        val inquiry = grooming("Wallingford", "Rex", "Max").apply { dates[LocalDate.now().plusDays(3).toString()] = listOf("14:00") }
        val screen = confirmation(follow("rover://available-inquiries/" + inquiry.opk))
        // The requested dates, each with its arrival window.
        assertEquals(listOf(app.getString(R.string.confirm_grooming_requested_dates),
                day(1, "EEEE, MMMM d"), "Arrive between 10:00 AM and 11:00 AM", day(3, "EEEE, MMMM d"), "Arrive between 2:00 PM and 3:00 PM"),
            screen.findViewById<View>(R.id.schedule_container).texts().filter { it.isNotEmpty() })
        screen.findViewById<View>(R.id.primaryButton).performClick()
        screen.clickDialogButton(R.string.book)
        val next = startedScreens().first { it.component?.className == GroomingBookedConfirmationActivity::class.java.name }
        val booked = Robolectric.buildActivity(GroomingBookedConfirmationActivity::class.java, next).setup().get()
        val message = booked.findViewById<TextView>(R.id.message).text.toString()
        assertTrue(message, "Rex" in message && app.getString(R.string.service_grooming_clean_only) in message)
        assertEquals(listOf("Back to requests", "View conversation"),
            listOf(R.id.primaryButton, R.id.secondaryButton).map { booked.findViewById<TextView>(it).text.toString() })
        booked.findViewById<View>(R.id.secondaryButton).performClick()
        conversation(startedScreens().last { it.component?.className == ConversationActivity::class.java.name }, "Grooming on " + day(1, "MMM d"))
    }

    /** The day [days] from today as [pattern] writes it. */
    private fun day(days: Long, pattern: String) = LocalDate.now().plusDays(days).format(java.time.format.DateTimeFormatter.ofPattern(pattern, java.util.Locale.US))

    /** The conversation screen [next] opens, once it shows [text]. */
    private fun conversation(next: Intent, text: String): ConversationActivity {
        assertEquals(ConversationActivity::class.java.name, next.component?.className)
        val screen = Robolectric.buildActivity(ConversationActivity::class.java, next).setup().get()
        val texts = { screen.findViewById<View>(android.R.id.content).texts() + screen.findViewById<View>(R.id.action_bar).texts() }
        assertTrue("shows ${texts()}; unanswered: ${server.unanswered()}", idleUntil { texts().any { text in it } })
        return screen
    }

    @Test
    fun groomingWithTwoSlotsIsBookedOnTheOneTheSitterPicks() {
        setUp(groomingFlow = true)
        val second = LocalDate.now().plusDays(3).toString()
        val inquiry = grooming("Wallingford", "Rex").apply {
            alternativeDates.putAll(dates)
            alternativeDates[second] = listOf("14:00")
        }
        val (navBar, rows) = requests(1)
        rows.row("Wallingford").performClick()
        val next = nextStarted(navBar)!!
        assertEquals(GroomingConfirmationActivity::class.java.name, next.component?.className)
        val screen = Robolectric.buildActivity(GroomingConfirmationActivity::class.java, next).setup().get()
        assertTrue(idleUntil { screen.findViewById<View>(R.id.primaryButton).hasOnClickListeners() })
        screen.findViewById<View>(R.id.primaryButton).performClick()
        // The selector shows both slots whole, side by side; the sitter picks the second.
        val slots = { screen.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
            .mapNotNull { it.view }.flatMap { it.all() }.filterIsInstance<RecyclerView>().firstOrNull() }
        assertTrue(idleUntil { slots()?.adapter?.itemCount == 2 && slots()!!.childCount == 2 })
        val (first, slot) = (0..1).map { slots()!!.findViewHolderForAdapterPosition(it)!!.itemView }
        assertTrue(apart(listOf(shownWhole(first), shownWhole(slot))))
        assertTrue(slot.texts().toString(), slot.texts().any { "2:00" in it })
        touch(slot)
        screen.clickDialogButton(R.string.confirm)
        assertTrue("unanswered: ${server.unanswered()}", idleUntil { inquiry.status == "booked" })
        assertEquals(mapOf(second to listOf("14:00")), inquiry.dates)
        assertEquals(second, inquiry.conversation.startDate)
        val booked = startedScreens().first { it.component?.className == GroomingBookedConfirmationActivity::class.java.name }
        val message = Robolectric.buildActivity(GroomingBookedConfirmationActivity::class.java, booked).setup().get()
            .findViewById<TextView>(R.id.message).text.toString()
        assertTrue(message, day(3, "EEEE, MMMM d") in message && "2:00 PM" in message)
    }
}
