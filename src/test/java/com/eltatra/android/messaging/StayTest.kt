package com.eltatra.android.messaging

import android.app.Dialog
import android.graphics.Rect
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.eltatra.android.R
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.messaging.thread.MessageThreadActivity
import com.eltatra.android.ui.conversation.ConversationActivity
import com.eltatra.android.ui.profile.builders.views.ProfilePetView
import com.eltatra.android.ui.stay.UpdateStayActivity
import com.eltatra.android.ui.web.WebViewLauncher
import com.eltatra.android.ui.web2.WebViewActivity
import com.eltatra.android.ui.stay.edit.addOns.AddOnView
import com.eltatra.android.ui.stay.edit.addOns.CostAdjustmentsAddOnView
import com.eltatra.android.ui.stay.edit.addOns.PetAddOnView
import com.eltatra.api.models.Experiment
import com.eltatra.backend.Account
import com.eltatra.backend.Conversation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import kotlin.math.abs

/**
 * A booked stay from its conversation (job 36): its details with both pets and their care instructions, and the
 * modify sheet's two ways, modify and cancel. The owner has a second booking with another sitter, which stays as it is.
 */
@Config(qualifiers = "h1200dp")
class StayTest : MessagingTest() {

    private lateinit var other: Conversation

    /**
     * The owner's booking of Rex and Bella with Pat, and another with Jo; the first one's conversation opened (after
     * the start loads the [flags] the server switches on for the owner).
     */
    private fun openBooking(vararg flags: FeatureFlag): Pair<Conversation, ConversationActivity> {
        val booking = withTwoPets(conversationWithSitter("See you Monday", status = "booked"))
        val jo = server.state().addAccount("jo@example.com", "secret", "Jo", "Park").apply { provider = true }
        other = server.state().addConversation(owner, jo, "drop-in").apply {
            status = "booked"
            startDate = booking.startDate
            endDate = startDate
        }
        flags.forEach { owner.flags[it.key] = true }
        if (flags.isNotEmpty()) launch()
        val screen = open(ConversationActivity::class.java, follow("rover://conversations/${booking.opk}"))
        assertTrue("shown: ${texts(screen)}; unanswered: ${server.unanswered()}", idleUntil { "Modify" in texts(screen) })
        return booking to screen
    }

    /** Closes [sheet] by its toolbar's navigation icon, as the user does; the sheet [under] it, if any, stays. */
    private fun closeByToolbar(sheet: Dialog, under: Dialog? = null) {
        touch(views(sheet.findViewById<Toolbar>(R.id.toolbar)).single { it is ImageButton && it.isShown })
        assertFalse(sheet.isShowing)
        assertTrue(under?.isShowing ?: true)
    }

    /**
     * Modify, then Modify details, touched on the conversation [screen]; the edit form once it shows both pets and
     * [shown]. Each add-on row has the form's width: each pet's name beside its switch, the cost adjustment's title
     * beside its price; no row shows a blank title beside a price field or rate picker. Returns the form and its rows.
     */
    private fun editForm(screen: ConversationActivity, vararg shown: String): Pair<UpdateStayActivity, List<AddOnView>> {
        touch(button(screen.window.decorView, "Modify"))
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.modify_details))
        val editor = nextStarted(screen)
        assertEquals(UpdateStayActivity::class.java.name, editor?.component?.className)
        val form = open(UpdateStayActivity::class.java, editor!!)
        assertTrue("shown: ${texts(form)}", idleUntil { texts(form).containsAll(listOf("Rex", "Bella") + shown) })
        val rows = views(form.window.decorView).filterIsInstance<AddOnView>()
        for (row in rows) {
            assertEquals(row.javaClass.simpleName, (row.parent as View).width, row.width)
            val parts = if (row is CostAdjustmentsAddOnView) listOf(R.id.view_addon_price_title, R.id.view_addon_price) else listOf(R.id.title, R.id.checkbox)
            val (title, control) = parts.map { scrollOnScreen(row.findViewById(it)) }
            assertTrue("$title $control", apart(listOf(title, control)) && title!!.top < control!!.bottom && control.top < title.bottom)
            val blank = blankPriceRows(row)
            assertTrue("${row.javaClass.simpleName}: $blank", blank.isEmpty())
        }
        return form to rows
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun stayDetailsShowTheBookingAndBothPetsCareInstructions() {
        // The recurring-billing rollout gives the conversation its second toolbar.
        val (booking, screen) = openBooking(FeatureFlag.ROLLOUT_RECURRING_BILLING_UPDATES_ANDROID)
        assertTrue("Pat K." in texts(screen))

        assertTrue(shownWhole(button(screen.window.decorView, "View details")) != null)
        touch(button(screen.window.decorView, "View details"))
        val details = ShadowDialog.getLatestDialog()
        assertTrue("shown: ${texts(details.window!!.decorView)}",
            idleUntil { texts(details.window!!.decorView).containsAll(listOf("2 pets", "Rex", "Bella", "$150.00")) })
        // Locking rates is the sitter's: the owner's details show no row for it.
        assertFalse(details.findViewById<View>(R.id.lock_rates).isShown)
        // The dates row takes a finger (48dp), its words off the screen's edge.
        val dates = details.findViewById<View>(R.id.detail_dates)
        val words = scrollOnScreen(dates.findViewById(R.id.detail_text))
        assertTrue("${dates.height}px $words", fingerHigh(dates) && words!!.left > 0)
        // The price's one line stands in its row's middle (within 2dp), with no empty line under it.
        val price = details.findViewById<View>(R.id.detail_price)
        val middles = listOf(price, price.findViewById<View>(R.id.detail_text)).map { scrollOnScreen(it)!!.exactCenterY() }
        assertTrue("$middles", abs(middles[0] - middles[1]) <= 2 * price.resources.displayMetrics.density && !price.findViewById<View>(R.id.detail_subtext).isShown)
        // The times row counts the walks of the three days.
        assertTrue("shown: ${texts(details.window!!.decorView)}",
            texts(details.window!!.decorView).any { it.startsWith("3 walks · 30 minutes each\n") })

        val careIcon = details.findViewById<View>(R.id.detail_pets).findViewById<View>(R.id.detail_icon_right)
        assertTrue(idleUntil { !details.window!!.decorView.isLayoutRequested })
        assertTrue(scrollOnScreen(careIcon) != null)
        touch(careIcon)
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet !== details)
        val care = texts(sheet.window!!.decorView)
        assertTrue("shown: $care", care.containsAll(listOf("Care instructions", "Rex", "Two cups of kibble at 6pm",
            "Rex's vet: Dr. Hale, (206) 555-0134", "Bella", "Keep her away from the cat", "Bella's vet: Dr. Hale, (206) 555-0134")))
        closeByToolbar(sheet, details)
        // The price's icon opens its breakdown, the conversation's price details page, in the app's web view.
        val priceIcon = details.findViewById<View>(R.id.detail_price).findViewById<View>(R.id.detail_icon_right)
        assertTrue(scrollOnScreen(priceIcon) != null)
        touch(priceIcon)
        val web = nextStarted(screen)!!
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertEquals("${server.url()}/conversations/${booking.opk}/price-details/", web.getStringExtra(WebViewLauncher.EXTRA_URL))
        // Each pet's photo shows whole beside its name, not over it, once the details are laid out again.
        assertTrue(idleUntil { !details.window!!.decorView.isLayoutRequested })
        val pets = assertPetsShowPhotoBesideName(details.window!!.decorView)
        assertTrue("listed, not stacked", pets[0].bottom <= pets[1].top)
        // The call setting's lines and the pets' photos stand off the screen's edge.
        val off = (listOf(R.id.rover_number, R.id.call_setting_text).map { details.findViewById<View>(it) } + pets.map { it.findViewById(R.id.profile_pet_photo) }).map { scrollOnScreen(it) }
        assertTrue("$off", off.all { it != null && it.left > 0 })
        // The details close from their toolbar's icon.
        closeByToolbar(details)
    }

    @Test
    fun messagesSentFromTheStayDetailsThreadReachTheStayOnceEachInOrder() {
        val booking = conversationWithSitter("See you Monday", status = "booked")
        owner.experiments[Experiment.Definition.SINGLE_THREAD_CONVERSATION.key] = "variant"
        launch()
        val screen = open(ConversationActivity::class.java, follow("rover://conversations/${booking.opk}"))
        assertTrue("shown: ${texts(screen)}; unanswered: ${server.unanswered()}", idleUntil { "View details" in texts(screen) })
        touch(button(screen.window.decorView, "View details"))
        val details = ShadowDialog.getLatestDialog()
        val message = details.findViewById<View>(R.id.messageThreadLabel)
        assertTrue(idleUntil { !details.window!!.decorView.isLayoutRequested } && scrollOnScreen(message) != null)
        touch(message)
        val next = nextStarted(screen)!!
        assertEquals(MessageThreadActivity::class.java.name, next.component?.className)
        val thread = open(MessageThreadActivity::class.java, next)
        assertTrue("shown: ${texts(thread)}; unanswered: ${server.unanswered()}", idleUntil { "See you Monday" in texts(thread) })

        // Two texts typed and sent by touch: each stored once, in order, and shown once, in order, as sent.
        val sent = listOf("On my way", "Rex is ready")
        val shown = { views(thread.window.decorView).filterIsInstance<TextView>().filter { it.isShown && "${it.text}" in sent }
            .sortedBy { Rect().apply { it.getGlobalVisibleRect(this) }.top }.map { "${it.text}" } }
        for ((i, text) in sent.withIndex()) {
            thread.findViewById<EditText>(R.id.message_entry).setText(text)
            touch(thread.findViewById(R.id.send_button))
            assertTrue("received: ${server.received().map { "${it.method} ${it.path}" }}; shown: ${shown()}", idleUntil {
                runStartedServices(); booking.messages.size == i + 2 && shown() == sent.take(i + 1) && thread.getString(R.string.sending) !in texts(thread)
            })
        }
        assertEquals(listOf("See you Monday") + sent, booking.messages.map { it.text })
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun houseSittingDetailsShowTheHomeProfileAsTheServerHasIt() {
        // The owner's house sitting with Pat, the home profile rolled out to the owner, who has made none yet.
        val booking = withTwoPets(conversationWithSitter("See you Monday", status = "booked")).apply { serviceType = "overnight-traveling" }
        sitter.services += Account.SitterService("overnight-traveling", 50.0)
        server.state().setHome(owner, "98101", null)
        owner.flags[FeatureFlag.ROLLOUT_HOME_PROFILE_V2.key] = true
        launch()
        val screen = open(ConversationActivity::class.java, follow("rover://conversations/${booking.opk}"))
        assertTrue("shown: ${texts(screen)}; unanswered: ${server.unanswered()}", idleUntil { "View details" in texts(screen) })
        val asked = { server.received("GET", "/api/v6/people/${owner.opk}/home-profile/").size }

        // Each time the details open they ask for the owner's home profile, and warn as its answer tells: none yet (404);
        // made, without a photo; with one, no warning.
        for (warns in listOf(R.string.home_profile_warning_missing, R.string.home_profile_warning_missing_photo, null)) {
            when (warns) {
                R.string.home_profile_warning_missing_photo -> server.state().addHomeProfile(owner)
                null -> server.state().homeProfileOf(owner).images += server.state().authorizeUpload("home.png", "image/png", null).apply { bytes = ByteArray(8) }
            }
            val before = asked()
            touch(button(screen.window.decorView, "View details"))
            val details = ShadowDialog.getLatestDialog()
            val warning = details.findViewById<TextView>(R.id.home_profile_warning_text)
            val warned = { if (warns == null) !warning.isShown else warning.isShown && warning.text.toString() == screen.getString(warns) }
            assertTrue("asked ${asked()}; warned: ${warning.text}", idleUntil { asked() > before && warned() })
            val row = details.findViewById<View>(R.id.home_profile)
            assertTrue(scrollOnScreen(row) != null && texts(row).containsAll(listOf("In your home", "98101")))
            details.onBackPressed()
        }
    }

    @Test
    fun modifyOpensTheBookingsEditor() {
        val (booking, screen) = openBooking()
        // The walks' per-day stepper shows with its label; each pet's add-on row shows its rate whole too. The price
        // row is the sitter's: the owner's form shows none.
        val (form, rows) = editForm(screen, "Edit details", "Walks per day")
        assertFalse(form.findViewById<View>(R.id.total_price).isShown)
        // An edit asks no text-me choice: no blank row or unlabelled box for it, nor the new request's short prompt; nor
        // does it offer another service (the service card hides its spinner).
        val unasked = listOf(R.id.text_row, R.id.text_me_on_response_text, R.id.text_icon, R.id.simplified_message, R.id.service_spinner)
        assertEquals(emptyList<View>(), views(form.window.decorView).filter { it.isShown && (it is CheckBox || it.id in unasked) })
        val addOns = rows.filterIsInstance<PetAddOnView>()
        assertEquals(2, addOns.size)
        assertTrue(addOns.all { scrollOnScreen(it.findViewById(R.id.addon_rate)) != null })
        assertEquals("booked", booking.status)
    }

    @Test
    fun theSitterEditsTheStaysAddOns() {
        sitter = signIn(provider = true, email = "pat@example.com")
        owner = server.state().addAccount("olga@example.com", "secret", "Olga", "Ng")
        val booking = withTwoPets(server.state().addConversation(owner, sitter, "dog-walking").apply {
            status = "booked"
            startDate = java.time.LocalDate.now().plusDays(3).toString()
            messages.add(Conversation.Message(owner.opk, "See you Monday", System.currentTimeMillis() - 60_000))
        })
        val screen = open(ConversationActivity::class.java, follow("rover://conversations/${booking.opk}"))
        assertTrue("shown: ${texts(screen)}; unanswered: ${server.unanswered()}", idleUntil { "Modify" in texts(screen) })
        val (form, rows) = editForm(screen, "Cost adjustments")
        assertEquals(3, rows.size)
        // A touch on Bella's switch takes her add-on off; saved, the booking goes to the server without it.
        val (rex, bella) = booking.petOpks.map { "\"pet\":\"${server.url()}/api/v6/pets/$it/\"" }
        val bellaSwitch = rows.filterIsInstance<PetAddOnView>().single { it.findViewById<TextView>(R.id.title).text == "Bella" }.findViewById<CompoundButton>(R.id.checkbox)
        assertTrue(bellaSwitch.isChecked)
        touch(bellaSwitch)
        assertFalse(bellaSwitch.isChecked)
        touchAction(form.findViewById(R.id.action_bar), form.getString(R.string.save))
        val saved = { server.received("PUT", "/api/v6/conversations/${booking.opk}/").lastOrNull()?.body }
        assertTrue("received: ${server.received().map { "${it.method} ${it.path} ${it.body}" }}", idleUntil { saved() != null })
        assertTrue(saved()!!, rex in saved()!! && bella !in saved()!!)
    }

    @Test
    fun cancellingTheBookingReachesTheServerAndShowsIt() {
        val (booking, screen) = openBooking()

        touch(button(screen.window.decorView, "Modify"))
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_booking))

        assertTrue("unanswered: ${server.unanswered()}", idleUntil { booking.status == "cancelled" })
        assertEquals("{\"request\":{\"status\":\"declined\"}}",
            server.received("PUT", "/api/v6/conversations/${booking.opk}/").single().body)
        assertTrue("shown: ${texts(screen)}", idleUntil { "Cancelled" in texts(screen) })
        assertEquals("booked", other.status)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun scheduleCardOpensTheWeeklyBookingsPendingSchedule() {
        val booking = withTwoPets(conversationWithSitter("Mondays and Thursdays it is", status = "booked"))
        booking.days.putAll(mapOf("monday" to 1, "thursday" to 1))
        listOf(FeatureFlag.SHOW_RB_PENDING_SCHEDULE, FeatureFlag.ROLLOUT_MODIFY_RECURRING_SCHEDULE).forEach { owner.flags[it.key] = true }
        launch()
        val screen = open(ConversationActivity::class.java, follow("rover://conversations/${booking.opk}"))
        assertTrue("shown: ${texts(screen)}; unanswered: ${server.unanswered()}", idleUntil { "View details" in texts(screen) })

        touch(button(screen.window.decorView, "View details"))
        val details = ShadowDialog.getLatestDialog()
        assertTrue("shown: ${texts(details.window!!.decorView)}",
            idleUntil { "Updated with walker changes" in texts(details.window!!.decorView) })
        touch(button(details.window!!.decorView, "View schedule"))

        val schedule = ShadowDialog.getLatestDialog()
        assertTrue(schedule !== details)
        assertTrue("shown: ${texts(schedule.window!!.decorView)}",
            texts(schedule.window!!.decorView).containsAll(listOf("Pending schedule", "Every Mon, Thu", "1 walk per day", "2 pets")))
        // Both pets stand one under the other, whole; the pets line's icon opens their care sheet.
        val pets = views(schedule.findViewById(R.id.pets_list)).filterIsInstance<ProfilePetView>()
        assertEquals(2, pets.size)
        assertTrue(idleUntil { !schedule.window!!.decorView.isLayoutRequested })
        assertTrue(apart(pets.map { scrollOnScreen(it) }) && pets[0].bottom <= pets[1].top)
        val icon = schedule.findViewById<View>(R.id.detail_pets).findViewById<View>(R.id.detail_icon_right)
        assertTrue(scrollOnScreen(icon) != null)
        touch(icon)
        val care = ShadowDialog.getLatestDialog()
        assertTrue("shown: ${texts(care.window!!.decorView)}", care !== schedule && "Care instructions" in texts(care.window!!.decorView))
        closeByToolbar(care, schedule)
        closeByToolbar(schedule, details)
        // The schedule card's two buttons show whole side by side in its button row, each a finger high.
        val (dismiss, view) = listOf("Dismiss", "View schedule").map { shownWhole(button(details.window!!.decorView, it)) }
        assertTrue("$dismiss $view", dismiss != null && view != null && dismiss.top == view.top && dismiss.right <= view.left)
        assertTrue("$dismiss $view", listOf("Dismiss", "View schedule").all { fingerHigh(button(details.window!!.decorView, it)) })
        // The weekly booking's Modify schedule row shows its words; a touch on it opens the schedule's modify page.
        val modify = details.findViewById<View>(R.id.modify_schedule)
        assertTrue("shown: ${texts(modify)}", scrollOnScreen(modify) != null && "Modify schedule" in texts(modify))
        touch(modify)
        assertEquals("ModifyRecurringSchedule", nextStarted(screen)?.getStringExtra("moduleName"))
    }
}
