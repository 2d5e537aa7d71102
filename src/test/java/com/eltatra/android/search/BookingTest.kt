package com.eltatra.android.search

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.R
import com.eltatra.android.ReactNativeActivity
import com.eltatra.android.requesteditor.RequestEditorActivity
import com.eltatra.android.ui.calendar.picker.CalendarPickerDialogFragment
import com.eltatra.android.ui.profile.ProfileActivity
import com.eltatra.android.ui.stay.UpdateStayActivity
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.models.Experiment
import com.eltatra.backend.Account
import com.facebook.react.ReactRootView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** An owner books a sitter: the sitter's profile, its contact button and the booking request it sends. */
class BookingTest : OwnerTest() {
    private lateinit var owner: Account
    private lateinit var ann: Account

    /** Signed in at home in Seattle, on boarding sitter Ann's profile; returns the screen her contact button opens. */
    private fun contactAnn(conversationCreate: String): Intent {
        owner = owner()
        owner.experiments[Experiment.Definition.ROLLOUT_ANDROID_CONVERSATION_CREATE.key] = conversationCreate
        ann = sitter("Ann", "98102", "overnight-boarding", 40.0)
        launch()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, follow("rover://members/${ann.opk}")).setup().get()
        assertTrue(idleUntil { profile.findViewById<TextView>(R.id.name)?.text == "Ann P." })
        profile.findViewById<Button>(R.id.contactBtn).performClick()
        return nextStarted(profile)!!
    }

    /** The legacy request form for Ann, as her contact button opens it. */
    private fun legacyForm(): UpdateStayActivity {
        val form = contactAnn("control")
        assertEquals(UpdateStayActivity::class.java.name, form.component?.className)
        val stay = Robolectric.buildActivity(UpdateStayActivity::class.java, form).setup().get()
        assertTrue(idleUntil { stay.findViewById<Toolbar>(R.id.action_bar)?.title == stay.getString(R.string.contact_x, "Ann P.") })
        return stay
    }

    private fun UpdateStayActivity.send(message: String) {
        findViewById<EditText>(R.id.message_edit_text).setText(message)
        val toolbar = findViewById<Toolbar>(R.id.action_bar)
        val send = (0 until toolbar.menu.size()).map { toolbar.menu.getItem(it) }.first { it.title == getString(R.string.send) }
        toolbar.menu.performIdentifierAction(send.itemId, 0)
    }

    /** Picks [from] to [to] in the date-range picker the form's dates open. */
    private fun UpdateStayActivity.pickDates(from: ShortDate, to: ShortDate) {
        findViewById<View>(R.id.date_range_spinner).performClick()
        assertTrue(idleUntil { supportFragmentManager.findFragmentByTag("frag_calendar_picker")?.view != null })
        val picker = supportFragmentManager.findFragmentByTag("frag_calendar_picker") as CalendarPickerDialogFragment
        val months = picker.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        for (date in listOf(from, to)) {
            // The host's part: lay the months out on a tall screen, as the device would draw them.
            months.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
            months.layout(0, 0, 1080, 6000)
            dayView(months, date)!!.performClick()
        }
        picker.requireView().findViewById<View>(R.id.save_button).performClick()
    }

    private fun dayView(view: View, date: ShortDate): View? = when {
        view.getTag(R.id.date) == date -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { dayView(view.getChildAt(it), date) }
        else -> null
    }

    @Test
    fun legacyFormSendsTheBookingRequest() {
        val stay = legacyForm()
        val start = ShortDate.today().addDays(7)
        stay.pickDates(start, start.addDays(3))
        stay.send("Hi Ann, can you board Rex?")

        assertTrue("request: ${server.received("POST", "/api/v6/conversations/").map { it.body }}",
            idleUntil { server.state().conversationsOf(owner).isNotEmpty() })
        val conversation = server.state().conversationsOf(owner).single()
        assertEquals(ann, conversation.provider)
        assertEquals(listOf("overnight-boarding", start.toString(), start.addDays(3).toString()),
            listOf(conversation.serviceType, conversation.startDate, conversation.endDate))
        assertEquals("Hi Ann, can you board Rex?", conversation.messages.single().text)
        assertTrue(nextStarted(stay)?.component?.className.orEmpty().contains("Conversation"))
    }

    @Test
    fun requestToAFullSitterGoesOnToBackupSitters() {
        val stay = legacyForm()
        val start = ShortDate.today().addDays(7)
        // Ann's calendar has no space on the stay's first day.
        ann.availability[1] = mutableMapOf(start.toString() to 0)
        stay.pickDates(start, start.addDays(3))
        stay.send("Hi Ann, can you board Rex?")

        val page = nextStarted(stay, 20_000)!!
        val conversation = server.state().conversationsOf(owner).single()
        // The page opens with the new conversation's links (SoLoader reads the device's native libraries' folder).
        app.applicationInfo.nativeLibraryDir = app.filesDir.path
        val root = views(Robolectric.buildActivity(ReactNativeActivity::class.java, page).setup().get().window.decorView)
            .filterIsInstance<ReactRootView>().single()
        val url = server.url() + conversation.path()
        assertEquals("SelectBackupProvider", root.jsModuleName)
        assertEquals(listOf(url + "recommended-providers/", url + "providers/", conversation.opk, "Ann"),
            listOf("recommendedProvidersUrl", "providersUrl", "conversationOpk", "primarySitter").map { root.appProperties!!.getString(it) })
    }

    @Test
    fun contactOpensTheRequestEditor() {
        val form = contactAnn("variant")
        assertEquals(RequestEditorActivity::class.java.name, form.component?.className)
        Robolectric.buildActivity(RequestEditorActivity::class.java, form).setup().get()
    }
}
