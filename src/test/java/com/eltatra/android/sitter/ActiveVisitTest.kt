package com.eltatra.android.sitter

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.eltatra.android.R
import com.eltatra.android.location.LocationPermissionActivity
import com.eltatra.android.ui.dashboard.v2.ActiveVisitActivity
import com.eltatra.android.ui.dashboard.v2.ActiveVisitNoteActivity
import com.eltatra.android.ui.dashboard.v2.CareInfoActivity
import com.eltatra.android.ui.dashboard.v2.precommit.PetEventEditCardV2
import com.eltatra.android.ui.home.NavBarActivity
import com.eltatra.android.ui.widgets.IconButton
import com.eltatra.backend.Account
import com.eltatra.backend.Conversation
import com.eltatra.backend.Visit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo

/** A visit from the dashboard's Start to its report card: location, the active visit, the final check, sending. */
class ActiveVisitTest : SitterTest() {
    private lateinit var sitter: Account
    private lateinit var booking: Conversation
    private val olga by lazy { owner() }

    /** Today's [service] booking of the sitter's dashboard, for Olga's dogs Rex and Max. */
    private fun dashboard(service: String): NavBarActivity {
        sitter = sitter()
        booking = booking(sitter, olga, service)
        val navBar = home("rover://today", "Rex")
        val start = { navBar.findViewById<View>(R.id.mainContent).all().firstOrNull { it.id == R.id.sdv_button && it.isShown && it.isEnabled } }
        assertTrue(idleUntil { start() != null })
        start()!!.performClick()
        return navBar
    }

    /** Starts today's [service] visit with location allowed and on; returns the active visit's screen. */
    private fun startVisit(service: String): ActiveVisitActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        val navBar = dashboard(service)
        assertTrue(idleUntil { runStartedServices(); dialogShown(navBar) })
        navBar.clickDialogButton(R.string.yes)
        return screen(ActiveVisitActivity::class.java)
    }

    private fun dialogShown(screen: androidx.fragment.app.FragmentActivity) =
        screen.supportFragmentManager.fragments.any { it is androidx.fragment.app.DialogFragment && it.view != null }

    /** The dialog [screen] shows, once it shows one. */
    private fun shownDialog(screen: androidx.fragment.app.FragmentActivity): androidx.fragment.app.DialogFragment {
        val shown = { screen.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().lastOrNull { it.dialog?.isShowing == true } }
        assertTrue(idleUntil { shown() != null })
        return shown()!!
    }

    /** The visit the stand-in holds (one, however often the app posts it). */
    private fun visit(): Visit = server.state().visitsOf(sitter).single()

    /** Records [type] (the bar's button titled [title]) for the dogs named. */
    private fun event(screen: ActiveVisitActivity, title: Int, vararg pets: String) {
        screen.findViewById<View>(R.id.petEventContainer).all().filterIsInstance<IconButton>()
            .first { it.texts().contains(screen.getString(title)) }.performClick()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val rows = dialog.findViewById<RecyclerView>(R.id.pet_list)!!
        assertTrue(idleUntil { rows.childCount == 2 })
        // Each row shows its checkbox whole; a touch on a dog's checkbox picks it, and ticked and unticked each show on the white dialog and differ.
        val boxes = (0 until 2).map { rows.getChildAt(it) }.associate { row -> row.texts().first { it == "Rex" || it == "Max" } to row.findViewById<View>(R.id.checkbox) }
        assertTrue(boxes.toString(), boxes.values.all { shownWhole(it) != null })
        pets.forEach {
            val box = boxes.getValue(it)
            val unticked = onWhite(box)
            touch(box)
            val ticked = onWhite(box)
            val blank = onWhite(box, draw = false)
            assertTrue("$it: ticked and unticked must each show and differ", !unticked.sameAs(blank) && !ticked.sameAs(blank) && !ticked.sameAs(unticked))
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil(300) { false }
    }

    /** [view] as it draws on white (or white alone). */
    private fun onWhite(view: View, draw: Boolean = true) = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        .apply { eraseColor(Color.WHITE); if (draw) view.draw(Canvas(this)) }

    /** Adds a photo taken with the camera, as the camera app returns it; returns once it is uploaded. */
    private fun photo(screen: Activity, button: View) {
        val before = visit().images.size
        button.performClick()
        val chooser = { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.listView?.adapter?.count == 2 } }
        assertTrue(idleUntil { chooser() != null })
        chooser()!!.listView.performItemClick(null, 1, 1)
        var capture: android.content.Intent? = null
        assertTrue(idleUntil {
            capture = capture ?: generateSequence { shadowOf(screen).nextStartedActivityForResult?.intent }
                .firstOrNull { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
            capture != null
        })
        val output = capture!!.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)!!
        app.contentResolver.openOutputStream(output)!!.use { it.write(jpeg()) }
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null)
        assertTrue("unanswered: ${server.unanswered()}", idleUntil { visit().images.size > before })
    }

    /** Goes to the final check, past the "too short" question. */
    private fun finish(screen: ActiveVisitActivity) {
        screen.findViewById<View>(R.id.finishButton).performClick()
        screen.clickDialogButton(R.string.yes_im_sure)
        assertTrue(idleUntil { screen.findViewById<View>(R.id.sendButton) != null })
    }

    @Test
    fun startingADropInAsksForLocationAndOpensTheActiveVisit() {
        googleLocationAccuracy = false
        val navBar = dashboard("drop-in")
        // The permission: the app explains, then the device asks and the user allows.
        val ask = screen(LocationPermissionActivity::class.java)
        ask.clickDialogButton(R.string.ok)
        val request = shadowOf(ask).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        // Play services' settings check: Google location accuracy is off, and its dialog turns it on.
        val resolve = screen(LocationPermissionActivity::class.java) { runStartedServices() }
        val settingsDialog = shadowOf(resolve).lastIntentSenderRequest
        googleLocationAccuracy = true
        shadowOf(resolve).callOnActivityResult(settingsDialog.requestCode, Activity.RESULT_OK, null)
        // The confirmation, then the visit in progress.
        assertTrue(idleUntil { dialogShown(navBar) })
        navBar.clickDialogButton(R.string.yes)
        val active = screen(ActiveVisitActivity::class.java)
        assertEquals(booking, visit().conversation)
        assertNull(visit().end)
        assertTrue(idleUntil { active.findViewById<View>(R.id.finishButton)?.isShown == true })
    }

    @Test
    fun locationDeniedTwiceLeadsToTheSettingsAndStartsNoVisit() {
        val navBar = dashboard("drop-in")
        val ask = screen(LocationPermissionActivity::class.java)
        ask.clickDialogButton(R.string.ok)
        for (time in 1..2) {
            val request = shadowOf(ask).lastRequestedPermission
            // After a first refusal the device asks for a rationale; after the second it asks no more.
            shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, time == 1)
            ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
            if (time == 1) ask.clickDialogButton(R.string.ok)
        }
        val settings = shownDialog(ask)
        ask.clickDialogButton(R.string.cancel)
        assertTrue(ask.isFinishing)
        // The dialog goes and the dashboard hears the answer (its receiver runs on the main thread): it asks nothing more.
        assertTrue(idleUntil { !settings.isAdded })
        assertFalse(dialogShown(navBar))
        assertTrue(server.state().visitsOf(sitter).isEmpty())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun dropInRecordsEventsForChosenDogsAPhotoAndANoteThenSendsItsCard() {
        val screen = startVisit("drop-in")
        // The row of Care info, Call owner and Emergency hotline shows each whole, apart from the others, their bottoms in line.
        val row = listOf(R.id.careInfoButton, R.id.callOwnerButton, R.id.emergencyButton).map { shownWhole(screen.findViewById(it)) }
        assertTrue("$row", apart(row.map { it?.apply { inset(-1, -1) } }) && row.map { it!!.bottom }.distinct().size == 1)
        event(screen, R.string.event_type_pee_description, "Rex", "Max")
        event(screen, R.string.event_type_poop_description, "Max")
        photo(screen, screen.findViewById(R.id.addPhotoButton))
        screen.findViewById<View>(R.id.noteButton).performClick()
        val note = screen(ActiveVisitNoteActivity::class.java)
        note.findViewById<EditText>(R.id.addNoteEditText).setText("Rex and Max were happy")
        note.findViewById<View>(R.id.save).performClick()
        shadowOf(screen).receiveResult(note.intent, Activity.RESULT_OK, null)
        assertTrue(idleUntil { screen.findViewById<TextView>(R.id.noteText).text.toString() == "Rex and Max were happy" })

        finish(screen)
        // The final check: each dog's counts, and the note.
        val cards = { screen.findViewById<View>(R.id.formRoot).all().filterIsInstance<PetEventEditCardV2>() }
        assertTrue(idleUntil { cards().size == 2 })
        val counts = cards().associate { card -> card.texts().first { it == "Rex" || it == "Max" } to card.all().filter { it.id == R.id.value }.map { (it as TextView).text.toString() } }
        assertEquals(mapOf("Rex" to listOf("1", "0", "0", "0"), "Max" to listOf("1", "1", "0", "0")), counts)
        // The photos' Edit, and a touch on the photo: the toolbar's title shows whole beside the delete action.
        val photos = screen.findViewById<Toolbar>(R.id.photoToolbar)
        scrollOnScreen(photos)
        touchAction(photos, screen.getString(R.string.edit))
        touch(screen.findViewById<View>(R.id.photos).all().first { it.id == R.id.image })
        val title = photos.all().filterIsInstance<TextView>().single { it.text == photos.title }
        assertTrue("${photos.title}", idleUntil { title.layout?.getEllipsisCount(0) == 0 })

        screen.findViewById<View>(R.id.sendButton).performClick()
        assertTrue("unanswered: ${server.unanswered()}", idleUntil { visit().end != null })
        assertEquals("Rex and Max were happy", visit().note)
        assertEquals(3, visit().events.size())
        assertEquals(1, visit().images.size)
        assertTrue(idleUntil { dialogShown(screen) })
    }

    @Test
    fun walkIsTrackedPostedOnceAndItsCardSentWithItsPhoto() {
        val screen = startVisit("dog-walking")
        val distance = screen.findViewById<TextView>(R.id.activeWalkDistance)
        // The device hands a fix every few steps (about 0.2 mi apart) while the walk is tracked.
        var step = 0
        assertTrue(distance.text.toString(), idleUntil {
            runStartedServices()
            deliverFix(47.6062 + step++ * 0.003, -122.3321)
            (distance.text.toString().substringBefore(" ").toDoubleOrNull() ?: 0.0) > 0.5
        })
        photo(screen, screen.findViewById(R.id.addPhotoButton))
        screen.findViewById<View>(R.id.stopWalkButton).performClick()
        screen.clickDialogButton(R.string.yes_im_sure)
        assertTrue(idleUntil { runStartedServices(); screen.findViewById<View>(R.id.sendButton) != null })
        screen.findViewById<View>(R.id.sendButton).performClick()
        assertTrue("unanswered: ${server.unanswered()}", idleUntil { visit().end != null })
        assertEquals(1, visit().walks.size())
        assertTrue(visit().walks[0].asJsonObject["distance_in_meters"].asInt > 500)
        assertEquals(1, visit().images.size)
    }

    @Test
    fun walkStoppedBeforeAnyFixEndsAndIsPosted() {
        val screen = startVisit("drop-in")
        // A walk with Rex during a drop-in, stopped before the device handed any fix.
        screen.findViewById<View>(R.id.newWalkBar).performClick()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val pets = dialog.findViewById<RecyclerView>(R.id.pet_list)!!
        assertTrue(idleUntil { pets.childCount == 2 })
        touch((0 until 2).map { pets.getChildAt(it) }.first { "Rex" in it.texts() }.findViewById(R.id.checkbox))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val row = screen.findViewById<View>(R.id.activeWalkRow)
        assertTrue(idleUntil { runStartedServices(); row.isShown })
        screen.findViewById<View>(R.id.stopWalkButton).performClick()
        val walks = screen.findViewById<RecyclerView>(R.id.completedWalks)
        assertTrue("unanswered: ${server.unanswered()}", idleUntil { walks.childCount == 1 && visit().walks.size() == 1 && !row.isShown })
    }

    @Test
    fun finishingTooSoonOrWithoutAPhotoAsksFirst() {
        val screen = startVisit("drop-in")
        screen.findViewById<View>(R.id.finishButton).performClick()
        screen.clickDialogButton(R.string.cancel)
        screen.findViewById<View>(R.id.finishButton).performClick()
        screen.clickDialogButton(R.string.yes_im_sure)
        // A drop-in's card needs a photo.
        val needsPhoto = shownDialog(screen)
        screen.clickDialogButton(R.string.cancel)
        // The question goes (its answer handled on the main thread) and the visit goes on.
        assertTrue(idleUntil { !needsPhoto.isAdded })
        assertNull(screen.findViewById<View>(R.id.sendButton))
        assertNull(visit().end)
    }

    @Test
    fun cardThatFailedOfflineIsSentByTheWorkerOnceOnline() {
        val screen = startVisit("drop-in")
        photo(screen, screen.findViewById(R.id.addPhotoButton))
        finish(screen)
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connectivity = shadowOf(manager)
        val online = manager.activeNetworkInfo
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED))
        screen.findViewById<View>(R.id.sendButton).performClick()
        // Offline, the app leaves the card to its worker, which runs once the device is online.
        val work = WorkManager.getInstance(app)
        assertTrue(idleUntil { work.getWorkInfosByTag(visit().clientId).get().any { it.state == WorkInfo.State.ENQUEUED } })
        assertNull(visit().end)
        connectivity.setActiveNetworkInfo(online)
        assertEquals(1, runEnqueuedWork(visit().clientId))
        assertTrue("unanswered: ${server.unanswered()}", idleUntil(30_000) { visit().end != null })
        assertEquals(1, visit().images.size)
    }

    @Test
    fun careInfoShowsEachDogsInstructions() {
        for ((name, care) in listOf("Rex" to "Two scoops at six", "Max" to "No treats")) server.state().addPet(olga, name).careInstructions = care
        val screen = startVisit("drop-in")
        screen.findViewById<View>(R.id.careInfoButton).performClick()
        val care = screen(CareInfoActivity::class.java)
        val texts = care.findViewById<View>(R.id.contentView).texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Rex", "Two scoops at six", "Max", "No treats")))
        // Each dog's care instructions and vet info stand under their titles.
        val titled = { instructions: String -> listOf(care.getString(R.string.care_instructions), instructions, care.getString(R.string.vet_info_title), care.getString(R.string.please_ask_owner)) }
        assertTrue(texts.toString(), listOf("Two scoops at six", "No treats").all { java.util.Collections.indexOfSubList(texts, titled(it)) >= 0 })
    }
}
