/*
 * Drives the sitter's and the owner's visit screens through Robolectric against the test server,
 * whose state each test fills first with bookings from booking() or ended visits from
 * endedVisit(). Each test then follows a link or launches the app, builds the Activity named by
 * the started Intent, and polls with idleUntil until the screen shows the data it was given. It
 * then checks the server's records as well as the views, such as a visit's end, its read flag or
 * the requests received, so every test runs in the order fill, open, wait, check.
 */
package com.eltatra.android.sitter

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.eltatra.android.MainActivity
import com.eltatra.android.R
import com.eltatra.android.ui.dashboard.v2.ActiveVisitActivity
import com.eltatra.android.ui.dashboard.v2.SendCardDialogFragmentV3
import com.eltatra.android.ui.dashboard.v2.adhoc.StartAdHocVisitActivity
import com.eltatra.android.ui.home.NavBarActivity
import com.eltatra.android.ui.servicedelivery.PetEventCard
import com.eltatra.android.ui.servicedelivery.PetPhotoCard
import com.eltatra.android.ui.servicedelivery.ReportCardActivity
import com.eltatra.backend.Account
import com.google.gson.JsonObject
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The sitter's day (HOME), ad-hoc visits, and the visits' report cards, against bookings the stand-in keeps. */
class VisitTest : SitterTest() {

    @Test
    fun dashboardShowsTodaysBookings() {
        // The booking is for today and holds Rex and Max, so "Rex" showing on the today page means
        // its rows have loaded before the avatar sizes are measured.
        booking(sitter(), owner())
        assertAvatarsHaveTheirSize(home("rover://today", "Rex"))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun adHocVisitOnOneOfTheListedBookingsShowsItsServiceAndEnds() {
        val sitter = sitter()
        val tomorrow = LocalDate.now().plusDays(1).toString()
        // Both bookings are moved to tomorrow; the picker must still list exactly these two, and
        // the visit is started on Pat's day-care booking, not Olga's drop-in.
        booking(sitter, owner(), "drop-in").apply { startDate = tomorrow; endDate = tomorrow }
        val stay = booking(sitter, server.state().addAccount("pat@example.com", "secret", "Pat", "Kim"), "doggy-day-care")
            .apply { startDate = tomorrow; endDate = tomorrow }
        val navBar = home("rover://today", app.getString(R.string.start_adhoc_visit))
        // "Start a visit" takes a finger (48dp) and a touch at its place.
        val adHoc = navBar.findViewById<View>(R.id.ad_hoc_booking_button)
        assertTrue("${adHoc.height}px", fingerHigh(adHoc))
        touch(adHoc)
        // screen() drains started Intents until one names StartAdHocVisitActivity, and fails the
        // test if none does.
        val picker = screen(StartAdHocVisitActivity::class.java)
        val rows = picker.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler)
        // Rows are bound only after the list loads, so childCount is polled; 2 matches the two
        // bookings added above.
        assertTrue("rows: ${rows.childCount}", idleUntil { rows.childCount == 2 })
        // The list's header says what the list is for, above "How do I link a visit?".
        assertEquals(listOf(R.string.start_adhoc_visit_message, R.string.start_adhoc_visit_message_how_to_link).joinToString("\n") { picker.getString(it) },
            picker.findViewById<TextView>(R.id.header).text.toString())
        (0 until 2).map { rows.getChildAt(it) }.first { row -> row.texts().any { "Pat" in it } }.performClick()
        // Picking a row opens a dialog whose "Start" button is found by its text among the shown
        // DialogFragments' views.
        picker.clickDialogButtonTitled("Start")
        val active = screen(ActiveVisitActivity::class.java)
        // Quantity 1 picks the singular day-care form that the toolbar shows for a doggy-day-care
        // booking.
        val title = active.resources.getQuantityString(R.plurals.service_daycare_gerund, 1)
        assertTrue(idleUntil { active.findViewById<View>(R.id.toolbar).texts().contains(title) })
        val finish = active.findViewById<TextView>(R.id.finishButton)
        assertEquals(active.getString(R.string.finish_button_text, active.getString(R.string.visit_title_case)), finish.text.toString())
        finish.performClick()
        assertTrue(idleUntil { active.findViewById<View>(R.id.sendButton) != null })
        active.findViewById<View>(R.id.sendButton).performClick()
        // single() also checks that the sitter has exactly one visit, so starting and finishing
        // made no second one.
        val visit = server.state().visitsOf(sitter).single()
        // The server ends the visit only after the send, so a non-null end is awaited before its
        // conversation and adhoc flag are checked.
        assertTrue("unanswered: ${server.unanswered()}", idleUntil { visit.end != null })
        assertEquals(stay, visit.conversation)
        assertTrue(visit.adhoc)
        // Sent: the card's dialog names the service, then the app asks for a rating.
        val dialogs = { active.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().mapNotNull { it.view }.flatMap { it.texts() } }
        // The texts of every shown DialogFragment are gathered together, so the rating prompt's
        // title is awaited first.
        assertTrue(idleUntil { active.getString(R.string.pre_prompt_title) in dialogs() })
        assertTrue(dialogs().toString(), active.getString(R.string.service_complete,
            active.resources.getQuantityString(R.plurals.dog_day_care_title_case, 1, 1)) in dialogs())
        // The card's dialog shows just Dismiss and See card to touch; Dismiss takes a finger (48dp), shows whole inside its row, and closes it.
        val card = active.supportFragmentManager.fragments.filterIsInstance<SendCardDialogFragmentV3>().single()
        // Only views that are shown and clickable count, and each must be a TextView, or the cast
        // fails.
        val buttons = views(card.requireView()).filter { it.isShown && it.isClickable }.map { it as TextView }
        assertEquals(listOf(R.string.dismiss, R.string.see_card).map { active.getString(it) }, buttons.map { it.text.toString() })
        assertTrue("${buttons[0].height}px ${buttons[0].bottom} of ${(buttons[0].parent as View).height}", fingerHigh(buttons[0]) && shownWhole(buttons[0]) != null)
        touch(buttons[0])
        assertTrue(idleUntil { !card.isAdded })
    }

    /** A visit that [sitter] made and ended today, with a note, pee and poo for both dogs and two photos. */
    private fun endedVisit(sitter: Account, owner: Account) =
        server.state().addVisit(booking(sitter, owner), LocalDate.now().toString() + "T09:00:00Z").apply {
            end = LocalDate.now().toString() + "T09:30:00Z"
            note = "Rex had a great walk"
            // Each of the booking's two pets gets one pee and one poop event, four in all, each
            // naming its pet by server URL; this is why each pet card later shows "1 pee" and "1
            // poo".
            for (pet in conversation.petOpks.map { server.state().findPet(it) }) {
                for (type in listOf("pee", "poop")) events.add(JsonObject().apply {
                    addProperty("pet", server.url() + pet.path())
                    addProperty("event_type", type)
                })
            }
            // Each authorized upload gets the bytes of a real JPEG from jpeg() rather than an
            // empty body.
            for (name in listOf("rex.jpg", "max.jpg")) images += server.state().authorizeUpload(name, "image/jpeg", null).apply { bytes = jpeg() }
        }

    @Test
    fun reportCardShowsTheVisitsEventsAndPhotos() {
        // The signed-in account is the owner and Sue is the sitter, so the card is opened from the
        // owner's side.
        val visit = endedVisit(server.state().addAccount("sue@example.com", "secret", "Sue", "Park"), signIn(provider = false))
        val next = follow("rover://visit/" + visit.opk)
        assertEquals(ReportCardActivity::class.java.name, next.component?.className)
        val card = Robolectric.buildActivity(ReportCardActivity::class.java, next).setup().get()
        assertTrue(idleUntil { card.findViewById<TextView>(R.id.comments).text.toString() == visit.note })
        val area = card.findViewById<View>(R.id.scrollArea)
        val petCards = area.all().filterIsInstance<PetEventCard>()
        // The pet cards must follow the booking's pet order, Rex before Max; each card's name is
        // its first text equal to either name.
        assertEquals(listOf("Rex", "Max"), petCards.map { it.texts().first { t -> t == "Rex" || t == "Max" } })
        petCards.forEach { assertTrue(it.texts().toString(), it.texts().containsAll(listOf("1 pee", "1 poo"))) }
        // Both uploaded photos are expected in a single PetPhotoCard, not one card per photo.
        assertEquals(1, area.all().filterIsInstance<PetPhotoCard>().size)
        // The server marks the visit read only after the card has loaded it, so the flag is
        // polled.
        assertTrue("marked read", idleUntil { visit.read })
    }

    @Test
    fun reportCardsListShowsEndedVisits() {
        val sitter = sitter()
        endedVisit(sitter, owner())
        val next = follow("rover://report-cards-list")
        val navBar = Robolectric.buildActivity(NavBarActivity::class.java, next).setup().get()
        // The NavBarActivity built from the link starts MainActivity, and the report-card list is
        // looked for in that screen.
        val list = nextStarted(navBar)!!
        assertEquals(MainActivity::class.java.name, list.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, list).setup().get()
        assertTrue("unanswered: ${server.unanswered()}",
            idleUntil { main.findViewById<View>(android.R.id.content).texts().any { it == "Sam visited Rex & Max" } })
    }

    @Test
    fun unreadReportCardPopsUpAfterLaunch() {
        val owner = signIn(provider = false)
        server.state().setHome(owner, "98101", null)
        val visit = endedVisit(server.state().addAccount("sue@example.com", "secret", "Sue", "Park"), owner)
        // No link is followed here: the app's launch Intent must lead to NavBarActivity, so only
        // the unread visit can cause the popup.
        val next = launch()
        assertEquals(NavBarActivity::class.java.name, next.component?.className)
        Robolectric.buildActivity(NavBarActivity::class.java, next).setup()
        // The popup is read as a Dialog through Robolectric's record of the latest one, not as a
        // DialogFragment; it must mention Sue, the visit's sitter.
        val popup = { ShadowDialog.getLatestDialog() }
        assertTrue("no popup; unanswered: ${server.unanswered()}", idleUntil { popup()?.isShowing == true })
        assertTrue(popup()!!.findViewById<View>(android.R.id.content).texts().toString(),
            popup()!!.findViewById<View>(android.R.id.content).texts().any { "Sue" in it })
        assertTrue("marked read", idleUntil { visit.read })
    }

    @Test
    fun reportCardTheServerDoesNotServeSaysSo() {
        // Olga's visit with Sue; Sam, another owner, opens its link: the stand-in answers 404.
        val visit = endedVisit(server.state().addAccount("sue@example.com", "secret", "Sue", "Park"), owner())
        // Signing in after the visit is made leaves the current account an owner who has no part
        // in that visit.
        signIn(provider = false)
        val card = Robolectric.buildActivity(ReportCardActivity::class.java, follow("rover://visit/" + visit.opk)).setup().get()
        // Instead of a note, the comments field must show the error string, and the loading
        // spinner must be hidden.
        assertTrue(idleUntil { card.findViewById<TextView>(R.id.comments).text.toString() == card.getString(R.string.report_card_error) })
        assertTrue(!card.findViewById<View>(R.id.summaryLoadingSpinner).isShown)
        // The recorded GET shows the screen did ask for this delivery, so the error follows the
        // server's answer.
        assertTrue(server.received("GET", "/api/v6/service-deliveries/${visit.opk}/").isNotEmpty())
    }
}
