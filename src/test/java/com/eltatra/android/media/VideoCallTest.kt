package com.eltatra.android.media

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.eltatra.android.R
import com.eltatra.android.ui.videocall.VideoCallReceiverActivity
import com.eltatra.android.ui.videocall.VideoInCallActivity
import com.eltatra.android.videocalls.VideoCallBroadcastReceiver
import com.eltatra.android.videocalls.VideoCallManager
import com.eltatra.api.models.Experiment
import com.getkeepsafe.relinker.MissingLibraryException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Video calls: a call pushed to the device rings, and is answered or declined on the incoming-call screen. The call
 * itself runs in Twilio's native media engine, which this host lacks: the call screen goes as far as its first call
 * into it.
 */
class VideoCallTest : MediaTest() {

    /** An owner signed in and in the video-call experiment; a sitter has started a call in their conversation. */
    private fun ringing(): VideoCallReceiverActivity {
        val owner = signIn(provider = false)
        owner.experiments[Experiment.Definition.VIDEO_CALL.key] = "variant"
        val sitter = server.state().addAccount("pat@example.com", "secret", "Pat", "Kim").apply { provider = true }
        launch()
        val conversation = server.state().addConversation(owner, sitter, "dog-walking").apply {
            videoRoom = "RM-walk"
            videoToken = "token-1"
        }
        push("voip" to "1", "event" to "incoming_call", "caller_name" to "Pat",
            "conversation_video_url" to server.url() + conversation.path() + "video-call/", "room_id" to "RM-walk")
        assertTrue(idleUntil { notifications.allNotifications.isNotEmpty() })

        val receiverIntent = shadowOf(notifications.allNotifications.single().fullScreenIntent).savedIntent
        assertEquals(VideoCallReceiverActivity::class.java.name, receiverIntent.component?.className)
        val receiver = open(VideoCallReceiverActivity::class.java, receiverIntent).get()
        assertEquals("Pat", receiver.findViewById<TextView>(R.id.callerName).text.toString())
        return receiver
    }

    @Test
    fun pushedCallRingsAndAnswerOpensTheCall() {
        val receiver = ringing()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

        receiver.findViewById<View>(R.id.acceptCallButton).performClick()
        val inCall = awaitStarted()
        assertEquals(VideoInCallActivity::class.java.name, inCall?.component?.className)
        assertEquals("Pat", inCall?.getStringExtra(VideoCallManager.EXTRA_CALLER_NAME))
        assertTrue(inCall!!.getStringExtra(VideoCallBroadcastReceiver.EXTRA_VIDEO_CALL_URL)!!.endsWith("/video-call/"))
        assertTrue(receiver.isFinishing)
        assertTrue(notifications.allNotifications.isEmpty())

        // The call screen opens the camera and microphone through Twilio, whose native library a device holds; its
        // controls each show their word.
        val call = Robolectric.buildActivity(VideoInCallActivity::class.java, inCall)
        assertThrows(MissingLibraryException::class.java) { call.setup() }
        val words = listOf(R.string.video_call_mute, R.string.video_call_camera, R.string.video_call_switch_camera, R.string.video_call_hang_up).map { app.getString(it) }
        val shown = views(call.get().window.decorView).filterIsInstance<TextView>().map { "${it.text}" }
        assertTrue("$shown", shown.containsAll(words))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun declineEndsTheRinging() {
        val receiver = ringing()
        // Decline and Accept draw in colours that tell them apart.
        val fills = listOf(R.id.declineCallButton, R.id.acceptCallButton).map { id -> receiver.findViewById<View>(id).let { button ->
            Bitmap.createBitmap(button.width, button.height, Bitmap.Config.ARGB_8888).apply { button.draw(Canvas(this)) }.getPixel(button.width / 2, button.height / 4)
        } }
        assertNotEquals("Decline and Accept draw in one colour", fills[0], fills[1])

        receiver.findViewById<View>(R.id.declineCallButton).performClick()
        assertTrue(idleUntil { notifications.allNotifications.isEmpty() })
        assertTrue(receiver.isFinishing)
        assertFalse(generateSequence { nextStarted() }.any { it.component?.className == VideoInCallActivity::class.java.name })
    }

    @Test
    fun hangUpPushOfTheCallStopsTheRinging() {
        val receiver = ringing()
        val url = receiver.intent.getBundleExtra(VideoCallBroadcastReceiver.EXTRA_INCOMING_CALL)!!.getString("conversation_video_url")!!

        push("voip" to "1", "event" to "hang_up", "conversation_video_url" to url + "other/")
        // The app hands the hang-up to its call manager by a local broadcast, delivered on the main thread: run it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, notifications.allNotifications.size)
        assertFalse(receiver.isFinishing)
        push("voip" to "1", "event" to "hang_up", "conversation_video_url" to url)
        assertTrue(idleUntil { notifications.allNotifications.isEmpty() && receiver.isFinishing })
    }
}
