package com.eltatra.android.search

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.eltatra.android.R
import com.eltatra.android.ReactNativeActivity
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.requesteditor.RequestEditorActivity
import com.eltatra.android.requesteditor.addonviews.OneTimeAddOnHolder
import com.eltatra.android.requesteditor.addonviews.RecurringAddOnHolder
import com.eltatra.android.ui.address.NewHomeDialog
import com.eltatra.android.ui.app.RRoverDialog
import com.eltatra.android.ui.conversation.ConversationActivity
import com.eltatra.android.ui.forms.widgets.DateSelectionSpinner
import com.eltatra.android.ui.profile.ProfileActivity
import com.eltatra.android.ui.stay.UpdateStayActivity
import com.eltatra.android.ui.stay.edit.addOns.OneTimeAddOnView
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.models.Experiment
import com.eltatra.backend.Account
import com.eltatra.backend.BackendServer
import com.eltatra.backend.Conversation
import com.facebook.react.ReactRootView
import com.google.gson.JsonParser
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** An owner books a sitter: the sitter's profile, its contact button and the booking request it sends. */
// A phone's screen: the conversation's list under its visor holds the request's summary.
@Config(qualifiers = "w411dp-h891dp")
class BookingTest : OwnerTest() {
    private lateinit var owner: Account
    private lateinit var ann: Account

    /**
     * Signed in at home in Seattle (with a verified phone number on file when [phoneOnFile]), on boarding sitter Ann's
     * profile; returns the screen her contact button opens.
     */
    private fun contactAnn(conversationCreate: String, directBooking: Boolean = false, service: String = "overnight-boarding",
                           variants: List<Experiment.Definition> = emptyList(), phoneOnFile: Boolean = false,
                           addOns: List<Account.ExtendedAddOn> = emptyList()): Intent {
        owner = owner()
        if (phoneOnFile) owner.phones += Account.Phone("2065550123").apply { verified = true; isDefault = true }
        owner.experiments[Experiment.Definition.ROLLOUT_ANDROID_CONVERSATION_CREATE.key] = conversationCreate
        variants.forEach { owner.experiments[it.key] = "variant" }
        if (directBooking) owner.experiments[Experiment.Definition.DIRECT_BOOKING.key] = "variant"
        listOf("Rex", "Bo").forEach { server.state().addPet(owner, it) }
        ann = sitter("Ann", "98102", service, 40.0)
        ann.services.single().maxSpaces = 2
        ann.services.single().directBooking = directBooking
        ann.services.single().extendedAddOns += addOns
        launch()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, follow("rover://members/${ann.opk}")).setup().get()
        assertTrue(idleUntil { profile.findViewById<TextView>(R.id.name)?.text == "Ann P." })
        profile.findViewById<Button>(R.id.contactBtn).performClick()
        return nextStarted(profile)!!
    }

    /** The legacy request form for Ann, as her contact button opens it. */
    private fun legacyForm(service: String = "overnight-boarding", variants: List<Experiment.Definition> = emptyList(),
                           addOns: List<Account.ExtendedAddOn> = emptyList()): UpdateStayActivity {
        val form = contactAnn("control", service = service, variants = variants, addOns = addOns)
        assertEquals(UpdateStayActivity::class.java.name, form.component?.className)
        val stay = Robolectric.buildActivity(UpdateStayActivity::class.java, form).setup().get()
        assertTrue(idleUntil { stay.findViewById<Toolbar>(R.id.action_bar)?.title == stay.getString(R.string.contact_x, "Ann P.") })
        // The title comes before the form: the user picks dates once the form shows (its schedule set for the service).
        assertTrue(idleUntil { stay.findViewById<View>(R.id.main_layout).visibility == View.VISIBLE })
        return stay
    }

    private val UpdateStayActivity.snackbar
        get() = window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    private fun UpdateStayActivity.send(message: String) {
        findViewById<EditText>(R.id.message_edit_text).setText(message)
        touchAction(findViewById(R.id.action_bar), getString(R.string.send))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun legacyFormSendsTheBookingRequest() {
        // Ann offers a long walk too: its row shows its title, description and price per walk, no price field. The
        // dates' spinner shows its hint, and the text-me row its words.
        val stay = legacyForm("dog-walking", addOns = listOf(Account.ExtendedAddOn("long-walk", "Long walk", "An hour in the park", 15.0)))
        assertTrue("shown: ${stay.shown}", idleUntil { stay.shown.containsAll(listOf("Long walk", "An hour in the park", "(+$15 per walk)", "Dates", "Text me when Ann replies")) })
        val longWalk = views(stay.window.decorView).filterIsInstance<OneTimeAddOnView>().single()
        assertFalse(longWalk.findViewById<View>(R.id.view_addon_price_row).isShown)
        // A new request shows no price row.
        assertFalse(stay.findViewById<View>(R.id.total_price).isShown)
        // No blank rows or unlabelled box: each shown text has its words, the one box is the text-me row's, the weekly
        // walks' words wait for weekly, and the short prompt and the phone check are not this form's.
        val unasked = listOf(R.id.recurring_info_message, R.id.simplified_message, R.id.verify_phone_sec, R.id.verify_phone_section_parent)
        val textMe = stay.findViewById<View>(R.id.text_row).findViewById<CheckBox>(R.id.checkbox)
        assertEquals(listOf<View>(textMe), views(stay.findViewById(R.id.main_layout)).filter {
            it.isShown && (it is CheckBox || it.id in unasked || it is TextView && it !is EditText && it !is CompoundButton && it.text.isEmpty())
        })
        // One touch on the address row opens the address editor.
        val address = stay.findViewById<View>(R.id.address_edit_text)
        assertTrue(scrollOnScreen(address) != null)
        touch(address)
        assertTrue("${ShadowDialog.getLatestDialog()}", ShadowDialog.getLatestDialog() is NewHomeDialog && ShadowDialog.getLatestDialog().isShowing)
        // Its save action draws in a colour its bar doesn't have.
        assertActionApartFromBar(ShadowDialog.getLatestDialog().findViewById(R.id.toolbar))
        ShadowDialog.getLatestDialog().dismiss()
        // The owner turns the long walk on, and the text-me box off.
        assertTrue(scrollOnScreen(longWalk.findViewById(R.id.checkbox)) != null)
        touch(longWalk.findViewById(R.id.checkbox))
        assertTrue(scrollOnScreen(textMe) != null)
        touch(textMe)
        assertTrue(server.received("GET", "/api/v6/people/${ann.opk}/enhanced-add-ons/").isNotEmpty())
        // Walks on two days a week from now, not the day between.
        val first = ShortDate.today().addDays(7)
        stay.pickDates(stay.findViewById(R.id.multi_date_spinner), first, first.addDays(2))
        // Sent without a message: the form shows the server's refusal and stays, with the days picked.
        stay.send("")
        assertTrue("snackbar: ${stay.snackbar}", idleUntil { stay.snackbar == "Please write a message to the sitter." })
        assertEquals(null, shadowOf(stay).nextStartedActivity)
        stay.send("Hi Ann, can you walk Rex and Bo?")

        assertTrue("request: ${server.received("POST", "/api/v6/conversations/").map { it.body }}",
            idleUntil { server.state().conversationsOf(owner).isNotEmpty() })
        val conversation = server.state().conversationsOf(owner).single()
        assertEquals(listOf(ann, "dog-walking"), listOf(conversation.provider, conversation.serviceType))
        assertEquals(mapOf(first.toString() to 1, first.addDays(2).toString() to 1), server.received("POST", "/api/v6/conversations/").last().days())
        assertEquals(true, server.received("POST", "/api/v6/conversations/").last().json()["sms_notify_opt_out"]?.asBoolean)
        assertEquals("Hi Ann, can you walk Rex and Bo?", conversation.messages.single().text)
        val next = nextStarted(stay)
        assertEquals(ConversationActivity::class.java.name, next?.component?.className)
        // The conversation lists and counts those two walks, for Rex and Bo at Ann's $40 a walk, each a long walk (an
        // hour, +$15).
        val screen = Robolectric.buildActivity(ConversationActivity::class.java, next).setup().get()
        val summary = { screen.findViewById<TextView>(R.id.summaryText)?.text?.toString().orEmpty() }
        assertTrue("summary: ${summary()}", idleUntil { summary().startsWith("2 walks · 60 minutes each · ") })
        val listed = summary().removePrefix("2 walks · 60 minutes each · ")
        val day = { n: Long -> LocalDate.parse(first.toString()).plusDays(n).format(DateTimeFormatter.ofPattern("MMM d", Locale.US)) }
        assertTrue(listed, listed.contains(day(0)) && listed.contains(day(2)) && !listed.contains(day(1)))
        assertEquals("$190 total", screen.findViewById<TextView>(R.id.summary_price).text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun legacyFormSendsAWeeklyRequest() {
        val stay = legacyForm("dog-walking")
        // Weekly instead of one time, on Mondays and Thursdays from a week on.
        touchHalf(stay.findViewById(R.id.recurring_switch), R.id.left_button, "Yes")
        // The form's parts stand in the order the code fills them: the service, the schedule under its title, the pets
        // under theirs, then the contact card.
        val order = listOf(R.id.service_spinner, R.id.schedule_card_title, R.id.days_of_week_selector, R.id.pet_card_title, R.id.pet_selector_view, R.id.contact_card).map { stay.findViewById<View>(it).topInWindow() }
        assertEquals(order.sorted(), order)
        // The service's name and its own description stand apart; so do a pet's name and its age, and the walks' count
        // and its "-" and "+".
        val service = stay.findViewById<View>(R.id.service_spinner)
        val (name, description) = listOf(R.id.name, R.id.description).map { service.findViewById<TextView>(it) }
        assertEquals("Dog Walking: A walk in your neighborhood.", "${name.text}: ${description.text}")
        assertTrue(apart(listOf(shownWhole(name)?.apply { inset(-1, -1) }, shownWhole(description))))
        val rex = views(stay.findViewById(R.id.pet_selector_view)).first { it is TextView && it.text == "Rex" }
        assertTrue(apart(listOf(shownWhole(rex)?.apply { inset(-1, -1) }, shownWhole((rex.parent as View).findViewById(R.id.info)))))
        val stepper = stay.findViewById<View>(R.id.num_per_day_stepper)
        val (minus, count, plus) = listOf(R.id.stepper_minus, R.id.value, R.id.stepper_plus).map { shownWhole(stepper.findViewById(it)) }
        assertTrue("$minus $count $plus", apart(listOf(minus?.apply { inset(-1, -1) }, count, plus?.apply { inset(-1, -1) })))
        // No blank line: each shown text has its words, the weekly walks' among them; the one date spinner is the start
        // date's, with its hint.
        assertEquals(listOf("Start date"), views(stay.findViewById(R.id.main_layout)).filter {
            it.isShown && it is TextView && it !is EditText && it !is CompoundButton && (it is DateSelectionSpinner || it.text.isEmpty())
        }.map { (it as TextView).text.toString() })
        // Sent before its days are picked: the form shows the server's refusal and stays.
        stay.send("Hi Ann, can you walk Rex and Bo?")
        assertTrue("snackbar: ${stay.snackbar}", idleUntil { stay.snackbar == "Please choose your dates." })
        assertEquals(null, shadowOf(stay).nextStartedActivity)
        val days = stay.findViewById<View>(R.id.days_of_week_selector)
        // Each weekday's chip shows its one letter.
        assertEquals("SMTWTFS", views(days).filter { it.id == R.id.text }.joinToString("") { (it as TextView).text })
        listOf("monday", "thursday").forEach { day -> days.first { it.tag == day }.performClick() }
        val start = ShortDate.today().addDays(7)
        stay.pickDates(stay.findViewById(R.id.single_date_spinner), start)
        stay.send("Hi Ann, can you walk Rex and Bo?")

        assertTrue("request: ${server.received("POST", "/api/v6/recurring-relationships/").map { it.body }}",
            idleUntil { server.state().conversationsOf(owner).isNotEmpty() })
        val conversation = server.state().conversationsOf(owner).single()
        assertEquals(listOf(ann, "dog-walking", start.toString()), listOf(conversation.provider, conversation.serviceType, conversation.startDate))
        assertEquals(mapOf("monday" to 1, "thursday" to 1), conversation.days)
        assertEquals("Hi Ann, can you walk Rex and Bo?", conversation.messages.single().text)
        val next = nextStarted(stay)
        assertEquals(ConversationActivity::class.java.name, next?.component?.className)
        assertTrue(next!!.dataString!!.endsWith(conversation.path()))
        val screen = Robolectric.buildActivity(ConversationActivity::class.java, next).setup().get()
        assertTrue(idleUntil { screen.findViewById<TextView>(R.id.summaryTitle)?.text?.toString() == "Recurring Dog Walking" })
        assertEquals("2 walks per week · 30 minutes each · repeats Mon, Thu", screen.findViewById<TextView>(R.id.summaryText).text.toString())
    }

    @Test
    fun requestToAFullSitterGoesOnToBackupSitters() {
        val stay = legacyForm()
        val start = ShortDate.today().addDays(7)
        // Ann's calendar has no space on the stay's first day.
        ann.availability[1] = mutableMapOf(start.toString() to 0)
        stay.pickDates(stay.findViewById(R.id.date_range_spinner), start, start.addDays(3))
        stay.send("Hi Ann, can you board Rex?")

        val page = nextStarted(stay)!!
        val conversation = server.state().conversationsOf(owner).single()
        assertEquals(listOf("overnight-boarding", start.toString(), start.addDays(3).toString()),
            listOf(conversation.serviceType, conversation.startDate, conversation.endDate))
        // The page opens with the new conversation's links (SoLoader reads the device's native libraries' folder).
        app.applicationInfo.nativeLibraryDir = app.filesDir.path
        val root = views(Robolectric.buildActivity(ReactNativeActivity::class.java, page).setup().get().window.decorView)
            .filterIsInstance<ReactRootView>().single()
        val url = server.url() + conversation.path()
        assertEquals("SelectBackupProvider", root.jsModuleName)
        assertEquals(listOf(url + "recommended-providers/", url + "providers/", conversation.opk, "Ann"),
            listOf("recommendedProvidersUrl", "providersUrl", "conversationOpk", "primarySitter").map { root.appProperties!!.getString(it) })
    }

    /** The request editor, as Ann's contact button opens it with the editor rolled out, once it has asked what stands in the way. */
    private fun requestEditor(annTakesNewClients: Boolean = true, directBooking: Boolean = false, phoneOnFile: Boolean = false,
                              addOns: List<Account.ExtendedAddOn> = emptyList()): RequestEditorActivity {
        val form = contactAnn("variant", directBooking, phoneOnFile = phoneOnFile, addOns = addOns)
        ann.services.single().acceptingNewCustomers = annTakesNewClients
        assertEquals(RequestEditorActivity::class.java.name, form.component?.className)
        val editor = Robolectric.buildActivity(RequestEditorActivity::class.java, form).setup().get()
        assertTrue(idleUntil { server.received("POST", "/api/v6/people/${ann.opk}/services/overnight-boarding/contactability/").isNotEmpty() })
        return editor
    }

    /** Fills the editor as the owner would (three nights from a week on, a [phone] unless none, a message) and sends it; returns the first night. */
    private fun RequestEditorActivity.sendBoarding(phone: String? = "2065550123"): ShortDate {
        val start = ShortDate.today().addDays(7)
        pickDates(findViewById(R.id.dateScheduleSelector), start, start.addDays(3))
        phone?.let { findViewById<EditText>(R.id.phoneEditText).setText(it) }
        findViewById<EditText>(R.id.messageEditText).setText("Hi Ann, can you board Rex and Bo?")
        touchSend()
        return start
    }

    @Test
    fun requestEditorSendsTheRequestAndOpensTheConversation() {
        // Sam's verified number is on file: the editor doesn't ask for it again, and sends without it.
        val editor = requestEditor(phoneOnFile = true, addOns = listOf(Account.ExtendedAddOn("pick-up-drop-off", "Pick-up and drop-off", "Ann fetches them", 10.0)))
        assertTrue(!editor.findViewById<View>(R.id.phoneEditText).isShown)
        // Ann's pick-up row shows its title, description and price per night in place of the price field.
        assertTrue("shown: ${editor.shown}", idleUntil { editor.shown.containsAll(listOf("Pick-up and drop-off", "Ann fetches them", "(+$10 per night)")) })
        assertFalse(views(editor.window.decorView).filterIsInstance<OneTimeAddOnHolder>().single().findViewById<View>(R.id.addon_price_row).isShown)
        // A one-time request: the weekly walks' words don't show. The dates' spinner shows its hint.
        assertFalse(editor.findViewById<View>(R.id.recurringInfoMessage).isShown)
        assertEquals("Dates", editor.findViewById<View>(R.id.dateScheduleSelector).findViewById<TextView>(R.id.date_spinner).takeIf { it.isShown }?.run { text.ifEmpty { hint } }?.toString())
        // The card's title, once (the selector under it goes without its own), then each pet's row (photo, name, age and
        // weight, switch) under it, show whole.
        val selector = editor.findViewById<View>(R.id.petSelectorView)
        val (title, rows) = editor.findViewById<View>(R.id.petCardTitle) to selector.findViewById<ViewGroup>(R.id.tap_to_add)
        assertEquals(1, editor.shown.count { it == editor.getString(R.string.pets_selector_header) })
        assertTrue(idleUntil { rows.childCount == 2 && !editor.window.decorView.isLayoutRequested })
        for (view in listOf(title) + (0 until 2).flatMap { i -> listOf(R.id.image, R.id.name, R.id.info, R.id.pet_switch).map { rows.getChildAt(i).findViewById<View>(it) } }) {
            assertTrue(scrollOnScreen(view) != null)
        }
        assertTrue(title.topInWindow() + title.height <= rows.topInWindow())
        // The pets' icon stands beside them.
        val (petIcon, pets) = editor.findViewById<View>(R.id.petIcon) to editor.findViewById<View>(R.id.petSelectorView)
        assertTrue("icon ends at ${petIcon.right}px, pets start at ${pets.left}px", petIcon.isShown && petIcon.right <= pets.left)
        // A new request has no total yet: no price row shows.
        assertFalse(editor.findViewById<View>(R.id.priceLayout).isShown)
        // The text-me section shows its words and its switch whole; a touch on the switch turns it on.
        val (textMe, smsSwitch) = editor.findViewById<TextView>(R.id.allowSMSText) to editor.findViewById<CompoundButton>(R.id.allowSmsSwitch)
        assertEquals("Text me when Ann replies", textMe.takeIf { scrollOnScreen(it) != null }?.text?.toString())
        assertTrue(scrollOnScreen(smsSwitch) != null && !smsSwitch.isChecked)
        touch(smsSwitch)
        assertTrue(smsSwitch.isChecked)
        val start = editor.sendBoarding(phone = null)

        val next = nextStarted(editor)
        assertEquals(ConversationActivity::class.java.name, next?.component?.className)
        val conversation = server.state().conversationsOf(owner).single()
        assertTrue(next!!.dataString!!.endsWith(conversation.path()))
        assertEquals(listOf(ann.opk, start.toString(), start.addDays(3).toString()), listOf(conversation.provider.opk, conversation.startDate, conversation.endDate))
        assertEquals(listOf("Rex", "Bo"), conversation.petOpks.map { server.state().findPet(it).name })
        assertEquals("Hi Ann, can you board Rex and Bo?", conversation.messages.single().text)
        assertTrue(!server.received("POST", "/api/v6/conversations/").single().body.contains("phone_number"))
    }

    @Test
    fun bookNowOpensDirectBookingWithTheConversationsCheckout() {
        val editor = requestEditor(directBooking = true)
        assertTrue(idleUntil { editor.findViewById<Button>(R.id.buttonBookNow).text == "Book now" })
        // Beside it, a plain request keeps its button, with its words.
        assertEquals("Send request", editor.findViewById<Button>(R.id.buttonSend).takeIf { it.isShown }?.text.toString())
        // It stands apart from Book now, a gap between them.
        assertTrue(idleUntil { !editor.window.decorView.isLayoutRequested } && scrollOnScreen(editor.findViewById(R.id.buttonSend)) != null)
        assertButtonBeside(editor.findViewById(R.id.buttonSend), editor.findViewById(R.id.buttonBookNow))
        // The phone and message fields the owner fills show their hints.
        assertEquals(listOf(editor.getString(R.string.add_phone_number), editor.getString(R.string.request_message_hint)),
            listOf(R.id.phoneEditText, R.id.messageEditText).map { editor.findViewById<EditText>(it).hint?.toString() })
        editor.sendBoarding()

        val page = nextStarted(editor)!!
        val conversation = server.state().conversationsOf(owner).single()
        app.applicationInfo.nativeLibraryDir = app.filesDir.path
        val root = views(Robolectric.buildActivity(ReactNativeActivity::class.java, page).setup().get().window.decorView)
            .filterIsInstance<ReactRootView>().single()
        assertEquals("DirectBookingPage", root.jsModuleName)
        assertEquals(listOf("rover://conversations/${conversation.opk}", server.url() + "/conversations/${conversation.opk}/checkout/"),
            listOf("conversationUri", "checkoutUri").map { root.appProperties!!.getString(it) })
        assertEquals(listOf("Rex", "Bo"), conversation.petOpks.map { server.state().findPet(it).name })
    }

    @Test
    fun aSitterNotTakingNewClientsCantBeSentARequest() {
        val editor = requestEditor(annTakesNewClients = false)
        val why = "Ann isn't taking new clients for this service."
        assertTrue(idleUntil { editor.findViewById<View>(R.id.scheduleValidationArea).holds(why) })
        editor.sendBoarding()

        assertTrue(idleUntil { editor.supportFragmentManager.fragments.filterIsInstance<RRoverDialog>().any { it.view?.holds(why) == true } })
        assertTrue(server.received("POST", "/api/v6/conversations/").isEmpty())
    }

    @Test
    fun anEmptyRequestShowsTheFormsOwnMessages() {
        val editor = requestEditor()
        // With phone verification off, no verify-phone row stands in the form of an owner without a phone.
        assertTrue(!editor.findViewById<View>(R.id.verifyPhoneSection).isShown)
        editor.touchSend()

        val alert = { editor.supportFragmentManager.fragments.filterIsInstance<RRoverDialog>().firstOrNull()?.view }
        assertTrue(idleUntil { alert() != null })
        val noDates = editor.getString(R.string.contiguous_validation_message)
        assertTrue(alert()!!.holds(noDates) && editor.findViewById<View>(R.id.scheduleValidationArea).holds(noDates))
        assertEquals(View.VISIBLE, editor.findViewById<View>(R.id.messageBlockText).visibility)
        assertTrue(server.received("POST", "/api/v6/conversations/").isEmpty())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aWeeklyRequestsEditShowsItsWeeklyPriceAndSwitchesToOneTime() {
        owner = owner()
        ann = sitter("Ann", "98102", "dog-walking", 25.0)
        // A weekly request the owner sent Ann: Rex and Bo, Mondays and Thursdays from a week on.
        val start = ShortDate.today().addDays(7)
        val request = server.state().addConversation(owner, ann, "dog-walking").apply {
            startDate = start.toString()
            days["monday"] = 1
            days["thursday"] = 1
            petOpks += listOf("Rex", "Bo").map { server.state().addPet(owner, it).opk }
            messages.add(Conversation.Message(owner.opk, "Hi Ann, can you walk Rex and Bo?", System.currentTimeMillis() - 60_000))
        }
        val next = edit(request)
        assertEquals(UpdateStayActivity::class.java.name, next.component?.className)

        // Two walks a week for two dogs at Ann's rate; no message to write here, so no hint for it.
        val form = Robolectric.buildActivity(UpdateStayActivity::class.java, next).setup().get()
        val price = { form.findViewById<TextView>(R.id.total_price)?.text?.toString() }
        assertTrue("price: ${price()} ${server.unanswered()}", idleUntil { price() == "$100 per week" })
        assertTrue(views(form.window.decorView).none { it.isShown && it is TextView && it.text == form.getString(R.string.form_message_required) })

        // One time instead, on two days with one between.
        touchHalf(form.findViewById(R.id.recurring_switch), R.id.right_button, "No")
        val day = start.addDays(2)
        form.pickDates(form.findViewById(R.id.multi_date_spinner), day, day.addDays(2))
        touchAction(form.findViewById(R.id.action_bar), form.getString(R.string.save))

        // Made one time first, then saved with its two days.
        val calls = { server.received().map { "${it.method} ${it.path}" } }
        val saved = "PUT /api/v6/conversations/${request.opk}/"
        assertTrue("sent: ${calls()}", idleUntil { saved in calls() })
        assertTrue("sent: ${calls()}", calls().indexOfFirst { it.startsWith("POST ") && it.endsWith("/switch-to-one-time/") } in 0 until calls().indexOf(saved))
        val sent = server.received("PUT", "/api/v6/conversations/${request.opk}/").single()
        assertEquals(mapOf(day.toString() to 1, day.addDays(2).toString() to 1), sent.days())
        assertEquals(listOf(day.toString(), day.addDays(2).toString()), listOf("start_date", "end_date").map { sent.json()[it].asString })
    }

    /** From the start, [request]'s conversation and a touch on its Edit button once it shows: returns the screen it opens. */
    private fun edit(request: Conversation): Intent {
        launch()
        return edit(Robolectric.buildActivity(ConversationActivity::class.java, follow("rover://conversations/${request.opk}")).setup().get())
    }

    /** A touch on [screen]'s Edit button once it shows: returns the screen it opens. */
    private fun edit(screen: ConversationActivity): Intent {
        val edit = { runCatching { screen.window.decorView.first { it is Button && it.text == screen.getString(R.string.action_edit_unbooked) } }.getOrNull() }
        assertTrue(idleUntil { edit() != null && !screen.window.decorView.isLayoutRequested })
        touch(edit()!!)
        return nextStarted(screen)!!
    }

    private val RequestEditorActivity.price get() = findViewById<TextView>(R.id.totalPrice).text.toString()

    /** The conversation's stay price line ("$80 total", "You earn $130"), once it shows. */
    private val ConversationActivity.total get() = findViewById<TextView>(R.id.summary_price)?.text?.toString()

    /** Every text the screen shows. */
    private val Activity.shown get() = views(window.decorView).filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }

    /** The pricings the app asked of [request]. */
    private fun pricing(request: Conversation) = server.received("POST", "/api/v6/conversations/${request.opk}/pricing/")

    /** The request editor that [request]'s Edit button opens, once the server has priced the stay at [total]; no add-on row blank. */
    private fun editorOf(request: Conversation, total: String): RequestEditorActivity {
        val next = edit(request)
        assertEquals(RequestEditorActivity::class.java.name, next.component?.className)
        val editor = Robolectric.buildActivity(RequestEditorActivity::class.java, next).setup().get()
        assertTrue("price: ${editor.price}; unanswered: ${server.unanswered()}", idleUntil { pricing(request).isNotEmpty() && editor.price == total })
        // No add-on row shows a blank title beside its price field or rate picker.
        assertTrue(blankPriceRows(editor.window.decorView).isEmpty())
        return editor
    }

    /** Scrolls to the editor's send (or save) button, a button's height (48dp), whole on the screen, and touches it. */
    private fun RequestEditorActivity.touchSend() {
        val send = findViewById<TextView>(R.id.buttonBookNow)
        assertTrue(idleUntil { !window.decorView.isLayoutRequested })
        assertTrue("${send.text} ${send.height}px", scrollOnScreen(send) != null && fingerHigh(send))
        touch(send)
    }

    /** Touches the editor's send (or save) button; returns the conversation screen it leads to. */
    private fun RequestEditorActivity.save(): ConversationActivity {
        touchSend()
        val thread = nextStarted(this)
        assertEquals(ConversationActivity::class.java.name, thread?.component?.className)
        return Robolectric.buildActivity(ConversationActivity::class.java, thread).setup().get()
    }

    /** The days a request sent ({dates: [{date, num_units}]}), each with its visits. */
    private fun BackendServer.RecordedCall.days() = json().getAsJsonArray("dates").associate { it.asJsonObject["date"].asString to it.asJsonObject["num_units"].asInt }

    /** A boarding request [owner] sent [sitter]: Rex and Mia, the nights of Dec 26 to 28. */
    private fun boardingRequest(owner: Account, sitter: Account): Conversation {
        val christmas = LocalDate.now().withMonth(12).withDayOfMonth(26)
        val start = if (christmas.isAfter(LocalDate.now())) christmas else christmas.plusYears(1)
        return server.state().addConversation(owner, sitter, "overnight-boarding").apply {
            startDate = start.toString()
            endDate = start.plusDays(2).toString()
            petOpks += listOf("Rex", "Mia").map { server.state().addPet(owner, it).opk }
        }
    }

    @Test
    fun editRequestOpensTheRequestEditorWhereTheOwnerLeavesAPetOut() {
        owner = owner(mapOf(FeatureFlag.ROLLOUT_PRICING_ENDPOINT.key to true))
        owner.experiments[Experiment.Definition.ROLLOUT_ANDROID_CONVERSATION_CREATE.key] = "variant"
        ann = sitter("Ann", "98102", "overnight-boarding", 40.0)
        ann.services.single().extendedAddOns += Account.ExtendedAddOn("pick-up-drop-off", "Pick-up and drop-off", "Ann fetches them", 10.0)
        val request = boardingRequest(owner, ann).apply {
            messages.add(Conversation.Message(owner.opk, "Hi Ann, can you board Rex and Mia?", System.currentTimeMillis() - 60_000))
            addOns += "pick-up-drop-off"
        }
        // The editor on the request: its nights, both pets on, priced by the server at Ann's $40 a night each, with her
        // pick-up at $10 a night.
        val editor = editorOf(request, "$180")
        assertTrue(editor.findViewById<View>(R.id.dateScheduleSelector).holds("Dec 26-28"))
        val rows = editor.findViewById<ViewGroup>(R.id.petAddonList)
        assertEquals(listOf("Rex", "Mia"), (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() })
        // Ann takes one pet at a time: the block's button says what it does.
        val block = editor.findViewById<View>(R.id.petValidationArea)
        assertTrue(idleUntil { block.holds("Ann takes up to 1 pet at a time.") })
        assertEquals(editor.getString(R.string.refine_search), block.findViewById<TextView>(R.id.ctaButton).text.toString())
        // Mia's switch off: the server prices Rex's nights alone, and the pick-up.
        val mia = rows.getChildAt(1).findViewById<CompoundButton>(R.id.checkbox)
        assertTrue(scrollOnScreen(mia) != null)
        touch(mia)
        assertTrue("price: ${editor.price}", idleUntil { editor.price == "$100" })
        val (rexOpk, miaOpk) = request.petOpks.toList()
        val rex = "\"${server.url()}/api/v6/pets/$rexOpk/\""
        assertTrue(pricing(request).last().body, pricing(request).last().body.contains("\"pets\":[$rex]"))
        // Sent: the request keeps Rex alone, and its conversation shows it.
        val updated = editor.save()
        val put = server.received("PUT", "/api/v6/conversations/${request.opk}/").single().body
        assertTrue(put, put.contains("\"pet\":$rex") && !put.contains("/$miaOpk/"))
        assertTrue("total: ${updated.total}", idleUntil { updated.total == "$100 total" })
        val summary = updated.findViewById<TextView>(R.id.summaryText).text.toString()
        assertTrue(summary, summary.startsWith("2 nights of boarding") && summary.endsWith("Dec 26 - Dec 28"))
    }

    @Test
    fun theEditorShowsAndSavesHowManyOfARepeatedAddOn() {
        owner = owner(mapOf(FeatureFlag.ROLLOUT_PRICING_ENDPOINT.key to true))
        owner.experiments[Experiment.Definition.ROLLOUT_ANDROID_CONVERSATION_CREATE.key] = "variant"
        ann = sitter("Ann", "98102", "overnight-boarding", 40.0)
        // Ann drives to the vet at $10 a ride, as many times as asked; Rex and Mia's four nights have four rides.
        ann.services.single().extendedAddOns += Account.ExtendedAddOn("vet-rides", "Vet rides", "To the vet and back", 10.0).apply { frequency = "recurring_event" }
        val request = boardingRequest(owner, ann).apply {
            endDate = LocalDate.parse(startDate).plusDays(4).toString()
            messages.add(Conversation.Message(owner.opk, "Hi Ann, can you board Rex and Mia?", System.currentTimeMillis() - 60_000))
            addOns += "vet-rides"
        }
        val editor = editorOf(request, "$360")
        // The rides' row shows them on, four of them.
        val row = views(editor.window.decorView).filterIsInstance<RecurringAddOnHolder>().single()
        val rate = row.findViewById<TextView>(R.id.addon_rate)
        assertEquals(listOf(true, "4 boarding"), listOf(row.findViewById<CompoundButton>(R.id.checkbox).isChecked, rate.text.toString()))
        // The owner picks three in How many: saved, the request has three rides.
        assertTrue(scrollOnScreen(rate) != null)
        touch(rate)
        val choices = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(idleUntil { views(choices).any { it is CheckedTextView && it.text == "3 boarding" } && !choices.isLayoutRequested })
        touch(views(choices).filterIsInstance<CheckedTextView>().single { it.text == "3 boarding" })
        assertTrue("price: ${editor.price}", idleUntil { editor.price == "$350" })
        editor.save()
        val put = server.received("PUT", "/api/v6/conversations/${request.opk}/").single().json().getAsJsonArray("booking_add_ons")
        assertEquals(listOf(3), put.map { it.asJsonObject }.filter { it["slug"]?.asString == "vet-rides" }.map { it["num_units"].asInt })
    }

    @Test
    fun theEditorSavesAWeeklyRequestsDaysWithTheirTimes() {
        owner = owner(mapOf(FeatureFlag.ROLLOUT_PRICING_ENDPOINT.key to true))
        owner.experiments[Experiment.Definition.ROLLOUT_ANDROID_CONVERSATION_CREATE.key] = "variant"
        ann = sitter("Ann", "98102", "dog-walking", 25.0)
        // Rex and Bo's weekly walks with Ann, Mondays at 9 and Thursdays at 5 from a week on.
        val request = server.state().addConversation(owner, ann, "dog-walking").apply {
            startDate = ShortDate.today().addDays(7).toString()
            for ((day, time) in mapOf("monday" to "09", "thursday" to "17")) {
                days[day] = 1
                times[day] = JsonParser.parseString("[{\"start\":\"$time:00\",\"end\":\"$time:30\"}]").asJsonArray
            }
            petOpks += listOf("Rex", "Bo").map { server.state().addPet(owner, it).opk }
            messages.add(Conversation.Message(owner.opk, "Hi Ann, can you walk Rex and Bo?", System.currentTimeMillis() - 60_000))
        }
        // The editor shows each day with its time, and the week's price for both dogs.
        val editor = editorOf(request, "$100 per week")
        assertTrue("shown: ${editor.shown}", editor.shown.containsAll(listOf("1 walk: 9:00 AM", "1 walk: 5:00 PM")))
        // Bo's switch off: the week is priced for Rex alone and saved so, with the days' times.
        val bo = editor.findViewById<ViewGroup>(R.id.petAddonList).getChildAt(1).findViewById<CompoundButton>(R.id.checkbox)
        assertTrue(scrollOnScreen(bo) != null)
        touch(bo)
        assertTrue("price: ${editor.price}", idleUntil { editor.price == "$50 per week" })
        val updated = editor.save()
        val put = server.received("PUT", request.recurringPath()).single().json()
        assertEquals(listOf("monday" to "09:00", "thursday" to "17:00"), put.getAsJsonArray("days").map { it.asJsonObject }
            .map { it["day"].asString to it.getAsJsonArray("times").single().asJsonObject["start"].asString })
        val pets = put.getAsJsonArray("booking_add_ons").map { it.asJsonObject }.filter { it["active"].asBoolean }.map { it["pet"].asString }
        assertEquals(listOf("${server.url()}/api/v6/pets/${request.petOpks[0]}/"), pets)
        assertTrue("total: ${updated.total}", idleUntil { updated.total == "$50 per week" })
    }

    @Test
    fun theEditorSavesAWeeklyRequestMadeOneTimeOnDaysFromItsStart() {
        owner = owner(mapOf(FeatureFlag.ROLLOUT_PRICING_ENDPOINT.key to true))
        owner.experiments[Experiment.Definition.ROLLOUT_ANDROID_CONVERSATION_CREATE.key] = "variant"
        ann = sitter("Ann", "98102", "dog-walking", 25.0)
        // Rex and Bo's weekly walks with Ann, Mondays at 9 and Thursdays at 5 from a week on.
        val start = ShortDate.today().addDays(7)
        val request = server.state().addConversation(owner, ann, "dog-walking").apply {
            startDate = start.toString()
            for ((day, time) in mapOf("monday" to "09", "thursday" to "17")) {
                days[day] = 1
                times[day] = JsonParser.parseString("[{\"start\":\"$time:00\",\"end\":\"$time:30\"}]").asJsonArray
            }
            petOpks += listOf("Rex", "Bo").map { server.state().addPet(owner, it).opk }
            messages.add(Conversation.Message(owner.opk, "Hi Ann, can you walk Rex and Bo?", System.currentTimeMillis() - 60_000))
        }
        // One time instead: its start date, which the calendar keeps, and two more days with one between, at 10:00.
        val editor = editorOf(request, "$100 per week")
        touchHalf(editor.findViewById(R.id.recurringToggle), R.id.left_button, "One time")
        val days = listOf(start, start.addDays(2), start.addDays(4))
        editor.pickDates(editor.findViewById(R.id.dateScheduleSelector), *days.drop(1).toTypedArray())
        views(editor.findViewById(R.id.dateTimeOfDayList)).filter { it.id == R.id.horizontal_time_picker }.forEach { it.first { time -> time is TextView && time.text == "10:00 AM" }.performClick() }
        assertTrue("price: ${editor.price}", idleUntil { editor.price == "$150" })
        // Saved (its start date unchanged, so sent without it): the stay keeps the three days, from its start to the last.
        editor.touchSend()
        val kept = { "${request.dates.keys} ${request.startDate} ${request.endDate}" }
        idleUntil { kept() == "$days $start ${days.last()}" }
        assertEquals("$days $start ${days.last()}", kept())
    }

    @Test
    fun theFormEditsABoardingsNightsNotItsLastDay() {
        owner = owner()
        ann = sitter("Ann", "98102", "overnight-boarding", 40.0)
        val request = boardingRequest(owner, ann)
        val end = request.endDate
        val next = edit(request)
        assertEquals(UpdateStayActivity::class.java.name, next.component?.className)
        // Two nights, the 26th's and the 27th's, for Rex and Mia at Ann's $40; saved, the stay still ends on the 28th.
        val form = Robolectric.buildActivity(UpdateStayActivity::class.java, next).setup().get()
        val price = { form.findViewById<TextView>(R.id.total_price)?.text?.toString() }
        assertTrue("price: ${price()} ${server.unanswered()}", idleUntil { price() == "$160" })
        touchAction(form.findViewById(R.id.action_bar), form.getString(R.string.save))
        val saved = { server.received("PUT", "/api/v6/conversations/${request.opk}/").singleOrNull() }
        assertTrue("sent: ${server.received().map { "${it.method} ${it.path} ${it.body}" }}", idleUntil { saved() != null })
        assertEquals(end, saved()!!.json()["end_date"].asString)
    }

    @Test
    fun editRequestLetsTheSitterPutAPetAtAnotherRate() {
        // Sam boards at $40 a night, a puppy at $25; Olga asks him to board Rex and Mia.
        val sam = signIn(provider = true).apply {
            server.state().setHome(this, "98101", null)
            services += Account.SitterService("overnight-boarding", 40.0).apply { rates["puppy-rate"] = 25.0 }
            flags[FeatureFlag.ROLLOUT_PRICING_ENDPOINT.key] = true
            experiments[Experiment.Definition.ROLLOUT_ANDROID_CONVERSATION_CREATE.key] = "variant"
        }
        val request = boardingRequest(server.state().addAccount("olga@example.com", "secret", "Olga", "Ng"), sam)
        val editor = editorOf(request, "$160")
        // Mia's rate: Sam picks the puppy rate in her row; the server prices the rates the app then sends.
        val rows = editor.findViewById<ViewGroup>(R.id.petAddonList)
        val rate = rows.getChildAt(1).findViewById<TextView>(R.id.addon_rate)
        assertTrue(scrollOnScreen(rate) != null)
        touch(rate)
        val choices = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(idleUntil { runCatching { choices.first { it is TextView && it.text == "Puppy rate" } }.isSuccess && !choices.isLayoutRequested })
        // The picker and its rows name Mia's standard rate as the server does; each row stands full-width, at least 48dp
        // tall, the picked one checked.
        val picks = views(choices).filterIsInstance<CheckedTextView>()
        assertEquals(listOf("Standard rate", "Standard rate, true, true, true", "Puppy rate, false, true, true"), listOf(rate.text.toString()) +
            picks.map { listOf(it.text, it.isChecked && it.checkMarkDrawable != null, fingerHigh(it), it.width == (it.parent as View).width).joinToString() })
        touch(picks.single { it.text == "Puppy rate" })
        assertTrue(rate.text.toString(), idleUntil { rate.text.toString() == "Puppy rate" })
        val mia = "\"${server.url()}/api/v6/pets/${request.petOpks[1]}/\""
        assertTrue("price: ${editor.price}", idleUntil { pricing(request).last().body.contains("\"slug\":\"puppy-rate\",\"pet\":$mia") })
        // The puppy rate replaces Mia's standard rate: Rex at $40 and Mia at $25 for two nights.
        assertTrue("price: ${editor.price}", idleUntil { editor.price == "$130" })
        assertFalse(pricing(request).last().body, pricing(request).last().body.contains("\"slug\":\"standard-rate\",\"pet\":$mia"))
        // Saved with Mia's puppy rate, the conversation shows what Sam earns at the two rates.
        val updated = editor.save()
        val put = server.received("PUT", "/api/v6/conversations/${request.opk}/").single().body
        assertTrue(put, put.contains("\"slug\":\"puppy-rate\",\"pet\":$mia"))
        assertTrue("total: ${updated.total}", idleUntil { updated.total == "You earn $130" })
        // Edited again, the request has Mia at the puppy rate.
        val again = Robolectric.buildActivity(RequestEditorActivity::class.java, edit(updated)).setup().get()
        assertTrue("price: ${again.price}", idleUntil { again.price == "$130" })
        assertEquals("Puppy rate", again.findViewById<ViewGroup>(R.id.petAddonList).getChildAt(1).findViewById<TextView>(R.id.addon_rate).text.toString())
    }

    @Test
    fun theFormWithPhoneVerificationOffersToAddAPhone() {
        val stay = legacyForm(variants = listOf(Experiment.Definition.OWNER_PHONE_VERIFICATION))
        val phone = stay.findViewById<View>(R.id.verify_phone_sec)
        assertTrue("unanswered: ${server.unanswered()}", idleUntil { phone.isShown && phone.holds(stay.getString(R.string.tap_to_add_for_updates)) })
        phone.performClick()

        val page = nextStarted(stay)
        assertEquals(ReactNativeActivity::class.java.name, page?.component?.className)
        assertEquals("PhoneVerificationPage", page!!.getStringExtra("moduleName"))
    }

    @Test
    fun eachPickOfTheServiceRefreshesTheFormOnce() {
        val stay = legacyForm()
        val phones = { server.received("GET", "/api/v6/phones/").size }
        assertTrue(idleUntil { phones() == 1 })
        // The owner picks Ann's service in the form's service picker, twice: each pick reloads the form's phones once.
        for (asked in 2..3) {
            touch(stay.findViewById(R.id.service_spinner))
            val list = views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<ListView>().single()
            assertTrue(idleUntil { list.childCount == 1 })
            touch(list.getChildAt(0))
            assertTrue("asked ${phones()}", idleUntil { phones() >= asked })
        }
        assertFalse("asked ${phones()}", idleUntil(2_000) { phones() > 3 })
    }

    @Test
    fun aWeeklyRequestSendsTheTextMeChoice() {
        val stay = legacyForm("dog-walking")
        touchHalf(stay.findViewById(R.id.recurring_switch), R.id.left_button, "Yes")
        // The owner turns the text-me box off: the weekly request opts out of texts, as a one-time request does.
        val textMe = stay.findViewById<View>(R.id.text_row).findViewById<CheckBox>(R.id.checkbox)
        assertTrue(scrollOnScreen(textMe) != null)
        touch(textMe)
        stay.findViewById<View>(R.id.days_of_week_selector).first { it.tag == "monday" }.performClick()
        stay.pickDates(stay.findViewById(R.id.single_date_spinner), ShortDate.today().addDays(7))
        stay.send("Hi Ann, can you walk Rex and Bo?")

        val sent = { server.received("POST", "/api/v6/recurring-relationships/") }
        assertTrue(idleUntil { sent().isNotEmpty() })
        assertEquals(true, sent().last().json()["sms_notify_opt_out"]?.asBoolean)
    }
}
