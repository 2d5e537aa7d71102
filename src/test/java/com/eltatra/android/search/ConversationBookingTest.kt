package com.eltatra.android.search

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.R
import com.eltatra.android.lockrates.LockRatesActivity
import com.eltatra.android.ui.conversation.ConversationActivity
import com.eltatra.api.dates.ShortDate
import com.eltatra.backend.Account
import com.eltatra.backend.Conversation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** What a sitter arranges in a conversation besides messages: the client's rates. */
class ConversationBookingTest : OwnerTest() {

    /** A dog-walking conversation between [owner] (with Rex and Bo) and [sitter], in [status], for a day next week. */
    private fun conversation(owner: Account, sitter: Account, status: String): Conversation =
        server.state().addConversation(owner, sitter, "dog-walking").apply {
            this.status = status
            startDate = ShortDate.today().addDays(5).toString()
            endDate = startDate
            petOpks += listOf("Rex", "Bo").map { server.state().addPet(owner, it).opk }
            messages.add(Conversation.Message(owner.opk, "Can you walk Rex and Bo?", System.currentTimeMillis() - 60_000))
        }

    /** The conversation's screen, from its link after the start. */
    private fun open(conversation: Conversation): ConversationActivity {
        launch()
        return Robolectric.buildActivity(ConversationActivity::class.java, follow("rover://conversations/${conversation.opk}")).setup().get()
    }

    @Test
    fun lockingAClientsRates() {
        val sitter = signIn(provider = true).apply {
            server.state().setHome(this, "98102", null)
            services += Account.SitterService("dog-walking", 25.0)
        }
        val owner = server.state().addAccount("olga@example.com", "secret", "Olga", "Ng")
        val booking = conversation(owner, sitter, "booked")
        // The sitter read the details' tip about locking rates before (it places itself again after every frame, which
        // the host's frames never let settle).
        app.getSharedPreferences("roverpreferences", Context.MODE_PRIVATE).edit().putBoolean("hasDismissedLockRatesTooltip", true).commit()
        val screen = open(booking)
        assertTrue(idleUntil { screen.findViewById<View>(R.id.details_button) != null })
        screen.findViewById<View>(R.id.details_button).performClick()
        val details = ShadowDialog.getLatestDialog()
        details.findViewById<View>(R.id.lock_rates).findViewById<View>(R.id.detail_icon_right).performClick()
        val next = nextStarted(screen)
        assertEquals(LockRatesActivity::class.java.name, next?.component?.className)

        // The rate to lock, as the sitter's service prices it; locked.
        val rates = Robolectric.buildActivity(LockRatesActivity::class.java, next).setup().get()
        val cells = rates.findViewById<RecyclerView>(R.id.ratesRecyclerView)
        assertTrue(idleUntil { cells.adapter?.itemCount == 1 })
        rates.findViewById<View>(R.id.primaryButton).performClick()

        assertTrue("unanswered: ${server.unanswered()}", idleUntil { sitter.lockedRates[owner] != null })
        assertEquals(mapOf("standard-rate" to "25.00"), sitter.lockedRates[owner])
        assertTrue(idleUntil { rates.isFinishing })
    }
}
