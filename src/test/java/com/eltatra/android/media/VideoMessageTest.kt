package com.eltatra.android.media

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.R
import com.eltatra.android.VideoActivity
import com.eltatra.android.ui.conversation.ConversationActivity
import com.eltatra.android.ui.video.VideoRecordFragment
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * A video message in a booking conversation, after a photo chosen and taken off: recorded with the app's recorder (its
 * result given as the recorder hands it back), uploaded and sent, shown in the thread, and played from the uploaded
 * file; a photo chosen after it plays nothing. (A tall screen, so that the whole short conversation shows.)
 */
@Config(qualifiers = "h1200dp")
class VideoMessageTest : MediaTest() {
    @Test
    fun recordedVideoIsSentShownAndPlayed() {
        val owner = signIn(provider = false)
        val conversation = walkWithPat(owner)
        // A device with its shared storage mounted (its public folders in it, which the host keeps apart), the camera,
        // microphone and storage allowed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        val screen = open(ConversationActivity::class.java, follow("rover://conversations/${conversation.opk}")).get()
        assertTrue(idleUntil { screen.findViewById<View>(R.id.attach_button).hasOnClickListeners() })

        // Attach, then "record a video": the app's recorder opens, to record into a file of the app's provider.
        val attachments = screen.findViewById<RecyclerView>(R.id.attachment_recycler_view)
        // A touch on attach, then the source picked by its words.
        fun attach(source: Int) {
            touch(screen.findViewById(R.id.attach_button))
            val picker = (ShadowDialog.getLatestDialog() as AlertDialog).listView
            val row = (0 until picker.adapter.count).first { picker.adapter.getItem(it) == app.getString(source) }
            picker.performItemClick(null, row, row.toLong())
        }
        fun record(recorded: ByteArray): Uri {
            attach(R.string.camera_select_video)
            val recorder = nextStarted(screen)!!
            assertEquals(VideoActivity::class.java.name, recorder.component?.className)
            val output = recorder.getParcelableExtra<Uri>(VideoRecordFragment.OUTPUT_URL)!!
            // The recorder writes the video there and hands it back.
            app.contentResolver.openOutputStream(output)!!.use { it.write(recorded) }
            shadowOf(screen).receiveResult(recorder, Activity.RESULT_OK, Intent(Intent.ACTION_ATTACH_DATA, output))
            assertTrue(idleUntil { attachments.adapter?.itemCount == 1 && attachments.childCount == 1 && !attachments.isLayoutRequested })
            return output
        }
        // A photo chosen first (the gallery hands back the picked file) comes into its preview; a touch on its remove
        // button takes it off.
        attach(R.string.gallery_select_image)
        var gallery: Intent? = null
        assertTrue(idleUntil {
            gallery = gallery ?: shadowOf(screen).nextStartedActivityForResult?.intent?.takeIf { it.action == Intent.ACTION_CHOOSER }
            gallery != null
        })
        val photo = File(app.filesDir, "rex.jpg").apply {
            writeBytes(ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray())
        }
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertTrue(idleUntil { attachments.getChildAt(0)?.findViewById<ImageView>(R.id.media_image)?.drawable != null && !attachments.isAnimating })
        touch(attachments.getChildAt(0).findViewById(R.id.remove_button))
        assertTrue(idleUntil { attachments.adapter?.itemCount == 0 })
        // Then the recording: its preview, after the photo's, shows its play button over it, clear of the remove
        // button; a touch there plays the recording.
        val recorded = ByteArray(2048) { it.toByte() }
        val output = record(recorded)
        val preview = attachments.getChildAt(0)
        val (image, play, remove) = listOf(R.id.media_image, R.id.play_overlay, R.id.remove_button).map { shownWhole(preview.findViewById(it)) }
        assertTrue("$image $play $remove", apart(listOf(play, remove)) && image!!.contains(play!!))
        touch(preview.findViewById(R.id.play_overlay))
        assertEquals(output, shadowOf(screen).nextStartedActivity.getParcelableExtra<Uri>("video_uri"))

        touch(screen.findViewById(R.id.send_button))
        // Sent through the outgoing queue: uploaded, then registered as the conversation's video message.
        assertTrue("unanswered: ${server.unanswered()}", idleUntil { runStartedServices(); conversation.messages.size == 1 })
        val upload = server.state().uploadAt(conversation.messages[0].videoUrl)!!
        assertArrayEquals(recorded, upload.bytes)

        // A photo chosen after the video went out shows in the preview the video had: no play button over it, and a
        // touch on it plays nothing.
        attach(R.string.gallery_select_image)
        gallery = null
        assertTrue(idleUntil {
            gallery = gallery ?: shadowOf(screen).nextStartedActivityForResult?.intent?.takeIf { it.action == Intent.ACTION_CHOOSER }
            gallery != null
        })
        val second = File(app.filesDir, "bella.jpg").apply {
            writeBytes(ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray())
        }
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(second)))
        assertTrue(idleUntil {
            attachments.adapter?.itemCount == 1 && attachments.childCount == 1 && !attachments.isLayoutRequested && !attachments.isAnimating &&
                attachments.getChildAt(0).findViewById<ImageView>(R.id.media_image).drawable != null
        })
        assertFalse(attachments.getChildAt(0).findViewById<View>(R.id.play_overlay).isShown)
        while (shadowOf(screen).nextStartedActivity != null) Unit
        touch(attachments.getChildAt(0).findViewById(R.id.media_image))
        assertEquals(null, shadowOf(screen).nextStartedActivity)

        // The thread shows it, sent (no longer "Sending…"); tapping it plays the uploaded file.
        val sending = app.getString(R.string.sending)
        assertTrue(idleUntil { views(screen.window.decorView).none { it is TextView && it.isShown && it.text.toString() == sending } })
        val thread = { views(screen.findViewById(R.id.message_recycler_view)).filter { it.id == R.id.play_overlay && it.isShown } }
        assertTrue(idleUntil { thread().size == 1 && shownWhole(thread().single()) != null })
        touch(thread().single())
        val player = shadowOf(screen).nextStartedActivity
        val video = open(VideoActivity::class.java, player!!).get().findViewById<VideoView>(R.id.video_view)
        assertEquals(conversation.messages[0].videoUrl, shadowOf(video).videoURIString)
    }

    @Test
    fun videoSentOfflineShowsItFailedWithRetry() {
        val owner = signIn(provider = false)
        val conversation = walkWithPat(owner)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        val screen = open(ConversationActivity::class.java, follow("rover://conversations/${conversation.opk}")).get()
        assertTrue(idleUntil { screen.findViewById<View>(R.id.attach_button).hasOnClickListeners() })
        // A video recorded with the app's recorder, then sent with the device offline.
        touch(screen.findViewById(R.id.attach_button))
        val picker = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        val row = (0 until picker.adapter.count).first { picker.adapter.getItem(it) == app.getString(R.string.camera_select_video) }
        picker.performItemClick(null, row, row.toLong())
        val recorder = nextStarted(screen)!!
        val output = recorder.getParcelableExtra<Uri>(VideoRecordFragment.OUTPUT_URL)!!
        app.contentResolver.openOutputStream(output)!!.use { it.write(ByteArray(2048) { i -> i.toByte() }) }
        shadowOf(screen).receiveResult(recorder, Activity.RESULT_OK, Intent(Intent.ACTION_ATTACH_DATA, output))
        val attachments = screen.findViewById<RecyclerView>(R.id.attachment_recycler_view)
        assertTrue(idleUntil { attachments.adapter?.itemCount == 1 })
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        touch(screen.findViewById(R.id.send_button))

        // The queue gives it up: its row says so and offers Retry, as a text's does, instead of "Sending…".
        val failed = app.getString(R.string.failed)
        val shown = { views(screen.findViewById(R.id.message_recycler_view)).filter { it.isShown } }
        assertTrue("shown: ${shown().filterIsInstance<TextView>().map { it.text }}", idleUntil {
            runStartedServices(); shown().any { it is TextView && it.text.toString() == failed }
        })
        assertTrue(shown().any { it.id == R.id.retry_button })
        assertTrue(conversation.messages.isEmpty())
    }
}
