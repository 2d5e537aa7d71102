package com.eltatra.android.sitter

import android.view.View
import android.widget.TextView
import com.eltatra.android.MainActivity
import com.eltatra.android.R
import com.eltatra.android.ui.servicedelivery.ReportCardActivity
import com.eltatra.backend.Account
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The sitter's day (HOME) and the visits' report cards, against bookings the stand-in keeps. */
class VisitTest : SitterTest() {

    /** A signed-in sitter with a home. */
    private fun sitter(): Account = signIn(provider = true).also { server.state().setHome(it, "98101", null) }

    private fun owner(): Account = server.state().addAccount("olga@example.com", "secret", "Olga", "Ng")

    /** A visit that [sitter] made and ended today, with a note. */
    private fun endedVisit(sitter: Account, owner: Account) =
        server.state().addVisit(booking(sitter, owner), LocalDate.now().toString() + "T09:00:00Z").apply {
            end = LocalDate.now().toString() + "T09:30:00Z"
            note = "Rex had a great walk"
        }

    @Test
    fun reportCardLinkShowsTheVisit() {
        val visit = endedVisit(server.state().addAccount("sue@example.com", "secret", "Sue", "Park"), signIn(provider = false))
        val next = follow("rover://visit/" + visit.opk)
        assertEquals(ReportCardActivity::class.java.name, next.component?.className)
        val card = Robolectric.buildActivity(ReportCardActivity::class.java, next).setup().get()
        assertTrue(idleUntil { card.findViewById<TextView>(R.id.comments).text.toString() == visit.note })
        assertTrue("marked read", idleUntil { visit.read })
    }

    @Test
    fun reportCardsListShowsEndedVisits() {
        val sitter = sitter()
        endedVisit(sitter, owner())
        val next = follow("rover://report-cards-list")
        val navBar = Robolectric.buildActivity(com.eltatra.android.ui.home.NavBarActivity::class.java, next).setup().get()
        val list = nextStarted(navBar)!!
        assertEquals(MainActivity::class.java.name, list.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, list).setup().get()
        assertTrue("unanswered: ${server.unanswered()}",
            idleUntil { main.findViewById<View>(android.R.id.content).texts().any { it == "Sam visited Rex" } })
    }
}
