package com.eltatra.android.start

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.eltatra.android.AppTest
import com.eltatra.android.R
import com.eltatra.android.RoverApplication
import com.eltatra.android.ui.auth.AuthenticationActivity
import com.eltatra.android.ui.home.NavBarActivity
import com.eltatra.android.ui.serviceselection.AskForZipActivity
import com.eltatra.android.ui.serviceselection.ServiceSelectorActivity
import com.eltatra.api.models.Experiment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The zip question: signed out it finds the place (the Places stand-in), signed in the server stores the home. */
class AskForZipTest : AppTest() {

    /** The zip screen as a new user reaches it: the welcome screen's "find pet care". */
    private fun askForZipSignedOut(): AskForZipActivity {
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java, launch()).setup().get()
        val findCare = auth.findViewById<Button>(R.id.primaryButton)
        assertEquals(auth.getString(R.string.welcome_find_care_auth), findCare.text.toString())
        findCare.performClick()
        val next = nextStarted(auth)!!
        assertEquals(AskForZipActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(AskForZipActivity::class.java, next).setup().get()
    }

    private fun AskForZipActivity.answer(zip: String): Intent? {
        findViewById<EditText>(R.id.edit_text).setText(zip)
        findViewById<View>(R.id.btn_continue).performClick()
        return nextStarted(this, 5_000)
    }

    @Test
    fun signedOutZipFindsThePlaceAndLeadsToServices() {
        app.getSharedPreferences("roverpreferences", Context.MODE_PRIVATE).edit().putBoolean("hasPreviousLaunch", true).commit()
        val zipScreen = askForZipSignedOut()
        assertEquals(zipScreen.getString(R.string.find_sitters_auth), zipScreen.findViewById<Button>(R.id.btn_continue).text.toString())
        // The question and the button stand off the screen's edges.
        val places = listOf(R.id.zip_code_question, R.id.btn_continue).map { shownWhole(zipScreen.findViewById(it)) }
        assertTrue("$places", places.all { it != null && it.left > 0 && it.right < zipScreen.window.decorView.width })

        val next = zipScreen.answer("98101")

        assertEquals(ServiceSelectorActivity::class.java.name, next?.component?.className)
        val location = RoverApplication.component(app).data().searchParams!!.location!!
        assertEquals("98101", location.zip)
        assertEquals("US", location.countryCode)
        assertEquals(47.6114, location.latitude, 1e-6)
    }

    @Test
    fun signedOutZipErrors() {
        val zipScreen = askForZipSignedOut()
        val button = zipScreen.findViewById<Button>(R.id.btn_continue)
        val validation = zipScreen.findViewById<TextView>(R.id.logout_zip_code_validation)

        // Empty: the button stays off and nothing is looked up.
        assertEquals(null, zipScreen.answer(""))
        assertFalse(button.isEnabled)

        // A zip no place has, and one of a country the service isn't in: "not found", and the user stays.
        for (zip in listOf("99999", "75001")) {
            assertEquals(zip, null, zipScreen.answer(zip))
            assertTrue(zip, idleUntil { validation.visibility == View.VISIBLE })
            assertEquals(zipScreen.getString(R.string.zip_code_not_found), validation.text.toString())
        }
    }

    @Test
    fun signedInOwnerGivesAZipAndReachesSearch() {
        val account = signIn(provider = false)
        // The branding experiment gives the zip screen its second layout.
        account.experiments[Experiment.Definition.ANDROID_BRANDING.key] = "variant"
        // An owner without a zip given is asked for one first.
        val next = follow("rover://home")
        assertEquals(AskForZipActivity::class.java.name, next.component?.className)

        val zipScreen = Robolectric.buildActivity(AskForZipActivity::class.java, next).setup().get()
        // The question asks where the owner looks for pet care.
        assertEquals(zipScreen.getString(R.string.where_looking_pet_care), zipScreen.findViewById<TextView>(R.id.zip_code_question).text.toString())
        // It and the button stand off the screen's edges.
        val places = listOf(R.id.zip_code_question, R.id.btn_continue).map { shownWhole(zipScreen.findViewById(it)) }
        assertTrue("$places", places.all { it != null && it.left > 0 && it.right < zipScreen.window.decorView.width })
        val search = zipScreen.answer("98103")

        assertEquals("98103", server.received("POST", "/api/v6/people/${account.opk}/zip-code/").single().json().get("zip").asString)
        assertEquals(47.6733, account.latitude!!, 1e-6)
        assertEquals(NavBarActivity::class.java.name, search?.component?.className)
        // With a home the server has placed, search opens from a link too.
        assertEquals(NavBarActivity::class.java.name, follow("rover://search").component?.className)
    }
}
