package com.eltatra.android.messaging

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.app.Service
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.eltatra.android.AppTest
import com.eltatra.android.R
import com.eltatra.android.gcm.RoverFirebaseMessagingService
import com.eltatra.backend.Account
import com.eltatra.backend.Conversation
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What the messaging tests share: an owner signed in with a sitter to talk to, the services the app starts, the texts shown. */
abstract class MessagingTest : AppTest() {
    protected lateinit var owner: Account
    protected lateinit var sitter: Account

    /** The owner, signed in on this device, and a conversation with a sitter that holds the sitter's first message. */
    protected fun conversationWithSitter(text: String, status: String = "request"): Conversation {
        owner = signIn(provider = false)
        sitter = server.state().addAccount("pat@example.com", "secret", "Pat", "Kim").apply { provider = true }
        return server.state().addConversation(owner, sitter, "dog-walking").apply {
            this.status = status
            startDate = java.time.LocalDate.now().plusDays(3).toString()
            endDate = startDate
            messages.add(Conversation.Message(sitter.opk, text, System.currentTimeMillis() - 60_000))
        }
    }

    /** A second conversation of the owner's, with the sitter Jo, that holds Jo's first message. */
    protected fun conversationWithJo(text: String): Conversation {
        val jo = server.state().addAccount("jo@example.com", "secret", "Jo", "Park").apply { provider = true }
        return server.state().addConversation(owner, jo, "drop-in").apply {
            startDate = java.time.LocalDate.now().plusDays(5).toString()
            endDate = startDate
            messages.add(Conversation.Message(jo.opk, text, System.currentTimeMillis() - 120_000))
        }
    }

    /** The owner's two pets, each with its care instructions and vet, booked in [conversation] for three days with a sitter who walks a pet for $25. */
    protected fun withTwoPets(conversation: Conversation): Conversation {
        sitter.services += Account.SitterService("dog-walking", 25.0)
        for ((name, care) in listOf("Rex" to "Two cups of kibble at 6pm", "Bella" to "Keep her away from the cat")) {
            conversation.petOpks += server.state().addPet(owner, name).apply {
                careInstructions = care
                veterinaryInformation = "$name's vet: Dr. Hale, (206) 555-0134"
            }.opk
        }
        conversation.endDate = java.time.LocalDate.parse(conversation.startDate).plusDays(2).toString()
        return conversation
    }

    private val screens = mutableListOf<ActivityController<*>>()

    /** Opens [screen] with [intent] as Android starts it; closed after the test. */
    protected fun <T : Activity> open(screen: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(screen, intent).setup().also { screens += it }.get()

    @After
    fun closeScreens() {
        screens.reversed().forEach { it.pause().stop().destroy() }
    }

    /** The button (or a view that acts as one) that shows [text] on [root]. */
    protected fun button(root: View, text: String): View =
        generateSequence(listOf(root)) { views -> views.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<TextView>().first { it.text.toString().equals(text, ignoreCase = true) }

    /** Every text the screen shows. */
    protected fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    protected fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Reports the conversation on [screen] as the user does: More in [toolbar], Report in the help sheet, [reason], then
     * [text]; asks to block the person too when [block].
     */
    protected fun report(screen: FragmentActivity, toolbar: Toolbar, reason: String, text: String, block: Boolean = false) {
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.report_conversation).performClick()
        assertTrue(idleUntil { screen.supportFragmentManager.findFragmentByTag("report")?.view != null })
        val report = (screen.supportFragmentManager.findFragmentByTag("report") as DialogFragment).requireView()
        // Its bar names the screen, and its text field says what to write.
        assertEquals(listOf(app.getString(R.string.report_conversation), app.getString(R.string.report_text_hint)),
            listOf(texts(report.findViewById<View>(R.id.toolbar)).joinToString(), "${report.findViewById<EditText>(R.id.reportText).hint}"))
        val reasons = report.findViewById<ViewGroup>(R.id.reasonsList)
        assertTrue(idleUntil { reasons.childCount > 0 })
        // NEXT stands whole under the reasons, not over the first one.
        val next = report.findViewById<View>(R.id.actionButton)
        val places = { listOf(shownWhole(reasons), shownWhole(next)) }
        assertTrue("${places()}", idleUntil { !report.isLayoutRequested } && apart(places()))
        touch(reasons.findViewWithTag(reason))
        touch(next)
        // From the text, its bar's navigation button shows and steps back to the reasons.
        val back = views(report.findViewById(R.id.toolbar)).singleOrNull { it is ImageButton }
        assertTrue("navigation button: $back", idleUntil { !reasons.isShown } && back != null && shownWhole(back) != null)
        touch(back!!)
        assertTrue(idleUntil { reasons.isShown && !report.findViewById<View>(R.id.reportText).isShown })
        touch(next)
        report.findViewById<EditText>(R.id.reportText).setText(text)
        if (block) touch(report.findViewById(R.id.blockToggle))
        assertTrue(idleUntil { next.isEnabled })
        touch(next)
    }
}
