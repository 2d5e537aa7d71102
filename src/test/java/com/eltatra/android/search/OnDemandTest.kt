package com.eltatra.android.search

import android.content.DialogInterface
import com.eltatra.android.R
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.ui.assignment.owner.AssignmentOfferingActivity
import com.eltatra.android.ui.assignment.owner.ConsolidatedOfferingActivity
import com.eltatra.android.ui.assignment.owner.ConsolidatedOfferingTimeOption
import android.view.View
import android.view.ViewGroup
import com.eltatra.android.ui.assignment.owner.InquiryFormActivity
import com.eltatra.android.search.presearch.PreSearchActivity
import com.eltatra.api.models.Inquiry
import com.eltatra.api.models.MarketOffering
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import android.widget.CheckBox
import android.widget.EditText
import com.eltatra.android.ui.assignment.owner.AssignmentBookedConfirmationActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.ui.assignment.cancel.CancellationActivity
import com.eltatra.android.ui.conversation.ConversationActivity
import com.eltatra.android.ui.home.NavBarActivity
import com.eltatra.android.ui.web.WebViewLauncher
import com.eltatra.android.ui.web2.WebViewActivity
import com.eltatra.api.dates.ShortDate
import com.eltatra.backend.Account
import com.eltatra.backend.Pet
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** An owner at home in an on-demand market (Seattle) asks for a walk: the offerings the market's configuration holds. */
class OnDemandTest : OwnerTest() {

    @Test
    fun hybridDogWalkingOffersBrowseOrAssignWithTheMarketsHours() {
        owner(mapOf(FeatureFlag.ROLLOUT_REQUESTER_ASSIGNMENT_DOG_WALKING.key to true, FeatureFlag.ROLLOUT_REQUESTER_HYBRID_DOG_WALKING.key to true))
        // The search tab's dog walking: the offering it opens, and its time option titled as given.
        val openOffering = {
            val next = pickService("Dog Walking").second
            assertEquals(ConsolidatedOfferingActivity::class.java.name, next?.component?.className)
            val screen = Robolectric.buildActivity(ConsolidatedOfferingActivity::class.java, next).setup().get()
            val times = screen.findViewById<View>(R.id.timeOptionGroup)
            screen to { title: String -> (times.first { it is TextView && it.text == title }.parent as View).parent as ConsolidatedOfferingTimeOption }
        }
        // Seattle's walkers work around the clock, so that today's walk is offered whenever the test runs.
        server.state().marketOpens = "00:00"
        server.state().marketCloses = "23:59:59"
        val (offering, option) = openOffering()
        assertEquals(listOf(offering.getString(R.string.consolidated_time_today_subtitle), "Pick the days and times", "Repeat walks every week"),
            listOf("Today", "Later", "Repeat weekly").map { option(it).subtitleText.toString() })

        // The question above the ways to find a walker, and Next, show their words.
        assertTrue(offering.findViewById<TextView>(R.id.preferencesTitle).run { isShown && text.isNotBlank() })
        assertEquals("Next", offering.findViewById<TextView>(R.id.nextButton).text.toString())
        val choose = { options: List<Int> ->
            options.forEach { offering.findViewById<View>(it).performClick() }
            offering.findViewById<View>(R.id.nextButton).performClick()
        }
        // Later, browsing the walkers: the search's questions.
        choose(listOf(R.id.optionLater, R.id.optionBrowsePreferences))
        assertEquals(PreSearchActivity::class.java.name, nextStarted(offering)?.component?.className)
        // Repeating walks, letting Rover assign one: the primer the first time, then the offering of repeating walks.
        choose(listOf(R.id.optionRecurring, R.id.optionAssignmentPreferences))
        // The picked time and way show their mark: drawn unlike the rows not picked.
        val mark = { id: Int -> offering.findViewById<ViewGroup>(id).let { it.findViewById<ImageView>(R.id.prefRadioButton)?.drawable ?: it.getChildAt(0).background }?.current?.constantState }
        assertTrue("picked rows drawn as the others", mark(R.id.optionRecurring) != mark(R.id.optionLater) && mark(R.id.optionAssignmentPreferences) != mark(R.id.optionBrowsePreferences))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val recurring = nextStarted(offering)!!
        assertEquals(AssignmentOfferingActivity::class.java.name, recurring.component?.className)
        assertEquals(Inquiry.TimeFrame.RECURRING, recurring.getSerializableExtra(AssignmentOfferingActivity.EXTRA_INITIAL_TIME_FRAME))
        // Today: a walk now, within the walkers' hours.
        choose(listOf(R.id.optionToday))
        assertEquals(Inquiry.TimeFrame.NOW, nextStarted(offering)?.getSerializableExtra(AssignmentOfferingActivity.EXTRA_INITIAL_TIME_FRAME))

        // Hours that ended at midnight (server data): Today is closed; it shows the hours, choosing it says when walks are
        // offered, and Next stays off.
        server.state().marketOpens = "07:00"
        server.state().marketCloses = "00:00"
        val (closed, closedOption) = openOffering()
        assertEquals(closed.getString(R.string.available_from_x_to_y, "7:00 AM", "12:00 AM"), closedOption("Today").subtitleText.toString())
        closed.findViewById<View>(R.id.optionToday).performClick()
        val snackbar = { closed.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        assertTrue("snackbar: ${snackbar()}", idleUntil { snackbar() == "Walks are available from 7:00 AM to 12:00 AM" })
        assertTrue(!closed.findViewById<View>(R.id.nextButton).isActivated)
    }

    /** An owner whom the requester-assignment rollout lets ask for walks, at home in Seattle, with a card unless not [card]. */
    private fun seattleOwner(card: Boolean = true): Account = owner(mapOf(FeatureFlag.ROLLOUT_REQUESTER_ASSIGNMENT_DOG_WALKING.key to true)).apply {
        server.state().setHome(this, "98101", "1200 Pine St")
        city = "Seattle"
        state = "WA"
        if (card) cards += Account.Card("visa", "4242")
    }

    /** The search tab's dog walking, its on-demand offering for later, 60-minute walks: the inquiry form that opens. */
    private fun laterWalksForm(): InquiryFormActivity {
        val (navBar, _) = pickService("Dog Walking")
        // The first time, a primer explains on-demand walks.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val next = nextStarted(navBar)
        assertEquals(AssignmentOfferingActivity::class.java.name, next?.component?.className)

        val offering = Robolectric.buildActivity(AssignmentOfferingActivity::class.java, next).setup().get()
        // The requests show once the walk's type is chosen.
        assertTrue(!offering.findViewById<View>(R.id.pills_additional).isShown)
        offering.findViewById<ViewGroup>(R.id.toggle_service_type).findViewWithTag<View>("later").performClick()
        val lengths = offering.findViewById<ViewGroup>(R.id.toggle_walk_length)
        assertTrue(idleUntil { lengths.holds("30-minute walk") && lengths.holds("60-minute walk") })
        lengths.findViewWithTag<View>("long_walks").performClick()
        // The picked type and length draw unlike the others.
        val drawn = { bar: Int, tag: String -> offering.findViewById<View>(bar).findViewWithTag<View>(tag).background?.current?.constantState }
        assertTrue("picked toggles drawn as the others", drawn(R.id.toggle_service_type, "later") != drawn(R.id.toggle_service_type, "now") && drawn(R.id.toggle_walk_length, "long_walks") != drawn(R.id.toggle_walk_length, "classic"))
        // What the owner reads and taps shows whole: the walk's types, its lengths, the extra dog's price, the requests, Next.
        for (text in listOf("Walk type", "Now", "Later", "Walk length", "30-minute walk", "60-minute walk in Seattle", "Each additional dog: \$10", "Rain coat on the hook", "Next"))
            assertTrue(text, idleUntil(2_000) { scrollOnScreen(offering.window.decorView.first { it is TextView && it.text == text }) != null })
        offering.findViewById<View>(R.id.btnNext).performClick()

        // The inquiry form takes the chosen walk.
        val form = nextStarted(offering)
        assertEquals(InquiryFormActivity::class.java.name, form?.component?.className)
        assertEquals("long_walks", (form!!.getSerializableExtra(InquiryFormActivity.EXTRA_MARKET_OFFERING) as MarketOffering).slug)
        return Robolectric.buildActivity(InquiryFormActivity::class.java, form).setup().get()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    fun bookingWalksThroughTheFormsPages() {
        val owner = seattleOwner()
        val pets = listOf("Rex", "Bo").map { server.state().addPet(owner, it) }
        val form = laterWalksForm()
        // Its first page tells the market's prices.
        assertTrue(idleUntil { form.window.decorView.holds(form.getString(R.string.inquiry_messaging_1_message, "walk", "20", "10")) })

        // Details: Next before one time or weekly is chosen asks for it.
        assertEquals("Next", form.findViewById<TextView>(R.id.next).text.toString())
        touch(form.findViewById(R.id.next))
        assertTrue(form.findViewById<TextView>(R.id.recurringToggleValidation).run { shownWhole(this) != null && text == form.getString(R.string.form_one_time_or_weekly_required) })
        // One-time walks on two days, each at 10:00, and the owner's phone.
        touchHalf(form.findViewById(R.id.recurringToggle), R.id.left_button, "One time")
        // One time with no dates: Next keeps the page and asks for dates, in words under the dates field.
        touch(form.findViewById(R.id.next))
        val dateField = form.findViewById<View>(R.id.dateScheduleSelector).findViewById<View>(R.id.date_spinner)
        val dateValidation = form.findViewById<View>(R.id.dateScheduleSelector).findViewById<View>(R.id.date_validation)
        assertTrue("$dateValidation", idleUntil(2_000) { scrollOnScreen(dateValidation) != null } && (dateValidation as? TextView)?.text?.toString() == "Please choose dates"
            && dateField.topInWindow() + dateField.height <= dateValidation.topInWindow() && form.findViewById<View>(R.id.access_to_home_input) == null)
        val start = ShortDate.today().addDays(2)
        form.pickDates(form.findViewById(R.id.dateScheduleSelector), start, start.addDays(1))
        // Once dates are picked, the message goes.
        assertEquals(View.GONE to "Please choose dates", dateValidation.visibility to (dateValidation as? TextView)?.text?.toString())
        val days = form.findViewById<ViewGroup>(R.id.dateTimeOfDayListView)
        assertTrue(idleUntil { days.childCount == 2 })
        for (day in (0 until days.childCount).map { days.getChildAt(it) }) {
            if (day.findViewById<View>(R.id.horizontal_time_picker).visibility != View.VISIBLE) day.findViewById<View>(R.id.use_default_switch).performClick()
            day.first { it is TextView && it.text == "10:00 AM" }.performClick()
        }
        // The phone row says what it asks for: its label above the field, the field's hint.
        val phone = form.findViewById<View>(R.id.phone).first { it is EditText } as EditText
        assertEquals(listOf("Phone number", form.getString(R.string.add_phone_number)),
            listOf(form.findViewById<View>(R.id.phone).findViewById<TextView>(R.id.detail_text).text.toString(), "${phone.hint}"))
        phone.setText("2065550123")
        // Both dogs switched off, Next keeps the page and says why; then both back on.
        assertTrue(idleUntil { form.findViewById<View>(R.id.pet_selector_view).holds("Bo") })
        val petRows = listOf("Rex", "Bo").map { name -> form.findViewById<View>(R.id.pet_selector_view).first { it is TextView && it.text == name }.parent as View }
        petRows.forEach { scrollOnScreen(it); touch(it) }
        touch(form.findViewById(R.id.next))
        val petValidation = form.findViewById<View>(R.id.pet_validation)
        assertTrue("$petValidation", idleUntil(2_000) { scrollOnScreen(petValidation) != null } && (petValidation as? TextView)?.text?.toString() == "Please choose at least one pet" && form.findViewById<View>(R.id.access_to_home_input) == null)
        petRows.forEach { scrollOnScreen(it); touch(it) }
        form.findViewById<View>(R.id.next).performClick()

        // Instructions: how to get in and where the dogs are; Next without saying how to get in, the page says what it lacks.
        assertTrue(idleUntil { form.findViewById<EditText>(R.id.access_to_home_input) != null })
        // The question stands above the field it asks about; each field shows its hint; Next its words.
        val (question, access) = form.findViewById<View>(R.id.home_access_extra) to form.findViewById<EditText>(R.id.access_to_home_input)
        assertTrue(shownWhole(question)!!.bottom <= shownWhole(access)!!.top
            && listOf(R.id.access_to_home_input, R.id.pet_location_input, R.id.pet_behavior_input, R.id.additional_notes_input).all { !form.findViewById<EditText>(it).hint.isNullOrBlank() })
        assertEquals("Next", form.findViewById<TextView>(R.id.next).text.toString())
        form.findViewById<View>(R.id.next).performClick()
        assertTrue(form.findViewById<View>(R.id.access_to_home_validation).run { isShown && holds(form.getString(R.string.inquiry_home_access_required)) })
        form.findViewById<EditText>(R.id.access_to_home_input).setText("Key under the mat")
        form.findViewById<EditText>(R.id.pet_location_input).setText("In the kitchen")
        form.findViewById<EditText>(R.id.pet_behavior_input).setText("Pulls on the lead")
        form.findViewById<View>(R.id.next).performClick()

        // Summary: two 60-minute walks for two dogs, priced from the market's table; booked.
        assertTrue(idleUntil { form.findViewById<TextView>(R.id.payout_total_price)?.text == "$90.00" })
        // The dogs' photos and what the owner wrote show whole.
        val shown = listOf(R.id.avatar_stack to R.id.image1, R.id.triggers_and_notes to R.id.detail_text, R.id.location_text to R.id.detail_text)
            .map { (line, id) -> form.findViewById<View>(line).findViewById<View>(id) }
        assertTrue(idleUntil { shown.all { scrollOnScreen(it) != null } })
        // How the dogs behave shows; the notes, left empty, add no line.
        val notes = (shown[1] as TextView).text.toString()
        assertTrue(notes, "Pulls on the lead" in notes && form.getString(R.string.additional_requests, "").trim() !in notes)
        // Its paragraph rows take a finger (48dp), their words off the screen's edge.
        val rows = shown.drop(1).map { (it.parent.parent as View) to scrollOnScreen(it)!! }
        assertTrue("${rows.map { (row, words) -> "${row.height}px $words" }}", rows.all { (row, words) -> fingerHigh(row) && words.left > 0 })
        assertTrue("${(form.findViewById<View>(R.id.payment).first { it is TextView && it.id == R.id.detail_text } as TextView).text} ${server.received().filter { it.path.contains("wallet") }} ${server.unanswered()}",
            idleUntil { form.findViewById<View>(R.id.payment).holds(form.getString(R.string.credit_card_description, "Visa", "4242")) })
        // Each part of the summary stands under its heading.
        assertEquals(listOf("Details", "Schedule", "Location", "Payments"), listOf(R.id.walks_header, R.id.schedule_card_header,
            R.id.location_card_header, R.id.payment_header).map { form.findViewById<View>(it).findViewById<TextView>(R.id.title).text.toString() })
        // The promo field shows its hint, and the promo's unused lines stay hidden.
        assertEquals("Promo code", "${form.findViewById<EditText>(R.id.promo_code_input).hint}")
        assertTrue(listOf(R.id.promo_code_success, R.id.promo_redemption_deets).none { form.findViewById<View>(it).isShown })
        form.findViewById<View>(R.id.btn_book).performClick()
        val next = nextStarted(form)
        assertEquals(AssignmentBookedConfirmationActivity::class.java.name, next?.component?.className)
        val inquiry = server.state().inquiries().first()
        assertEquals(listOf("scheduled", "long_walks", "Key under the mat", "In the kitchen"),
            listOf(inquiry.timeFrame, inquiry.marketOffering, inquiry.accessToHome, inquiry.petLocation))
        assertEquals(pets.map { it.opk }, inquiry.petOpks)
        assertEquals(listOf(mapOf(start.toString() to listOf("10:00")), mapOf(start.addDays(1).toString() to listOf("10:00"))),
            server.state().inquiries().map { it.dates })

        // The confirmation; closing it opens the Upcoming inbox, where both walks stand (one walk would open its screen).
        val confirmation = Robolectric.buildActivity(AssignmentBookedConfirmationActivity::class.java, next).setup().get()
        assertEquals(confirmation.getString(R.string.request_sent_message, "walker"), confirmation.findViewById<TextView>(R.id.message).text.toString())
        assertEquals(listOf("Request sent", "Close"), listOf(R.id.title, R.id.closeButton).map { confirmation.findViewById<TextView>(it).text.toString() })
        confirmation.findViewById<View>(R.id.closeButton).performClick()
        val up = generateSequence { shadowOf(confirmation).nextStartedActivity }.toList()
        assertEquals(NavBarActivity::class.java.name, up.last().component?.className)
        val items = upcoming(Robolectric.buildActivity(NavBarActivity::class.java, up.last()).setup().get())
        assertTrue("unanswered: ${server.unanswered()}", idleUntil { items().size == 2 })
        assertEquals(setOf(walkLine(2), walkLine(3)), items().map { item -> listOf(walkLine(2), walkLine(3)).single { item.holds(it) } }.toSet())
    }

    /**
     * The summary's Edit on Details, Location and Schedule: each opens its editor, whose Save shows the change on the
     * summary; Book sends the edited request.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    fun editingTheSummaryBeforeBooking() {
        val owner = seattleOwner()
        val (_, bo) = listOf("Rex", "Bo").map { server.state().addPet(owner, it) }
        val form = laterWalksForm()
        val tap = { view: View -> scrollOnScreen(view); touch(view) }
        val petRow = { name: String -> form.findViewById<View>(R.id.pet_selector_view).first { it is TextView && it.text == name }.parent as View }
        val shows = { id: Int, words: String -> form.findViewById<View>(id)?.let { v -> views(v).any { it is TextView && it.isShown && it.text.contains(words) } } == true }
        // Rex's walks, one time on two days at 10:00.
        assertTrue(idleUntil { form.findViewById<View>(R.id.pet_selector_view)?.holds("Bo") == true })
        tap(petRow("Bo"))
        val start = oneTimeAtTen(form)
        toTheSummary(form)
        assertEquals("Rex", form.findViewById<TextView>(R.id.pet_names).text.toString())

        // Each heading's Edit shows its word at the heading's end, apart from the title, a finger high.
        val edit = { header: Int -> form.findViewById<View>(header).findViewById<TextView>(R.id.button) }
        for (header in listOf(R.id.walks_header, R.id.schedule_card_header, R.id.location_card_header, R.id.payment_header)) {
            val (title, button) = form.findViewById<View>(header).findViewById<TextView>(R.id.title) to edit(header)
            val places = listOf(scrollOnScreen(button), shownWhole(title))
            assertTrue("${title.text}: '${button.text}' ${button.width}x${button.height}px $places",
                button.text.toString() == "Edit" && fingerHigh(button) && apart(places) && places[1]!!.right <= places[0]!!.left)
        }
        // Payments' Edit: the stand-in's payments page in the web view, the form still on its summary.
        tap(edit(R.id.payment_header))
        val payments = nextStarted(form)
        assertEquals("$payments", WebViewActivity::class.java.name, payments?.component?.className)
        assertEquals(server.url() + "/account/payments/", payments!!.getStringExtra(WebViewLauncher.EXTRA_URL))
        assertTrue(!form.isFinishing && form.findViewById<View>(R.id.pet_names).isShown)
        // An editor's Save: its word, under the page it saves, not over it.
        val save = {
            val (scroll, button) = form.findViewById<View>(R.id.scroll) to form.findViewById<View>(R.id.btn_save)
            assertTrue("'${(button as? TextView)?.text}' ${shownWhole(button)} under ${shownWhole(scroll)}",
                (button as? TextView)?.text.toString() == "Save" && fingerHigh(button) && shownWhole(scroll)!!.bottom <= shownWhole(button)!!.top)
            touch(button)
        }

        // Details: the walk's length, the pets and the notes; Bo walks instead of Rex, with notes.
        tap(edit(R.id.walks_header))
        assertTrue(idleUntil { form.findViewById<View>(R.id.edit_additional_notes)?.isShown == true && !form.window.decorView.isLayoutRequested })
        for (words in listOf("Walk length", "60-minute walk", "Each additional dog: \$10", "Bo", "Rex"))
            assertTrue(words, views(form.findViewById(R.id.scroll)).firstOrNull { it is TextView && it.text == words }?.let { scrollOnScreen(it) } != null)
        val fields = listOf(R.id.edit_pet_behavior, R.id.edit_additional_notes).map { form.findViewById<EditText>(it) }
        assertTrue(fields.map { "'${it.hint}' ${scrollOnScreen(it)} ${it.height}px" }.toString(),
            fields.all { !it.hint.isNullOrBlank() && scrollOnScreen(it) != null && fingerHigh(it) })
        tap(petRow("Bo"))
        tap(petRow("Rex"))
        form.findViewById<EditText>(R.id.edit_pet_behavior).setText("Pulls on the lead")
        form.findViewById<EditText>(R.id.edit_additional_notes).setText("Towel by the door")
        save()
        assertTrue(idleUntil { form.findViewById<TextView>(R.id.pet_names)?.text?.toString() == "Bo" })
        assertTrue(shows(R.id.triggers_and_notes, "Pulls on the lead") && shows(R.id.triggers_and_notes, "Towel by the door"))

        // Location: Save without home access says it is needed; with it, the summary shows it.
        tap(edit(R.id.location_card_header))
        assertTrue(idleUntil { form.findViewById<View>(R.id.edit_home_access)?.isShown == true && !form.window.decorView.isLayoutRequested })
        form.findViewById<EditText>(R.id.edit_home_access).setText("")
        save()
        val required = form.findViewById<View>(R.id.home_access_required)
        assertTrue("${views(required).map { (it as? TextView)?.text }} ${shownWhole(required)}",
            shownWhole(required) != null && views(required).any { it is TextView && it.text.toString() == form.getString(R.string.inquiry_home_access_required) })
        form.findViewById<EditText>(R.id.edit_home_access).setText("Code 4321 at the gate")
        save()
        assertTrue(idleUntil { shows(R.id.location_text, "Code 4321 at the gate") })

        // Schedule: a third day, at 10:00.
        tap(edit(R.id.schedule_card_header))
        assertTrue(idleUntil { form.findViewById<View>(R.id.btn_save)?.isShown == true && form.findViewById<View>(R.id.dateScheduleSelector) != null })
        form.pickDates(form.findViewById(R.id.dateScheduleSelector), start.addDays(4))
        assertTrue(idleUntil { form.findViewById<ViewGroup>(R.id.dateTimeOfDayListView).childCount == 3 && !form.window.decorView.isLayoutRequested })
        atTen(form.findViewById(R.id.dateTimeOfDayListView))
        save()
        assertTrue(idleUntil { shows(R.id.schedule_summary, "3 walks scheduled") })

        // Book: the request as edited.
        tap(form.findViewById(R.id.btn_book))
        assertEquals(AssignmentBookedConfirmationActivity::class.java.name, nextStarted(form)?.component?.className)
        val booked = server.state().inquiries()
        assertEquals(listOf(start, start.addDays(1), start.addDays(4)).map { mapOf(it.toString() to listOf("10:00")) }, booked.map { it.dates }.sortedBy { it.keys.first() })
        assertEquals(setOf(listOf(listOf(bo.opk), "Pulls on the lead", "Towel by the door", "Code 4321 at the gate", "In the kitchen")),
            booked.map { listOf(it.petOpks, it.petBehavior, it.additionalNotes, it.accessToHome, it.petLocation) }.toSet())
    }

    /** Seattle charges more for a walk as soon as possible: a later day's times offer no such walk. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aLaterDaysTimesOfferNoWalkAsSoonAsPossible() {
        server.state().marketPriceAdjustments["Seattle"] = listOf(arrayOf("asap", "0.25", "relative"))
        server.state().addPet(seattleOwner(), "Rex")
        val form = laterWalksForm()
        touchHalf(form.findViewById(R.id.recurringToggle), R.id.left_button, "One time")
        form.pickDates(form.findViewById(R.id.dateScheduleSelector), ShortDate.today().addDays(2))
        val days = form.findViewById<ViewGroup>(R.id.dateTimeOfDayListView)
        assertTrue(idleUntil { days.childCount == 1 && !form.window.decorView.isLayoutRequested })
        // The day's own times: 10:00 among them, and no walk as soon as possible.
        val day = days.getChildAt(0)
        if (day.findViewById<View>(R.id.horizontal_time_picker).visibility != View.VISIBLE) day.findViewById<View>(R.id.use_default_switch).let { scrollOnScreen(it); touch(it) }
        val times = views(day.findViewById(R.id.horizontal_time_picker)).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
        assertTrue("$times", "10:00 AM" in times && times.none { it.startsWith("As soon as possible") })
    }

    /** An owner with no card: the summary's Book says, under Add a credit card, that a card is needed, and books nothing. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    fun bookingWithNoCardAsksForOne() {
        server.state().addPet(seattleOwner(card = false), "Rex")
        val form = laterWalksForm()
        oneTimeAtTen(form)
        toTheSummary(form, "Add a credit card")
        form.findViewById<View>(R.id.btn_book).let { scrollOnScreen(it); touch(it) }
        val (row, message) = listOf(R.id.payment, R.id.payment_validation).map { form.findViewById<View>(it) }
        idleUntil(2_000) { scrollOnScreen(message) != null }
        val booked = server.received().filter { it.method == "POST" && it.path.startsWith("/api/v6/assignment/") && it.path.endsWith("units/") }
        assertTrue("'${(message as? TextView)?.text}' ${shownWhole(message)} under ${shownWhole(row)}; booked: $booked",
            (message as? TextView)?.text?.toString() == "Please add a credit card" && shownWhole(row)!!.bottom <= shownWhole(message)!!.top
                && nextStarted(form, 2_000) == null && booked.isEmpty() && server.state().inquiries().isEmpty())
    }

    /** The inquiry form's weekly walks: the days picked reach the server as a recurring request. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    fun bookingWeeklyWalks() {
        server.state().addPet(seattleOwner(), "Rex")
        val form = laterWalksForm()
        // Walks every Monday and Thursday at 10:00 from a start date.
        touchHalf(form.findViewById(R.id.recurringToggle), R.id.right_button, "Repeat weekly")
        // The toggle, then the days' question, then the days.
        assertTrue(idleUntil { form.findViewById<View>(R.id.daysOfWeekSelectorView)?.findViewWithTag<View>("monday") != null && !form.window.decorView.isLayoutRequested })
        val (toggle, question, chips) = listOf(R.id.recurringToggle, R.id.daySectionTitle, R.id.daysOfWeekSelectorView).map { form.findViewById<View>(it) }
        assertTrue("'${(question as TextView).text}' ${listOf(toggle, question, chips).map { it.top to it.bottom }}",
            question.text == "Which days do you need walks?" && toggle.bottom <= question.top && question.bottom <= chips.top)
        for (day in listOf("monday", "thursday")) touch(form.findViewById<View>(R.id.daysOfWeekSelectorView).findViewWithTag(day))
        form.pickDates(form.findViewById(R.id.startDateSelector), ShortDate.today().addDays(2))
        val days = form.findViewById<ViewGroup>(R.id.dayTimeOfDayListView)
        assertTrue(idleUntil { days.childCount == 2 && !days.rootView.isLayoutRequested })
        // Each day's switch says what it does.
        assertEquals(listOf("Use the usual times", "Use the usual times"),
            (0 until days.childCount).map { days.getChildAt(it).findViewById<TextView>(R.id.use_default_switch).run { "${text.ifEmpty { hint }}" } })
        atTen(days)
        toTheSummary(form)
        form.findViewById<View>(R.id.btn_book).let { scrollOnScreen(it); touch(it) }
        assertTrue(idleUntil { server.received().any { it.method == "POST" && it.path == "/api/v6/assignment/recurring-units/" } })
        assertEquals(listOf("monday", "thursday"), server.state().inquiries().single().days.map { it.asJsonObject["day"].asString })
    }

    /** By finger, one-time walks on two days from the day after tomorrow, each at 10:00: the first day. */
    private fun oneTimeAtTen(form: InquiryFormActivity): ShortDate {
        touchHalf(form.findViewById(R.id.recurringToggle), R.id.left_button, "One time")
        val start = ShortDate.today().addDays(2)
        form.pickDates(form.findViewById(R.id.dateScheduleSelector), start, start.addDays(1))
        assertTrue(idleUntil { form.findViewById<ViewGroup>(R.id.dateTimeOfDayListView).childCount == 2 && !form.window.decorView.isLayoutRequested })
        atTen(form.findViewById(R.id.dateTimeOfDayListView))
        return start
    }

    /** By finger, each day of [days] at 10:00, showing the day's own times first where it uses the usual ones. */
    private fun atTen(days: ViewGroup) {
        for (day in (0 until days.childCount).map { days.getChildAt(it) }) {
            if (day.findViewById<View>(R.id.horizontal_time_picker).visibility != View.VISIBLE) day.findViewById<View>(R.id.use_default_switch).let { scrollOnScreen(it); touch(it) }
            day.first { it is TextView && it.text == "10:00 AM" }.let { scrollOnScreen(it); touch(it) }
        }
    }

    /**
     * From the form's picked schedule, through the phone and the walker's instructions, to the summary once its payment
     * row shows [payment] (the owner's card by default): the wallet loads after the page, and Book asks for a card.
     */
    private fun toTheSummary(form: InquiryFormActivity, payment: String = form.getString(R.string.credit_card_description, "Visa", "4242")) {
        (form.findViewById<View>(R.id.phone).first { it is EditText } as EditText).setText("2065550123")
        form.findViewById<View>(R.id.next).let { scrollOnScreen(it); touch(it) }
        assertTrue(idleUntil { form.findViewById<EditText>(R.id.access_to_home_input) != null })
        form.findViewById<EditText>(R.id.access_to_home_input).setText("Key under the mat")
        form.findViewById<EditText>(R.id.pet_location_input).setText("In the kitchen")
        form.findViewById<View>(R.id.next).let { scrollOnScreen(it); touch(it) }
        assertTrue(idleUntil { form.findViewById<View>(R.id.payment)?.holds(payment) == true })
    }

    /** A walk the owner asked for earlier (server data): [pets] on [date] at 10:00, no walker yet. */
    private fun walkRequest(owner: Account, date: ShortDate, vararg pets: Pet): com.eltatra.backend.Inquiry =
        server.state().addInquiry(owner, "on-demand-dog-walking").apply {
            timeFrame = "scheduled"
            marketOffering = "long_walks"
            durationInMinutes = 60
            petOpks += pets.map { it.opk }
            dates[date.toString()] = mutableListOf("10:00")
        }

    /** The Upcoming inbox's items in [inbox], as its list shows them. */
    private fun upcoming(inbox: NavBarActivity): () -> List<View> = {
        val list = runCatching { inbox.window.decorView.first { it is RecyclerView && it.holds("Unassigned Walker") } as ViewGroup }.getOrNull()
        list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.filter { it.id == R.id.content } }.orEmpty()
    }

    /** An item's line for a walk [days] from today at 10:00. */
    private fun walkLine(days: Int) =
        "Walk on " + LocalDate.now().plusDays(days.toLong()).format(DateTimeFormatter.ofPattern("EEE, MMM d, yyyy", Locale.US)) + " at 10:00 AM"

    /** Signed in with two walks asked for, the later one made last; the inbox's Upcoming tab, its newest item tapped. */
    private fun openNewestRequest(): Pair<ConversationActivity, List<com.eltatra.backend.Inquiry>> {
        val owner = owner()
        val (rex, bo) = listOf("Rex", "Bo").map { server.state().addPet(owner, it) }
        val first = walkRequest(owner, ShortDate.today().addDays(2), rex).apply { changed -= 60_000 }
        val second = walkRequest(owner, ShortDate.today().addDays(3), rex, bo)
        val inbox = Robolectric.buildActivity(NavBarActivity::class.java, follow("rover://inbox/upcoming")).setup().get()
        val items = upcoming(inbox)
        assertTrue("unanswered: ${server.unanswered()}", idleUntil { items().size == 2 })
        // Each walk on its own day, the newest first.
        assertEquals(listOf(true, true), listOf(items()[0].holds(walkLine(3)), items()[1].holds(walkLine(2))))
        items()[0].performClick()
        val next = nextStarted(inbox)!!
        assertEquals(ConversationActivity::class.java.name, next.component?.className)
        assertTrue(next.getStringExtra(ConversationActivity.EXTRA_AU_URL)!!.endsWith(second.unitPath()))
        val screen = Robolectric.buildActivity(ConversationActivity::class.java, next).setup().get()
        return screen to listOf(first, second)
    }

    @Test
    fun cancellingAWalkOfARequest() {
        val (screen, requests) = openNewestRequest()
        // The status tracker stays behind its rollout: the request opens on its conversation screen, with no walker yet.
        assertTrue(idleUntil { screen.findViewById<TextView>(R.id.name)?.text == screen.getString(R.string.match_in_progress) })
        idleUntil { screen.findViewById<Toolbar>(R.id.action_bar).menu.size() > 0 }
        val menu = screen.findViewById<Toolbar>(R.id.action_bar).menu
        menu.performIdentifierAction(menu.getItem(0).itemId, 0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel_booking).performClick()
        val next = nextStarted(screen)
        assertEquals(CancellationActivity::class.java.name, next?.component?.className)

        val cancel = Robolectric.buildActivity(CancellationActivity::class.java, next).setup().get()
        // Both walks can be cancelled; the one opened is chosen already.
        val checks = { cancel.findViewById<View>(R.id.walksContainer)?.let { w -> (0 until (w as ViewGroup).childCount).mapNotNull { w.getChildAt(it).findViewById<CheckBox>(R.id.checkBox) } }.orEmpty() }
        assertTrue(idleUntil { checks().size == 2 })
        assertEquals(listOf(true, false), checks().map { it.isChecked })
        // Each walk's checkbox stands in its row, beside the walk's time.
        val boxes = checks().map { c -> scrollOnScreen(c) to shownWhole((c.parent as View).findViewById(R.id.timeRange)) }
        assertTrue("$boxes", boxes.all { (box, time) -> box != null && time != null && box.top < time.bottom && time.top < box.bottom && box.left >= time.right })
        // Its rows show whole, one under another.
        val rows = listOf(R.id.title, R.id.subtitle, R.id.walksContainer, R.id.continueButton).map { cancel.findViewById<View>(it) }
        assertTrue((rows + checks().map { it.parent as View }).all { scrollOnScreen(it) != null } && rows.zipWithNext().all { (a, b) -> a.bottom <= b.top })
        cancel.findViewById<View>(R.id.continueButton).performClick()
        assertTrue(idleUntil { cancel.findViewById<View>(R.id.reasonsRadioGroup) != null })
        // Review with no reason picked asks for one.
        cancel.findViewById<View>(R.id.reviewButton).performClick()
        assertTrue(idleUntil { cancel.window.decorView.holds(cancel.getString(R.string.cancellation_no_reason_selected_validation)) })
        cancel.findViewById<View>(R.id.reasonsRadioGroup).first { it is TextView && it.text == "My plans changed" }.performClick()
        cancel.findViewById<View>(R.id.reviewButton).performClick()
        assertTrue(idleUntil { cancel.findViewById<View>(R.id.confirmButton) != null })
        // The summary's walks: their title above them.
        val (title, walks) = listOf(R.id.ttfr_title, R.id.ttfr_text).map { cancel.findViewById<View>(R.id.walksFormRow).findViewById<View>(it) }
        assertTrue(scrollOnScreen(title) != null && scrollOnScreen(walks) != null && shownWhole(title)!!.bottom <= shownWhole(walks)!!.top)
        // The reason's row shows its title.
        assertEquals(cancel.getString(R.string.cancellation_confirmation_reason_row_title), cancel.findViewById<View>(R.id.reasonFormRow).findViewById<TextView>(R.id.ttfr_title).text.toString())
        cancel.findViewById<View>(R.id.confirmButton).performClick()

        assertTrue("unanswered: ${server.unanswered()}", idleUntil { requests[1].cancellationReason != null })
        assertEquals(listOf(null, "plans_changed"), requests.map { it.cancellationReason })
    }

    /**
     * Walks Pat and Kim took (server data); Pat's conversation, opened by its link: Pat's name in its bar opens Pat's
     * profile for on-demand walks, whose Info tab shows the certifications card, each title over its body in the
     * walker's word; its Services and Reviews tabs open.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun walkersNameInAWalksConversationOpensTheirProfileWithItsCertifications() {
        val owner = owner()
        val rex = server.state().addPet(owner, "Rex")
        val walkers = listOf("Pat", "Kim").map { sitter(it, "98102", "dog-walking", 25.0) }
        server.state().addReview(owner, walkers[0], 5, "Rex came home happy.", System.currentTimeMillis() - 86_400_000)
        val walks = walkers.map { walker ->
            walkRequest(owner, ShortDate.today().addDays(1), rex).apply {
                status = "booked"
                provider = walker
                conversation = server.state().addConversation(owner, walker, serviceType).also {
                    it.status = "booked"
                    it.startDate = dates.firstKey()
                    it.endDate = it.startDate
                    it.petOpks += petOpks
                }
            }
        }
        val screen = Robolectric.buildActivity(ConversationActivity::class.java, follow("rover://inquiries/${walks[0].opk}?au=${walks[0].opk}")).setup().get()
        assertTrue("unanswered: ${server.unanswered()}", idleUntil { screen.findViewById<TextView>(R.id.name)?.text == "Pat P." })
        touch(screen.findViewById(R.id.name))
        val next = nextStarted(screen)!!
        assertEquals(com.eltatra.android.ui.profile.ProfileActivity::class.java.name, next.component?.className)
        val profile = Robolectric.buildActivity(com.eltatra.android.ui.profile.ProfileActivity::class.java, next).setup().get()
        val decor = profile.window.decorView
        val card = listOf("Certified to offer care", "This walker is certified to offer care through the app.", "Insured walker",
            "This walker is insured for bookings made in the app.", "Background check passed", "This walker has passed a background check.")
        val shown = { text: String -> views(decor).firstOrNull { it is TextView && it.text.toString() == text }?.let { scrollOnScreen(it) } }
        assertTrue("unanswered: ${server.unanswered()}", idleUntil { shown(card.last()) != null })
        val places = card.map(shown)
        assertTrue("$places", places.all { it != null } && places.zipWithNext().all { (a, b) -> a!!.bottom <= b!!.top })
        // The profile is Pat's, not Kim's.
        assertEquals(listOf(true, false), walkers.map { server.received("GET", it.personPath()).isNotEmpty() })
        // Its Reviews and Services tabs open, each on the walker's own.
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888))
        for ((tab, text) in listOf(R.string.reviews to "Rex came home happy.", R.string.services to "See full calendar")) {
            touch(views(decor).first { it is TextView && it.text == profile.getString(tab) }.parent as View)
            assertTrue(profile.getString(tab), idleUntil { decor.draw(frame); views(decor).any { it is TextView && it.text == text && shownWhole(it) != null } })
        }
    }
}
