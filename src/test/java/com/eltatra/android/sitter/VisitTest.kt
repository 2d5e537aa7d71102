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

}
