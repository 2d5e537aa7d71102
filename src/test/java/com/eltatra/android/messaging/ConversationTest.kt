package com.eltatra.android.messaging

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.R
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.messaging.thread.MessageThreadActivity
import com.eltatra.android.ui.conversation.ConversationActivity
import com.eltatra.android.ui.web.WebViewLauncher
import com.eltatra.android.ui.web2.WebViewActivity
import com.eltatra.api.models.Experiment
import com.eltatra.backend.Conversation
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * A booking conversation, opened from its rover:// link: its messages shown, a message sent through the outgoing queue,
 * a push for it shown in place, the conversation reported. (A tall screen, so that a whole short conversation shows.)
 */
@Config(qualifiers = "h1200dp")
class ConversationTest : MessagingTest() {

    @Test
    fun conversationShowsItsMessagesAndSendsOne() {
        val conversation = conversationWithSitter("Happy to walk Rex on Monday!")
        val other = conversationWithJo("Bella loved the park")

        val next = follow("rover://conversations/${conversation.opk}")
        assertEquals(ConversationActivity::class.java.name, next.component?.className)
        val screen = open(ConversationActivity::class.java, next)
        assertTrue("shown: ${texts(screen)}; unanswered: ${server.unanswered()}",
            idleUntil { "Happy to walk Rex on Monday!" in texts(screen) })

        screen.findViewById<EditText>(R.id.message_entry).setText("See you then")
        screen.findViewById<android.view.View>(R.id.send_button).performClick()
        // The message goes through the outgoing queue (BackgroundMessageService, then MessageTransitService).
        assertTrue("unanswered: ${server.unanswered()}",
            idleUntil { runStartedServices(); conversation.messages.size == 2 })
        assertEquals("See you then", conversation.messages[1].text)
        assertEquals(owner.opk, conversation.messages[1].senderOpk)
        assertTrue("shown: ${texts(screen)}", idleUntil { "See you then" in texts(screen) })
        // Pat's words stand in their bubble inset beside Pat's avatar, not under it.
        val bubble = views(screen.window.decorView).single { it.id == R.id.chat_block && "Happy to walk Rex on Monday!" in texts(it) }
        val words = bubble.findViewById<TextView>(R.id.text_content).let { t -> shownWhole(t)?.apply { left += t.totalPaddingLeft; right -= t.totalPaddingRight } }
        assertTrue("$words", apart(listOf(words, shownWhole(bubble.findViewById(R.id.avatar_left))?.apply { inset(-1, -1) })))
        // The visor's buttons (its second action among them) show whole; no button on the screen is without its word.
        val visor = views(screen.findViewById(R.id.visor)).filterIsInstance<TextView>().filter { it.isShown }
        assertTrue("${visor.map { it.text }}", "Edit request" in visor.map { "${it.text}" } && visor.all { shownWhole(it) != null })
        assertTrue(views(screen.window.decorView).none { it is android.widget.Button && it.isShown && it.text.isEmpty() })
        // The toolbar, the visor, the messages and the entry bar stand one under the other; the send button shows whole.
        val parts = listOf(R.id.action_bar, R.id.visor, R.id.message_recycler_view, R.id.entry_bar).map { shownWhole(screen.findViewById(it)) }
        assertTrue("$parts", parts.all { it != null } && parts.zipWithNext().all { (a, b) -> a!!.bottom <= b!!.top })
        assertNotNull(shownWhole(screen.findViewById(R.id.send_button)))
        // The date pill's words draw apart from its own back, which they keep over any message, and fit in it.
        val pill = screen.findViewById<TextView>(R.id.date_pill)
        val back = (pill.background as? GradientDrawable)?.color?.defaultColor
        assertTrue("${pill.text} ${Integer.toHexString(pill.currentTextColor)} on ${back?.let(Integer::toHexString)}, ${pill.width}px", back != null && pill.paint.measureText("${pill.text}") <= pill.width - pill.totalPaddingLeft - pill.totalPaddingRight &&
            (0..16 step 8).maxOf { abs((back shr it and 255) - (pill.currentTextColor shr it and 255)) } > 64)
        // Only this conversation's messages, and the other conversation untouched.
        assertTrue("Bella loved the park" !in texts(screen))
        assertEquals(1, other.messages.size)
    }

    @Test
    fun conversationWithTwoPetsOpensWithItsTopCard() {
        val conversation = withTwoPets(conversationWithSitter("Happy to walk Rex and Bella", status = "booked"))
        val screen = open(ConversationActivity::class.java, follow("rover://conversations/${conversation.opk}"))

        assertTrue("shown: ${texts(screen)}; unanswered: ${server.unanswered()}", idleUntil { "Happy to walk Rex and Bella" in texts(screen) })
        // The request summary on top: the service, its price for the three days from the sitter's rate, both pets.
        screen.findViewById<RecyclerView>(R.id.message_recycler_view).scrollToPosition(0)
        assertTrue("shown: ${texts(screen)}", idleUntil { "$150 total" in texts(screen) })
        assertTrue("Dog Walking" in texts(screen))
        assertEquals(2, screen.findViewById<ViewGroup>(R.id.summaryPets).childCount)
    }

    @Test
    fun photoSentShowsInTheThread() {
        val conversation = withTwoPets(conversationWithSitter("Send me a photo of Rex?"))
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = open(ConversationActivity::class.java, follow("rover://conversations/${conversation.opk}"))
        assertTrue(idleUntil { "Send me a photo of Rex?" in texts(screen) })

        // Attach, "choose a photo", and the gallery hands back the picked file.
        screen.findViewById<View>(R.id.attach_button).performClick()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        picker.listView.performItemClick(null, 0, 0)
        var gallery: Intent? = null
        assertTrue(idleUntil {
            gallery = gallery ?: shadowOf(screen).nextStartedActivityForResult?.intent?.takeIf { it.action == Intent.ACTION_CHOOSER }
            gallery != null
        })
        val photo = File(app.filesDir, "rex.jpg").apply { writeBytes(jpeg()) }
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val attachments = screen.findViewById<RecyclerView>(R.id.attachment_recycler_view)
        assertTrue(idleUntil { attachments.adapter?.itemCount == 1 })
        screen.findViewById<View>(R.id.send_button).performClick()

        // Uploaded, sent as a message with the photo, and drawn as a photo (an image event), not as text.
        assertTrue("received: ${server.received()}; shown ${texts(screen)}",
            idleUntil { runStartedServices(); conversation.messages.size == 2 })
        // The photo as the app sends it (a JPEG, re-encoded), uploaded to where the message points.
        val sent = server.state().uploadAt(conversation.messages[1].imageUrls.single()).bytes
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), sent.take(2))
        assertTrue("shown: ${texts(screen)}",
            idleUntil { screen.findViewById<View>(R.id.media_image) != null && "Sending…" !in texts(screen) })
        // The sender's own avatar shows whole with its size beside the photo.
        assertTrue(shownWhole(views(screen.window.decorView).single { it.id == R.id.avatar_right && it.isShown }) != null)
    }

    @Test
    fun viewUnreadMessageOpensTheThreadWithTheSitter() {
        val first = conversationWithSitter("Rex was a star today", status = "booked")
        server.state().addConversation(owner, sitter, "drop-in").apply {
            startDate = first.startDate
            messages.add(Conversation.Message(sitter.opk, "Can I visit Bella on Friday?", System.currentTimeMillis()))
        }
        owner.experiments[Experiment.Definition.SINGLE_THREAD_CONVERSATION.key] = "variant"
        launch()
        val screen = open(ConversationActivity::class.java, follow("rover://conversations/${first.opk}"))
        assertTrue("shown: ${texts(screen)}", idleUntil { "View unread message" in texts(screen) })

        button(screen.window.decorView, "View unread message").performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(MessageThreadActivity::class.java.name, next.component?.className)
        // The thread with Pat: the messages of both conversations with Pat.
        val thread = open(MessageThreadActivity::class.java, next)
        assertTrue("shown: ${texts(thread)}; unanswered: ${server.unanswered()}",
            idleUntil { texts(thread).containsAll(listOf("Rex was a star today", "Can I visit Bella on Friday?")) })
    }

    @Test
    fun blockedConversationHasNoComposer() {
        val conversation = conversationWithSitter("Pay me in cash instead").apply { blocked = true }
        val screen = open(ConversationActivity::class.java, follow("rover://conversations/${conversation.opk}"))
        assertTrue(idleUntil { "Pay me in cash instead" in texts(screen) })
        assertTrue(idleUntil { screen.findViewById<View>(R.id.message_entry).isShown.not() })
    }

    @Test
    fun pushForTheOpenConversationRefreshesItInsteadOfNotifying() {
        val conversation = conversationWithSitter("Hi, I'm Pat")
        val screen = open(ConversationActivity::class.java, follow("rover://conversations/${conversation.opk}"))
        assertTrue(idleUntil { "Hi, I'm Pat" in texts(screen) })

        conversation.messages.add(Conversation.Message(sitter.opk, "Running 5 minutes late", System.currentTimeMillis()))
        push("title" to "Pat K.", "content" to "Running 5 minutes late", "action" to "rover://conversations/${conversation.opk}")

        assertTrue(notifications.allNotifications.isEmpty())
        assertTrue("shown: ${texts(screen)}", idleUntil { "Running 5 minutes late" in texts(screen) })
        assertTrue(idleUntil { server.state().receipts().size == 1 })
        assertEquals("in_app", server.state().receipts()[0].get("not_displayed").asString)
    }

    @Test
    fun bookingAfterAMeetAndGreetAsksOnceWhetherItHappened() {
        val conversation = conversationWithSitter("Rex liked meeting you")
        val other = conversationWithJo("Bella liked meeting you")
        for (c in listOf(conversation, other)) server.state().addMeetAndGreet(c, owner).apply {
            scheduledFor = "${java.time.LocalDate.now().minusDays(1)}T17:30:00.000Z"
            location = "1200 Pine St, Seattle, WA 98101"
        }
        owner.experiments[Experiment.Definition.MEET_AND_GREET_SURVEY.key] = "variant"
        launch() // the start loads the account's experiments
        val survey = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && "Did you meet Pat K.?" in texts(it.window!!.decorView) } }
        // Opened, then opened again over itself from its link, as Android covers a screen; neither asks yet.
        val under = Robolectric.buildActivity(ConversationActivity::class.java, follow("rover://conversations/${conversation.opk}")).setup()
        assertTrue(idleUntil { "Book now" in texts(under.get()) })
        under.pause().stop()
        val screen = open(ConversationActivity::class.java, follow("rover://conversations/${conversation.opk}"))
        assertTrue("shown: ${texts(screen)}", idleUntil { "Book now" in texts(screen) } && survey() == null)

        // Booked while open, the conversation asks whether the meet & greet happened; a touch on Yes answers it.
        touch(button(screen.window.decorView, "Book now"))
        assertTrue("unanswered: ${server.unanswered()}", idleUntil { conversation.status == "booked" && survey() != null })
        touch(views(survey()!!.window!!.decorView).single { it is TextView && it.isShown && it.text == "Yes" })
        assertTrue("unanswered: ${server.unanswered()}", idleUntil { conversation.meetAndGreetSurveyAnswer == true })
        assertEquals("{\"answer\":true}", server.received("PUT", "/api/v6/conversations/${conversation.opk}/meet-and-greet-survey/").single().body)
        assertEquals(null, other.meetAndGreetSurveyAnswer)
        // The screen under it, shown again, takes the booking and doesn't ask again.
        under.restart().start().resume()
        assertTrue(idleUntil { "View details" in texts(under.get()) } && !idleUntil(2_000) { survey() != null })
        under.pause().stop().destroy()
    }

    private fun jpeg(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun reportingTheConversationReachesTheServer() {
        val conversation = conversationWithSitter("Pay me in cash instead", status = "booked")
        owner.flags[FeatureFlag.ROLLOUT_REPORT_A_CONV_REASON_ANDROID.key] = true
        owner.flags[FeatureFlag.ROLLOUT_BLOCK_A_USER_ANDROID.key] = true
        launch() // the start loads the account's flags
        val screen = open(ConversationActivity::class.java, follow("rover://conversations/${conversation.opk}"))
        assertTrue(idleUntil { "Pay me in cash instead" in texts(screen) })
        // More, the way to Report, draws in a colour its bar doesn't have.
        assertActionApartFromBar(screen.findViewById(R.id.action_bar))

        report(screen, screen.findViewById(R.id.action_bar), "off-platform", "Asked me to pay outside the app", block = true)
        // The confirmation's way back to the inbox shows its word.
        val confirmation = { screen.supportFragmentManager.findFragmentByTag("report-confirmation-dialog")?.view }
        assertTrue(idleUntil { confirmation() != null })
        assertEquals(app.getString(R.string.return_to_inbox), "${confirmation()!!.findViewById<TextView>(R.id.returnToInbox).text}")
        // The booked stay holds the block back: cancel the booking first, with Cancel booking, which opens the
        // stand-in's cancel page in the app's web view.
        assertTrue("shown: ${texts(confirmation()!!)}", idleUntil { app.getString(R.string.cancel_booking_then_request_block) in texts(confirmation()!!) })
        val cancel = confirmation()!!.findViewById<TextView>(R.id.cancelBooking)
        assertEquals(app.getString(R.string.cancel_booking), "${cancel.text}")
        touch(cancel)
        val page = nextStarted(screen)
        assertEquals("$page", WebViewActivity::class.java.name, page?.component?.className)
        assertEquals(server.url() + "/conversations/${conversation.opk}/cancel/", page!!.getStringExtra(WebViewLauncher.EXTRA_URL))

        assertTrue("unanswered: ${server.unanswered()}", idleUntil { conversation.reports.isNotEmpty() })
        assertEquals("${owner.opk}: off-platform: Asked me to pay outside the app", conversation.reports[0])
    }

    @Test
    fun boardingSummaryCountsTheStayInNights() {
        val conversation = conversationWithSitter("Rex can stay with me", status = "booked").apply {
            serviceType = "overnight-boarding"
            endDate = java.time.LocalDate.parse(startDate).plusDays(2).toString()
        }
        conversationWithJo("Bella is welcome too")
        val screen = open(ConversationActivity::class.java, follow("rover://conversations/${conversation.opk}"))
        assertTrue(idleUntil { "Rex can stay with me" in texts(screen) })

        screen.findViewById<RecyclerView>(R.id.message_recycler_view).scrollToPosition(0)
        assertTrue("shown: ${texts(screen)}", idleUntil { texts(screen).any { it.startsWith("2 nights of boarding, ") } })
    }
}
