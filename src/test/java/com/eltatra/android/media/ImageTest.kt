package com.eltatra.android.media

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.eltatra.android.R
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.requesteditor.RequestEditorActivity
import com.eltatra.android.ui.conversation.ConversationActivity
import com.eltatra.android.ui.images.ImageFrame
import com.eltatra.android.ui.images.ImageListActivity
import com.eltatra.android.ui.profile.ProfileActivity
import com.eltatra.api.models.Experiment
import com.eltatra.backend.Account
import com.eltatra.backend.Conversation
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Images: the background upload job (an owner's profile photo picked in the request editor); the gallery of a
 * profile's photos with its share through the file provider, and of a conversation's photos.
 */
class ImageTest : MediaTest() {

    private fun jpeg(width: Int = 40, height: Int = 30): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    /** Ann, who boards dogs: her profile's contact button, tapped by the signed-in owner, opens the request editor. */
    private fun requestEditorForAnn(): RequestEditorActivity {
        val ann = server.state().addAccount("ann@example.com", "secret", "Ann", "Park").apply { provider = true }
        server.state().setHome(ann, "98102", null)
        ann.services += Account.SitterService("overnight-boarding", 40.0)
        launch()
        val profile = open(ProfileActivity::class.java, follow("rover://members/${ann.opk}")).get()
        assertTrue(idleUntil { profile.findViewById<TextView>(R.id.name)?.text == "Ann P." })
        profile.findViewById<View>(R.id.contactBtn).performClick()
        return open(RequestEditorActivity::class.java, nextStarted(profile)!!).get()
    }

    @Test
    fun uploadJobSendsTheOwnersNewProfilePhoto() {
        val owner = signIn(provider = false)
        server.state().setHome(owner, "98101", null)
        owner.flags[FeatureFlag.JOB_SERVICE_REMOTE_IMAGE_PROCESSOR.key] = true
        owner.experiments[Experiment.Definition.ROLLOUT_ANDROID_CONVERSATION_CREATE.key] = "variant"
        owner.experiments[Experiment.Definition.OWNER_PROFILE_PHOTO.key] = "variant"
        val editor = requestEditorForAnn()
        val section = editor.findViewById<View>(R.id.ownerProfilePhotoSection)
        assertTrue(idleUntil { section.isShown })

        // Tap the photo, "choose a photo": the gallery hands back a square orange photo, the cropper the same square.
        section.findViewById<View>(R.id.owner_profile_photo).performClick()
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().single().listView.performItemClick(null, 0, 0)
        val orange = listOf(240, 130, 20)
        val photo = File(app.filesDir, "me.jpg").apply {
            writeBytes(ByteArrayOutputStream().also { out ->
                ImageIO.write(BufferedImage(30, 30, BufferedImage.TYPE_INT_RGB).apply {
                    for (x in 0 until 30) for (y in 0 until 30) setRGB(x, y, orange.fold(0) { rgb, c -> rgb shl 8 or c })
                }, "jpg", out)
            }.toByteArray())
        }
        val gallery = shadowOf(editor).nextStartedActivityForResult.intent
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val cropper = shadowOf(editor).nextStartedActivityForResult.intent
        shadowOf(editor).receiveResult(cropper, Activity.RESULT_OK, Intent().setData(cropper.data))
        // The job dispatcher starts the upload job's service once its window opens.
        var ran = 0
        assertTrue(idleUntil { ran += runStartedServices(); ran > 0 })

        // The editor shows the photo it uploaded (loaded from the stand-in), with no error.
        val upload = { server.received().lastOrNull { it.method == "PUT" && it.path.startsWith("/uploads/") } }
        assertTrue("received: ${server.received().map { "${it.method} ${it.path}" }}",
            idleUntil { upload()?.let { server.received("GET", it.path).isNotEmpty() } == true })
        assertEquals(editor.getString(R.string.profile_photo_title), section.findViewById<TextView>(R.id.title).text)
        val error = editor.getString(R.string.owner_profile_photo_error)
        assertTrue(views(editor.window.decorView).none { it is TextView && it.text.toString() == error })
        // What reached the upload URL is the picked photo (re-encoded as a JPEG), now the owner's profile photo.
        assertEquals(server.state().uploadAt(upload()!!.path), owner.images.first())
        val sent = ImageIO.read(upload()!!.bytes.inputStream())
        assertEquals(listOf(30, 30), listOf(sent.width, sent.height))
        val pixel = sent.getRGB(15, 15).let { rgb -> listOf(rgb shr 16 and 0xFF, rgb shr 8 and 0xFF, rgb and 0xFF) }
        assertTrue("$pixel", pixel.zip(orange).all { (sentChannel, pickedChannel) -> abs(sentChannel - pickedChannel) <= 8 })
    }

    @Test
    fun profilePhotosOpenInTheGalleryAndShareAsAContentUri() {
        val owner = signIn(provider = false)
        for (name in listOf("rex.jpg", "rex-park.jpg")) {
            owner.images += server.state().authorizeUpload(name, "image/jpeg", null).apply { bytes = jpeg() }
        }
        val profile = open(ProfileActivity::class.java, follow("rover://members/${owner.opk}")).get()
        val photo = profile.findViewById<android.view.View>(R.id.profile_image)
        assertTrue(idleUntil { photo.hasOnClickListeners() })

        photo.performClick()
        val galleryIntent = shadowOf(profile).nextStartedActivity
        assertEquals(ImageListActivity::class.java.name, galleryIntent.component?.className)
        val gallery = open(ImageListActivity::class.java, galleryIntent).get()
        val pager = gallery.findViewById<ViewPager>(R.id.image_pager)
        val toolbar = gallery.findViewById<androidx.appcompat.widget.Toolbar>(R.id.action_bar)
        // The profile photo first, then the person's photos.
        assertEquals(3, pager.adapter!!.count)
        pager.currentItem = 2
        assertEquals(gallery.getString(R.string.image_x_of_y, 3, 3), toolbar.title.toString())

        // The shown photo is downloaded for sharing and handed on as a content URI of the app's file provider.
        val frames = { (0 until pager.childCount).mapNotNull { pager.getChildAt(it) as? ImageFrame } }
        assertTrue(idleUntil { frames().any { it.shareIntent != null } })
        val uri = frames().mapNotNull { it.shareIntent }.first().getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.eltatra.android", uri.authority)
        assertEquals("image/jpeg", app.contentResolver.getType(uri))
        val shared = app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        assertTrue(owner.images.any { it.bytes.contentEquals(shared) })
    }

    @Test
    @Config(qualifiers = "h1200dp") // a tall screen, so that the thread's end shows whole
    fun conversationPhotoOpensTheGalleryOfItsPhotos() {
        val owner = signIn(provider = false)
        // Rex at home is wider than tall, Rex at the park taller than wide.
        val photos = listOf("rex.jpg" to jpeg(40, 30), "rex-park.jpg" to jpeg(30, 40))
            .map { (name, jpeg) -> server.state().authorizeUpload(name, "image/jpeg", null).apply { bytes = jpeg } }
        val conversation = walkWithPat(owner).apply {
            for ((minutesAgo, text, photo) in listOf(Triple(2, "Rex at home", photos[0]), Triple(1, "Rex at the park", photos[1]))) {
                messages.add(Conversation.Message(provider.opk, text, System.currentTimeMillis() - minutesAgo * 60_000).apply {
                    imageUrls += server.url() + photo.path()
                })
            }
        }
        val screen = open(ConversationActivity::class.java, follow("rover://conversations/${conversation.opk}")).get()
        val shown = { views(screen.window.decorView).filter { it.id == R.id.media_image && it.isShown } }
        // The thread ends with the newest photo (the park); tap it.
        assertTrue(idleUntil { shown().size == 2 })
        shown().last().performClick()

        val galleryIntent = shadowOf(screen).nextStartedActivity
        assertEquals(ImageListActivity::class.java.name, galleryIntent.component?.className)
        val gallery = open(ImageListActivity::class.java, galleryIntent).get()
        val pager = gallery.findViewById<ViewPager>(R.id.image_pager)
        assertEquals(2, pager.adapter!!.count)
        // The gallery opens on the photo tapped, the park, and counts it among the thread's two.
        val inView = {
            (0 until pager.childCount).map { pager.getChildAt(it) }.firstOrNull { it.left == pager.scrollX }
                ?.findViewById<ImageView>(R.id.msgImageView)?.drawable as? BitmapDrawable
        }
        assertTrue(idleUntil { inView() != null })
        assertTrue(inView()!!.bitmap.let { it.height > it.width })
        val toolbar = gallery.findViewById<androidx.appcompat.widget.Toolbar>(R.id.action_bar)
        // The count is the tapped photo's place among the thread's photos, oldest first as the thread shows them.
        val tapped = conversation.messages.filter { it.imageUrls.isNotEmpty() }.indexOfFirst { it.text == "Rex at the park" } + 1
        assertEquals(gallery.getString(R.string.image_x_of_y, tapped, 2), toolbar.title.toString())
    }
}
