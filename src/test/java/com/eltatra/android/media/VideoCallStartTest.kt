package com.eltatra.android.media

import android.Manifest
import android.content.pm.PackageManager
import android.telecom.TelecomManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.eltatra.android.R
import com.eltatra.android.ui.conversation.ConversationActivity
import com.eltatra.android.ui.videocall.VideoCallOnboardingActivity
import com.eltatra.android.ui.videocall.VideoInCallActivity
import com.eltatra.android.videocalls.VideoCallManager
import com.eltatra.api.models.Experiment
import com.eltatra.backend.Conversation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Starting a video call from a booking conversation: its onboarding the first time (with the camera and microphone
 * asked for), then the conversation's video-call card, which places the outgoing call through Telecom. (A tall screen,
 * so that the whole short conversation shows.)
 */
@Config(qualifiers = "h1200dp")
class VideoCallStartTest : MediaTest() {

    private fun View.find(text: String): View? = when {
        visibility != View.VISIBLE -> null
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    private fun conversation(): Conversation {
        val owner = signIn(provider = false)
        owner.experiments[Experiment.Definition.VIDEO_CALL.key] = "variant"
        return walkWithPat(owner).apply {
            messages.add(Conversation.Message(provider.opk, "Happy to walk Rex", System.currentTimeMillis() - 60_000))
        }
    }

    @Test
    fun firstVideoCallOffersTheOnboardingThenTheCallStartsFromTheConversation() {
        val conversation = conversation()
        val screen = open(ConversationActivity::class.java, follow("rover://conversations/${conversation.opk}")).get()

        // The conversation reads its video-call relationship, and the first time opens the onboarding.
        val next = awaitStarted { shadowOf(screen).nextStartedActivity }
        assertEquals("asked: ${server.received()}", VideoCallOnboardingActivity::class.java.name, next?.component?.className)
        val onboarding = open(VideoCallOnboardingActivity::class.java, next!!).get()
        // Its button shows whole, a button's height (48dp); a touch on it asks for the permissions.
        val getStarted = onboarding.findViewById<View>(R.id.getStartedButton)
        assertTrue(idleUntil { !onboarding.window.decorView.isLayoutRequested })
        assertTrue("${getStarted.height}px", shownWhole(getStarted) != null && fingerHigh(getStarted))
        touch(getStarted)
        val dialog = { onboarding.supportFragmentManager.findFragmentByTag("videoCallPermissions") as? androidx.fragment.app.DialogFragment }
        assertTrue(idleUntil { dialog()?.view != null })
        dialog()!!.requireView().find(app.getString(R.string.ok))!!.performClick()
        val asked = shadowOf(onboarding).lastRequestedPermission
        assertEquals(setOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA), asked.requestedPermissions.toSet())
        // The user allows both.
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        onboarding.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        assertTrue(onboarding.isFinishing)

        generateSequence { nextStarted() }.count() // the system's permission prompt
        // Back in the conversation, its video-call card places the call (Telecom permits it, as with no other call on).
        val telecom = shadowOf(app.getSystemService(TelecomManager::class.java))
        telecom.setIsOutgoingCallPermitted(true)
        val card = app.getString(R.string.video_call_user, "Pat")
        assertTrue(idleUntil { screen.window.decorView.find(card) != null })
        // The card's button shows whole with its word, its help line below it; a touch on the button starts the call.
        val (button, help) = listOf(R.id.start_video_call_cta, R.id.start_video_call_help_button).map { screen.findViewById<View>(it) }
        assertTrue(apart(listOf(scrollOnScreen(button), scrollOnScreen(help))))
        assertTrue(button.find(app.getString(R.string.conversation_start_video_call)) != null && (help as TextView).text.isNotBlank())
        touch(button)
        val start = { screen.supportFragmentManager.findFragmentByTag("startVideoCall") as? androidx.fragment.app.DialogFragment }
        assertTrue(idleUntil { start()?.view != null })
        start()!!.requireView().find(app.getString(R.string.video_call_start_cta))!!.performClick()

        val inCall = awaitStarted()
        assertEquals("$inCall", VideoInCallActivity::class.java.name, inCall?.component?.className)
        assertTrue(inCall!!.getBooleanExtra(VideoCallManager.EXTRA_IS_OUTGOING, false))
        assertEquals(server.url() + conversation.path() + "video-call/", inCall!!.getStringExtra("video_call_url"))
        // Telecom lets the call through: the app's connection service makes the connection, named for the sitter called.
        assertEquals("Pat", telecom.allowOutgoingCall(telecom.onlyOutgoingCall)?.callerDisplayName)
    }
}
