package com.eltatra.android.sitter

import android.view.View
import android.widget.TextView
import com.eltatra.android.MainActivity
import com.eltatra.android.R
import com.eltatra.android.ui.dashboard.v2.ActiveVisitActivity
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
import org.robolectric.shadows.ShadowDialog

/** The sitter's day (HOME), ad-hoc visits, and the visits' report cards, against bookings the stand-in keeps. */
class VisitTest : SitterTest() {

    @Test
    fun dashboardShowsTodaysBookings() {
        booking(sitter(), owner())
        home("rover://today", "Rex")
    }

    @Test
    fun adHocVisitStartsOnOneOfTodaysStays() {
        val sitter = sitter()
        booking(sitter, owner(), "overnight-boarding")
        val stay = booking(sitter, server.state().addAccount("pat@example.com", "secret", "Pat", "Kim"), "overnight-traveling")
        val navBar = home("rover://today", app.getString(R.string.start_adhoc_visit))
        navBar.findViewById<View>(R.id.ad_hoc_booking_button).performClick()
        val picker = screen(StartAdHocVisitActivity::class.java)
        val rows = picker.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler)
        assertTrue("rows: ${rows.childCount}", idleUntil { rows.childCount == 2 })
        (0 until 2).map { rows.getChildAt(it) }.first { row -> row.texts().any { "Pat" in it } }.performClick()
        picker.clickDialogButtonTitled("Start")
        screen(ActiveVisitActivity::class.java)
        val visit = server.state().visitsOf(sitter).single()
        assertEquals(stay, visit.conversation)
        assertTrue(visit.adhoc)
    }

    /** A visit that [sitter] made and ended today, with a note, pee and poo for both dogs and two photos. */
    private fun endedVisit(sitter: Account, owner: Account) =
        server.state().addVisit(booking(sitter, owner), LocalDate.now().toString() + "T09:00:00Z").apply {
            end = LocalDate.now().toString() + "T09:30:00Z"
            note = "Rex had a great walk"
            for (pet in conversation.petOpks.map { server.state().findPet(it) }) {
                for (type in listOf("pee", "poop")) events.add(JsonObject().apply {
                    addProperty("pet", server.url() + pet.path())
                    addProperty("event_type", type)
                })
            }
            for (name in listOf("rex.jpg", "max.jpg")) images += server.state().authorizeUpload(name, "image/jpeg", null).apply { bytes = jpeg() }
        }

    @Test
    fun reportCardShowsTheVisitsEventsAndPhotos() {
        val visit = endedVisit(server.state().addAccount("sue@example.com", "secret", "Sue", "Park"), signIn(provider = false))
        val next = follow("rover://visit/" + visit.opk)
        assertEquals(ReportCardActivity::class.java.name, next.component?.className)
        val card = Robolectric.buildActivity(ReportCardActivity::class.java, next).setup().get()
        assertTrue(idleUntil { card.findViewById<TextView>(R.id.comments).text.toString() == visit.note })
        val area = card.findViewById<View>(R.id.scrollArea)
        val petCards = area.all().filterIsInstance<PetEventCard>()
        assertEquals(listOf("Rex", "Max"), petCards.map { it.texts().first { t -> t == "Rex" || t == "Max" } })
        petCards.forEach { assertTrue(it.texts().toString(), it.texts().containsAll(listOf("1 pee", "1 poo"))) }
        assertEquals(1, area.all().filterIsInstance<PetPhotoCard>().size)
        assertTrue("marked read", idleUntil { visit.read })
    }

    @Test
    fun reportCardsListShowsEndedVisits() {
        val sitter = sitter()
        endedVisit(sitter, owner())
        val next = follow("rover://report-cards-list")
        val navBar = Robolectric.buildActivity(NavBarActivity::class.java, next).setup().get()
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
        val next = launch()
        assertEquals(NavBarActivity::class.java.name, next.component?.className)
        Robolectric.buildActivity(NavBarActivity::class.java, next).setup()
        val popup = { ShadowDialog.getLatestDialog() }
        assertTrue("no popup; unanswered: ${server.unanswered()}", idleUntil { popup()?.isShowing == true })
        assertTrue(popup()!!.findViewById<View>(android.R.id.content).texts().toString(),
            popup()!!.findViewById<View>(android.R.id.content).texts().any { "Sue" in it })
        assertTrue("marked read", idleUntil { visit.read })
    }
}
