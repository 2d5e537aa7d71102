package com.eltatra.android.search

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.Filter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.R
import com.eltatra.android.lockrates.LockRatesActivity
import com.eltatra.android.ui.conversation.ConversationActivity
import com.eltatra.android.ui.meetgreet.MeetAndGreetActivity
import com.eltatra.api.dates.ShortDate
import com.eltatra.backend.Account
import com.eltatra.backend.Conversation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.robolectric.util.ReflectionHelpers.callInstanceMethod
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/** What an owner and a sitter arrange in their conversation besides messages: a meet & greet, the client's rates. */
// A phone's screen: the conversation's list under its visor holds the meet & greet.
@Config(qualifiers = "w411dp-h891dp", shadows = [ConversationBookingTest.DeviceFilter::class])
class ConversationBookingTest : OwnerTest() {

    /**
     * The host's part: a device filters an auto-complete's text on the filter's own thread ("Filter", a HandlerThread)
     * and publishes the results on the main one; Robolectric's ShadowFilter filters on the main thread, where the place
     * search may not wait. This shadow runs the framework's own Filter.filter instead.
     */
    @Implements(Filter::class)
    class DeviceFilter {
        @RealObject
        lateinit var filter: Filter

        @ForType(Filter::class)
        interface Framework {
            @Direct
            fun filter(constraint: CharSequence?, listener: Filter.FilterListener?)
        }

        @Implementation
        protected fun filter(constraint: CharSequence?, listener: Filter.FilterListener?) =
            reflector(Framework::class.java, filter).filter(constraint, listener)
    }

    /** A dog-walking conversation between [owner] (with Rex and Bo) and [sitter], in [status], for a day next week. */
    private fun conversation(owner: Account, sitter: Account, status: String): Conversation =
        server.state().addConversation(owner, sitter, "dog-walking").apply {
            this.status = status
            startDate = ShortDate.today().addDays(5).toString()
            endDate = startDate
            petOpks += listOf("Rex", "Bo").map { server.state().addPet(owner, it).opk }
            messages.add(Conversation.Message(owner.opk, "Can you walk Rex and Bo?", System.currentTimeMillis() - 60_000))
        }

    /** A sitter signed in on this device who walks dogs for $25. */
    private fun signedInWalker(): Account = signIn(provider = true).apply {
        server.state().setHome(this, "98102", null)
        services += Account.SitterService("dog-walking", 25.0)
    }

    /** The conversation's screen, from its link after the start. */
    private fun open(conversation: Conversation): ActivityController<ConversationActivity> {
        launch()
        return Robolectric.buildActivity(ConversationActivity::class.java, follow("rover://conversations/${conversation.opk}")).setup()
    }

    @Test
    fun proposingAMeetAndGreetFromTheConversation() {
        val request = conversation(owner(), sitter("Ann", "98102", "dog-walking", 25.0), "request")
        val thread = open(request)
        val screen = thread.get()
        val propose = { runCatching { screen.window.decorView.first { it is TextView && it.text == screen.getString(R.string.propose_meet_and_greet) } }.getOrNull() }
        assertTrue(idleUntil { propose() != null })
        (propose()!!.parent as View).performClick()
        val next = nextStarted(screen)
        assertEquals(MeetAndGreetActivity::class.java.name, next?.component?.className)
        // The host's part: the form covers the conversation, as Android stops a screen another covers.
        thread.pause().stop()

        // The host's part: the screen's window has focus, as a device gives it, so the place search shows its suggestions.
        val form = Robolectric.buildActivity(MeetAndGreetActivity::class.java, next).setup().windowFocusChanged(true).get()
        // Saved empty, the form says what it lacks and sends nothing.
        val toolbar = form.findViewById<Toolbar>(R.id.toolbar)
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        assertTrue(form.findViewById<View>(R.id.date_validation).run { isShown && holds(form.getString(R.string.meet_and_greet_date_required)) })
        assertTrue(form.findViewById<View>(R.id.location_validation).run { isShown && holds(form.getString(R.string.meet_and_greet_place_required)) })
        assertTrue(!form.isFinishing && server.received("POST", "/api/v6/conversations/${request.opk}/meet-and-greet/").isEmpty())

        // A day, the time as it stands (noon), and a place the search finds.
        val day = ShortDate.today().addDays(3)
        assertEquals(form.getString(R.string.meet_and_greet_date_hint), form.findViewById<TextView>(R.id.date_edit_text).takeIf { it.text.isEmpty() }?.hint?.toString())
        form.pickDates(form.findViewById(R.id.date_edit_text), day)
        val place = form.findViewById<AutoCompleteTextView>(R.id.autocomplete)
        // The host's part: the screen laid out as a device draws it, so the place field can take focus.
        form.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        assertTrue(place.requestFocus())
        // The host's part: the window shown to the user, as the system tells a device's window (Robolectric leaves its
        // visibility GONE here, and an auto-complete shows no suggestions in a hidden window).
        callInstanceMethod<Any>(callInstanceMethod<Any>(form.window.decorView, "getViewRootImpl"), "dispatchAppVisibility",
            ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        assertTrue(idleUntil { place.windowVisibility == View.VISIBLE })
        // The user types the place and taps the search's first suggestion.
        place.setText("1200 Pine")
        assertTrue(idleUntil { place.isPopupShowing })
        place.listSelection = 0
        place.performCompletion()
        assertTrue(idleUntil { form.findViewById<View>(R.id.location_holder).visibility == View.VISIBLE })
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)

        assertTrue("unanswered: ${server.unanswered()}", idleUntil { server.state().meetAndGreetsOf(request).isNotEmpty() })
        val meetAndGreet = server.state().meetAndGreetsOf(request).single()
        assertTrue(meetAndGreet.location, meetAndGreet.location.startsWith("1200 Pine St"))
        assertTrue(meetAndGreet.scheduledFor, meetAndGreet.scheduledFor.startsWith(day.toString()))
        assertTrue(idleUntil { form.isFinishing })
        // The host's part: the finished form uncovers the conversation, which Android starts again.
        thread.restart().start().resume()
        // Back in the conversation, the meet & greet stands at its place, and the owner's side reads that it was scheduled.
        val row = { runCatching { screen.window.decorView.first { it is TextView && it.id == R.id.address } as TextView }.getOrNull() }
        assertTrue(idleUntil { row()?.text?.startsWith("1200 Pine St") == true })
        val confirm = (row()!!.parent.parent as View).findViewById<TextView>(R.id.confirm)
        assertEquals(listOf(View.VISIBLE, screen.getString(R.string.message_meet_and_greet_scheduled)), listOf(confirm.visibility, confirm.text.toString()))
    }

    @Test
    fun lockingAClientsRates() {
        val sitter = signedInWalker()
        val owner = server.state().addAccount("olga@example.com", "secret", "Olga", "Ng")
        val booking = conversation(owner, sitter, "booked")
        // The sitter read the details' tip about locking rates before (it places itself again after every frame, which
        // the host's frames never let settle).
        app.getSharedPreferences("roverpreferences", Context.MODE_PRIVATE).edit().putBoolean("hasDismissedLockRatesTooltip", true).commit()
        val screen = open(booking).get()
        assertTrue(idleUntil { screen.findViewById<View>(R.id.details_button) != null })
        screen.findViewById<View>(R.id.details_button).performClick()
        val details = ShadowDialog.getLatestDialog()
        val lock = details.findViewById<View>(R.id.lock_rates).findViewById<View>(R.id.detail_icon_right)
        assertTrue(idleUntil { !details.window!!.decorView.isLayoutRequested } && scrollOnScreen(lock) != null)
        touch(lock)
        val next = nextStarted(screen)
        assertEquals(LockRatesActivity::class.java.name, next?.component?.className)

        // The rate to lock, as the sitter's service prices it; locked.
        val rates = Robolectric.buildActivity(LockRatesActivity::class.java, next).setup().get()
        val cells = rates.findViewById<RecyclerView>(R.id.ratesRecyclerView)
        assertTrue(idleUntil { cells.adapter?.itemCount == 1 })
        // The toolbar, its up button, stands first, above the screen's title.
        val (toolbar, title) = rates.findViewById<View>(R.id.app_bar_layout) to rates.findViewById<View>(R.id.lockratestitle)
        assertTrue(toolbar.topInWindow() + toolbar.height <= title.topInWindow())
        rates.findViewById<View>(R.id.primaryButton).performClick()

        assertTrue("unanswered: ${server.unanswered()}", idleUntil { sitter.lockedRates[owner] != null })
        assertEquals(mapOf("standard-rate" to "25.00"), sitter.lockedRates[owner])
        assertTrue(idleUntil { rates.isFinishing })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aMeetAndGreetTheOwnerProposedShowsInTheSittersConversation() {
        val sitter = signedInWalker()
        val owner = server.state().addAccount("olga@example.com", "secret", "Olga", "Ng")
        val request = conversation(owner, sitter, "request")
        server.state().addMeetAndGreet(request, owner).apply {
            scheduledFor = "${ShortDate.today().addDays(3)}T17:30:00.000Z"
            location = "1200 Pine St, Seattle, WA 98101"
            latitude = 47.6145
            longitude = -122.3270
        }
        val screen = open(request).get()

        // The proposal stands among the messages, with the sitter's Modify and not the owner's word; no other one is offered.
        val row = { runCatching { screen.window.decorView.first { it is TextView && it.id == R.id.address } as TextView }.getOrNull() }
        assertTrue("unanswered: ${server.unanswered()}", idleUntil { row()?.text == "1200 Pine St, Seattle, WA 98101" })
        assertTrue(screen.window.decorView.holds("Can you walk Rex and Bo?"))
        assertTrue(!screen.window.decorView.holds(screen.getString(R.string.propose_meet_and_greet)))
        val modify = (row()!!.parent.parent as View).findViewById<Button>(R.id.modify_button)
        assertEquals(listOf(View.VISIBLE, screen.getString(R.string.modify), View.GONE),
            listOf(modify.visibility, modify.text, (row()!!.parent.parent as View).findViewById<View>(R.id.confirm).visibility))
        modify.performClick()
        val next = nextStarted(screen)
        assertEquals(MeetAndGreetActivity::class.java.name, next?.component?.className)
        // The form opens on the proposal: its place in the place field.
        val form = Robolectric.buildActivity(MeetAndGreetActivity::class.java, next).setup().get()
        assertEquals("1200 Pine St, Seattle, WA 98101", form.findViewById<AutoCompleteTextView>(R.id.autocomplete).text.toString())
        // Save draws in a colour its bar doesn't have.
        assertActionApartFromBar(form.findViewById(R.id.toolbar))
        // The date's, time's and place's icons each stand before their field, on its row, and Clear after the place; Clear
        // reads its word a finger high, and one touch empties the place.
        val rows = listOf(R.id.date_icon to R.id.date_edit_text, R.id.time_icon to R.id.time_spinner, R.id.locationIcon to R.id.autocomplete,
            R.id.autocomplete to R.id.clear_text)
            .map { (icon, field) -> listOf(icon, field).map { Rect().apply { form.findViewById<View>(it).getGlobalVisibleRect(this) } } }
        assertTrue(rows.toString(), rows.all { (icon, field) -> icon.right <= field.left && icon.top < field.bottom && field.top < icon.bottom })
        val (place, clear) = form.findViewById<AutoCompleteTextView>(R.id.autocomplete) to form.findViewById<View>(R.id.clear_text)
        assertEquals(form.getString(R.string.clear), (clear as? TextView)?.text?.toString())
        assertButtonBeside(clear, place)
        touch(clear)
        assertEquals(listOf("", View.GONE), listOf(place.text.toString(), form.findViewById<View>(R.id.location_holder).visibility))
    }
}
