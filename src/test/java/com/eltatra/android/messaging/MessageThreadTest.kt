package com.eltatra.android.messaging

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.R
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.messaging.thread.MessageThreadActivity
import com.eltatra.android.ui.home.NavBarActivity
import com.eltatra.api.models.Experiment
import com.eltatra.backend.Conversation
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The single-thread (STC) message thread with a person, opened from rover://messaging/<opk>: a message sent through
 * the outgoing queue, the person reported, "Our bookings" with them. The owner talks with two sitters, Pat and Jo.
 * (A tall screen, so that a whole short thread shows.)
 */
@Config(qualifiers = "h1200dp")
class MessageThreadTest : MessagingTest() {
    private lateinit var pat: Conversation
    private lateinit var jo: Conversation

    /** The app started for an owner in the single-thread experiment, with [flags] on, who talks with Pat and Jo. */
    private fun twoThreadsStarted(vararg flags: FeatureFlag) {
        pat = conversationWithSitter("Rex was a star today")
        jo = conversationWithJo("Bella loved the park")
        owner.experiments[Experiment.Definition.SINGLE_THREAD_CONVERSATION.key] = "variant"
        flags.forEach { owner.flags[it.key] = true }
        launch() // the start loads the account's experiments and flags
    }

    /** The thread with the person [opk], opened from its link, once it shows [text]. */
    private fun openThread(opk: String, text: String): MessageThreadActivity {
        val next = follow("rover://messaging/$opk")
        assertEquals(MessageThreadActivity::class.java.name, next.component?.className)
        assertEquals("${server.url()}/api/v6/messaging/$opk/messages/", next.extras?.getString("messages_url"))
        val screen = open(MessageThreadActivity::class.java, next)
        assertTrue("shown: ${texts(screen)}; unanswered: ${server.unanswered()}", idleUntil { text in texts(screen) })
        return screen
    }

    @Test
    fun messageSentInAThreadReachesItsPersonOnly() {
        twoThreadsStarted()
        val screen = openThread(sitter.opk, "Rex was a star today")
        assertTrue("Bella loved the park" !in texts(screen))
        // On open the message list takes the screen down to the entry bar: no empty attachment strip between them.
        val strip = screen.findViewById<RecyclerView>(R.id.attachment_recycler)
        assertEquals(screen.findViewById<View>(R.id.messageEntryContainer).top, screen.findViewById<View>(R.id.message_recycler).bottom)

        // One photo picked in the gallery (a content URI, as a gallery hands it back) shows in the strip, sent with words.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        touch(screen.findViewById(R.id.attach_button))
        touch((ShadowDialog.getLatestDialog() as AlertDialog).listView.getChildAt(0))
        val gallery = nextStarted(screen)
        assertEquals(Intent.ACTION_CHOOSER, gallery?.action)
        val photo = File(app.filesDir, "rex.jpg").apply { outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(app, app.packageName, photo)))
        assertTrue(idleUntil { strip.adapter?.itemCount == 1 && shownWhole(strip) != null })
        screen.findViewById<EditText>(R.id.message_entry).setText("Thanks Pat!")
        touch(screen.findViewById(R.id.send_button))
        assertTrue("unanswered: ${server.unanswered()}", idleUntil { runStartedServices(); pat.messages.size == 2 })
        assertEquals("Thanks Pat!", pat.messages[1].text)
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), server.state().uploadAt(pat.messages[1].imageUrls.single()).bytes.take(2))
        // Sent, the message shows as sent, beside the one before it.
        assertTrue("shown: ${texts(screen)}", idleUntil {
            texts(screen).containsAll(listOf("Rex was a star today", "Thanks Pat!")) && app.getString(R.string.sending) !in texts(screen)
        })

        val other = openThread(jo.provider.opk, "Bella loved the park")
        assertTrue("Thanks Pat!" !in texts(other))
        assertEquals(1, jo.messages.size)
    }

    @Test
    fun reportingFromTheThreadReachesTheServer() {
        twoThreadsStarted(FeatureFlag.ROLLOUT_REPORT_A_CONV_REASON_ANDROID)
        val screen = openThread(sitter.opk, "Rex was a star today")

        report(screen, screen.findViewById(R.id.toolbar), "spam", "Sends me links to other sites")

        assertTrue("unanswered: ${server.unanswered()}", idleUntil { pat.reports.isNotEmpty() })
        assertEquals("${owner.opk}: spam: Sends me links to other sites", pat.reports.single())
        assertTrue(jo.reports.isEmpty())
    }

    @Test
    fun ourBookingsFromTheThreadListsTheBookingsWithThatPerson() {
        twoThreadsStarted()
        val screen = openThread(sitter.opk, "Rex was a star today")

        button(screen.window.decorView, app.getString(R.string.bookings)).performClick()
        val next = nextStarted(screen)!!
        assertEquals(NavBarActivity::class.java.name, next.component?.className)
        val bookings = open(NavBarActivity::class.java, next)
        assertTrue("shown: ${texts(bookings)}; unanswered: ${server.unanswered()}", idleUntil { "Pat" in texts(bookings) })
        assertTrue("Jo" !in texts(bookings))
        assertTrue(server.received("GET", "/api/v6/inbox/").any { it.query.orEmpty().contains("filter_by_other_person=${sitter.opk}") })
    }
}
