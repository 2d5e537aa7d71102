package com.eltatra.android.account

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.R
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarFragment
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarSettingsDialog
import com.eltatra.android.ui.calendar.avail.AvailabilityDateRangeEditorDialog
import com.eltatra.android.ui.web2.WebViewActivity
import com.eltatra.backend.Account
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The sitter's availability calendar: its months, a date range edited, its settings, survey and confirmation card. */
class CalendarTest : AccountJobTest() {

    private fun sitter(confirmed: Boolean = true, seed: Account.() -> Unit = {}) = account(provider = true) {
        services += Account.SitterService("dog-walking", 20.0)
        if (confirmed) availabilityConfirmed = System.currentTimeMillis()
        seed()
    }

    private fun AvailabilityCalendarFragment.months(): RecyclerView = requireView().findViewById(R.id.availCalView)

    /** Whether [words] show whole before [control], on its row. */
    private fun wordsBeside(words: View, control: View): Boolean {
        val (w, c) = listOf(words, control).map { shownWhole(it) ?: return false }
        return w.right <= c.left && w.centerY() in c.top..c.bottom
    }

    /** The menu item titled [title] of the calendar's toolbar, tapped. */
    private fun AvailabilityCalendarFragment.tapMenu(title: Int) {
        val menu = requireView().findViewById<Toolbar>(R.id.calendarToolbar).menu as MenuBuilder
        menu.performItemAction(menu.visibleItems.first { it.title == getString(title) }, 0)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    fun calendarTabShowsTheMonthsAndSavesAnEditedRange() {
        val sitter = sitter { services[0].maxSpaces = 3 }
        val navBar = navBar()
        val calendar = navBar.tab<AvailabilityCalendarFragment>(R.string.home_bottom_bar_calendar)
        val months = calendar.months()
        assertTrue(idleUntil { (months.adapter?.itemCount ?: 0) > 6 })
        // The first load asks from today to the first of the month 180 days on.
        val asked = server.received("GET", "/api/v6/people/${sitter.opk}/calendar/").first().query
        val today = LocalDate.now()
        val end = today.plusDays(180).withDayOfMonth(1)
        assertEquals("start_date=$today&end_date=$end", asked)

        // Next month's 10th to 12th, picked on its grid, given 2 of walking's 3 slots in the editor.
        months.scrollToPosition(1)
        val grid = idleUntil { months.findViewHolderForAdapterPosition(1) != null }
            .let { months.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ViewGroup>(R.id.grid) }
        idleUntil { grid.childCount > 0 }
        grid.withText("10")!!.performClick()
        grid.withText("12")!!.performClick()
        calendar.tapMenu(R.string.edit)
        val editor = ShadowDialog.getShownDialogs().filterIsInstance<AvailabilityDateRangeEditorDialog>().last()
        val walking = editor.findViewById<CompoundButton>(R.id.enabled)
        val slots = editor.findViewById<Spinner>(R.id.slots)
        assertTrue(walking.isChecked)
        // The switch and the slots take a finger (48dp); a touch on the slots opens their list, and "2 slots" is touched there.
        assertTrue(idleUntil { slots.height > 0 })
        assertTrue("${walking.height}px ${slots.height}px", listOf(walking, slots).all { fingerHigh(it) })
        // The service's name reads beside its switch.
        val name = editor.findViewById<TextView>(R.id.name)
        assertTrue("${name.text} ${shownWhole(name)} ${shownWhole(walking)}", name.text == "Dog Walking" && wordsBeside(name, walking))
        touch(slots)
        val two = { Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views.flatMap { views(it) }.lastOrNull { it is TextView && it.text == "2 slots" && it.isShown } }
        assertTrue(idleUntil { two() != null })
        touch(two()!!)
        assertTrue(idleUntil { slots.selectedItem == "2 slots" })
        editor.window!!.decorView.withText(navBar.getString(R.string.save))!!.performClick()

        val first = today.plusMonths(1).withDayOfMonth(10)
        assertTrue(idleUntil { sitter.availability[1]?.size == 3 })
        val sent = server.received("PUT", "/api/v6/people/${sitter.opk}/calendar/").single()
        assertEquals("start_date=$first&end_date=${first.plusDays(2)}", sent.query)
        assertEquals(listOf(first, first.plusDays(1), first.plusDays(2)).map { it.toString() },
            sent.json().getAsJsonArray("availability").map { it.asJsonObject["date"].asString })
        assertEquals(mapOf(first.toString() to 2, first.plusDays(1).toString() to 2, first.plusDays(2).toString() to 2), sitter.availability[1])

        // A saved change asks for a rating first; "not really" leads to feedback, then to the help center.
        val prePrompt = dialogWith(navBar, navBar.getString(R.string.pre_prompt_title))
        // A touch at "Not really"'s place takes it.
        touch(prePrompt.requireView().withText(navBar.getString(R.string.pre_prompt_negative))!!)
        val feedback = dialogWith(navBar, navBar.getString(R.string.feedback_title))
        feedback.requireView().withText(navBar.getString(R.string.feedback_positive))!!.performClick()
        assertEquals(WebViewActivity::class.java.name, nextStarted(navBar)?.component?.className)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    fun settingsLinkOpensTheSettingsAndSavesAServiceAway() {
        val sitter = sitter()
        val navBar = navBar("rover://calendar/settings")
        navBar.tab<AvailabilityCalendarFragment>()
        val find = { ShadowDialog.getShownDialogs().filterIsInstance<AvailabilityCalendarSettingsDialog>().lastOrNull() }
        assertTrue(idleUntil { find() != null })
        val settings = find()!!
        val list = settings.findViewById<RecyclerView>(R.id.service_type_settings_list)
        idleUntil { list.childCount == 1 }
        // The service's switch is on while it takes bookings; off, it is away.
        val service = list.getChildAt(0).findViewById<CompoundButton>(R.id.service_switch)
        assertTrue(service.isChecked)
        // The service's name reads beside its switch.
        val name = list.getChildAt(0).findViewById<TextView>(R.id.service_name)
        assertTrue("${name.text} ${shownWhole(name)} ${shownWhole(service)}", name.text == "DOG WALKING" && wordsBeside(name, service))
        // "Accepting new clients" reads beside its check box.
        val accepting = list.getChildAt(0).findViewById<TextView>(R.id.field_text)
        assertTrue("${accepting.text} ${shownWhole(accepting)}", accepting.text.toString() == "Accepting new clients" &&
            wordsBeside(accepting, list.getChildAt(0).findViewById(R.id.checkbox)))
        service.performClick()
        val menu = settings.findViewById<Toolbar>(R.id.toolbar).menu as MenuBuilder
        menu.performItemAction(menu.getItem(0), 0)

        assertTrue(idleUntil { sitter.services[0].away })
        val sent = server.received("PUT", "/api/v6/people/${sitter.opk}/services/dog-walking/calendar-settings/").single().json()
        assertEquals(true, sent["is_away"].asBoolean)
        assertEquals(true, sent["monday"].asBoolean)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    fun surveyIsAnsweredAndConfirmationCardConfirmsTheComingDays() {
        val sitter = sitter(confirmed = false) {
            surveyPageTitle = "Holiday availability"
            surveyTitle = "Will you sit over the holidays?"
            surveyDescription = "Owners plan their trips early; tell us if you take requests from Dec 20 to Jan 3."
            surveyOptions += listOf("Yes", "No")
        }
        val navBar = navBar("rover://calendar")
        val calendar = navBar.tab<AvailabilityCalendarFragment>()
        val survey = dialogWith(navBar, "Will you sit over the holidays?")
        // The question shows once, under its page's title and over its description.
        assertEquals(listOf("Holiday availability", "Will you sit over the holidays?", "Owners plan their trips early; tell us if you take requests from Dec 20 to Jan 3."),
            views(survey.requireView()).filter { it is TextView && it.isShown && it.text.isNotEmpty() }.map { (it as TextView).text.toString() }.take(3))
        val reads = server.received("GET", "/api/v6/people/${sitter.opk}/calendar/").size
        // Each option shows its mark: the chosen one's colour, first on "Yes", moves to "No" when it is touched.
        val options = survey.requireView().findViewById<ViewGroup>(R.id.options)
        val mark = { text: String -> views(options.rowWith(text)).filterIsInstance<ImageView>().single() }
        val colours = { listOf("Yes", "No").map { (mark(it).drawable.current as GradientDrawable).color!!.defaultColor } }
        val (chosen, other) = listOf(R.color.green_600, R.color.neutral_300).map { navBar.getColor(it) }
        assertTrue(idleUntil { apart(listOf("Yes", "No").flatMap { listOf(shownWhole(mark(it)), shownWhole(options.rowWith(it).withText(it)!!)) }) })
        assertEquals(listOf(chosen, other), colours())
        touch(options.rowWith("No").withText("No")!!)
        assertEquals(listOf(other, chosen), colours())
        // Submit's words read on the button (4.5:1 or more).
        val submit = survey.requireView().findViewById<Button>(R.id.submitButton)
        val fill = submit.backgroundTintList!!.getColorForState(submit.drawableState, 0)
        assertTrue(ColorUtils.calculateContrast(submit.currentTextColor, fill) >= 4.5)
        touch(submit)
        assertTrue(idleUntil { sitter.surveyAnswer != null })
        assertEquals("option-2", sitter.surveyAnswer)
        // The calendar thanks the sitter and reads the months again; the survey closes.
        assertTrue(idleUntil { navBar.window.decorView.withText("Thanks! You answered: No") != null })
        assertTrue(idleUntil { server.received("GET", "/api/v6/people/${sitter.opk}/calendar/").size > reads })
        assertTrue(idleUntil { !survey.isAdded })

        // Never confirmed: the first row asks to confirm the coming days.
        val months = calendar.months()
        idleUntil { months.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.confirm) != null }
        months.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.confirm).performClick()
        assertTrue(idleUntil { sitter.availabilityConfirmed > 0 })
        val sent = server.received("PATCH", "/api/v6/people/${sitter.opk}/confirmed-availability/").single().json()
        assertEquals(14, sent["confirmed_days"].asInt)
        assertEquals(14, sent.getAsJsonArray("availability").size())
        assertFalse(server.received().any { it.path.endsWith("/calendar/") && it.method == "PUT" })
        assertNotNull(sitter.availability[1])
    }

    @Test
    fun answerToAClosedSurveyShowsTheErrorAndRetrySendsItAgain() {
        val sitter = sitter {
            surveyTitle = "Will you sit over the holidays?"
            surveyOptions += listOf("Yes", "No")
        }
        val navBar = navBar("rover://calendar")
        navBar.tab<AvailabilityCalendarFragment>()
        val survey = dialogWith(navBar, "Will you sit over the holidays?")
        // The survey closes on the server before the answer (the first option, picked as the dialog opens) is sent.
        sitter.surveyTitle = null
        survey.requireView().findViewById<View>(R.id.submitButton).performClick()
        val retry = { navBar.window.decorView.withText(navBar.getString(R.string.retry)) }
        assertTrue(idleUntil { retry() != null })
        assertNotNull(navBar.window.decorView.withText(navBar.getString(R.string.survey_error)))
        assertEquals(null, sitter.surveyAnswer)

        // The survey closes once the calendar has reloaded (its progress dialog covers the screen until then).
        assertTrue(idleUntil { !survey.isAdded })

        // Open again, the same answer goes through.
        sitter.surveyTitle = "Will you sit over the holidays?"
        retry()!!.performClick()
        assertTrue(idleUntil { sitter.surveyAnswer == "option-1" })
        assertTrue(idleUntil { navBar.window.decorView.withText("Thanks! You answered: Yes") != null })
    }

    @Test
    fun selectionGrowsShrinksAndClearsAsDaysAreTapped() {
        account(provider = true) {
            services += Account.SitterService("dog-walking", 20.0).apply { weekdays.replaceAll { _, _ -> false } }
            availabilityConfirmed = System.currentTimeMillis()
        }
        val calendar = navBar("rover://calendar").tab<AvailabilityCalendarFragment>()
        val months = calendar.months()
        idleUntil { (months.adapter?.itemCount ?: 0) > 6 }
        months.scrollToPosition(1)
        idleUntil { (months.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<ViewGroup>(R.id.grid)?.childCount ?: 0) > 0 }
        val grid = months.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ViewGroup>(R.id.grid)
        val menu = calendar.requireView().findViewById<Toolbar>(R.id.calendarToolbar).menu
        fun shown() = (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.title.toString() }.toSet()
        val settings = calendar.getString(R.string.settings)
        val edit = calendar.getString(R.string.edit)
        assertEquals(setOf(settings), shown())
        // One day, then a range; no day is open (the service takes no weekday), so there is nothing to clear.
        grid.withText("10")!!.performClick()
        assertEquals(setOf(settings, edit), shown())
        grid.withText("14")!!.performClick()
        grid.withText("12")!!.performClick()
        calendar.tapMenu(R.string.edit)
        val editor = ShadowDialog.getShownDialogs().filterIsInstance<AvailabilityDateRangeEditorDialog>().last()
        val day = LocalDate.now().plusMonths(1).withDayOfMonth(10)
        assertFalse(editor.findViewById<CompoundButton>(R.id.enabled).isChecked)
        editor.findViewById<CompoundButton>(R.id.enabled).performClick()
        editor.window!!.decorView.withText(calendar.getString(R.string.save))!!.performClick()
        assertTrue(idleUntil { server.received().any { it.method == "PUT" } })
        assertEquals("start_date=$day&end_date=${day.plusDays(2)}", server.received().last { it.method == "PUT" }.query)
        // The saved days are open now, so a selection starting on one can be cleared; tapping a day before the
        // start, or the start again, clears the selection.
        idleUntil { shown() == setOf(settings) }
        grid.withText("10")!!.performClick()
        assertEquals(setOf(settings, edit, calendar.getString(R.string.calendar_menu_unavailable)), shown())
        grid.withText("9")!!.performClick()
        assertEquals(setOf(settings), shown())
        grid.withText("10")!!.performClick()
        grid.withText("10")!!.performClick()
        assertEquals(setOf(settings), shown())
    }
}
