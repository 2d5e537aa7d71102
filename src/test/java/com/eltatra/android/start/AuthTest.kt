/*
 * Drives welcome, log-in and sign-up from the screen the launcher opens for a signed-out user.
 * Helpers fill each form by view id and press submit. The tests then read the intent the activity
 * started, the requests the server recorded and the API key the app stored. A preference flag
 * decides whether a first sign-in shows the app intro; tests that skip the intro set it
 * beforehand. For Google, Facebook and Apple the test never runs the provider's screen. It catches
 * the intent started for it and hands back a crafted result through Robolectric's receiveResult.
 */
package com.eltatra.android.start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.eltatra.android.AppTest
import com.eltatra.android.R
import com.eltatra.android.RoverApplication
import com.eltatra.android.ui.auth.AuthenticationActivity
import com.eltatra.android.ui.auth.LoginFragment
import com.eltatra.android.ui.auth.LoginWebViewActivity
import com.eltatra.android.ui.dogbuddy.DogBuddyOnboardingActivity
import com.eltatra.android.ui.onboarding.OnboardingActivity
import com.eltatra.android.ui.views.PasswordEditText
import com.eltatra.android.ui.web.WebViewLauncher
import com.eltatra.android.ui.web2.WebViewActivity
import com.eltatra.backend.Account
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import java.util.Date
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Welcome, log in and sign up, from the launcher's first screen, against the stand-in. */
class AuthTest : AppTest() {

    /** The welcome screen the launcher leads a new user to. */
    private fun welcome(): AuthenticationActivity =
        Robolectric.buildActivity(AuthenticationActivity::class.java, launch()).setup().get()

    /**
     * Sets the same hasPreviousLaunch flag that closing the intro sets (checked in the sign-up
     * test), so a sign-in goes straight to its next link. commit() writes synchronously, so the
     * flag is in place before the activity is built.
     */
    private fun markDeviceOnboarded() =
        app.getSharedPreferences("roverpreferences", Context.MODE_PRIVATE).edit().putBoolean("hasPreviousLaunch", true).commit()

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Every level must be VISIBLE, so a hidden group hides its whole subtree even when a child
     * inside it would match the text.
     */
    private fun View.shows(text: String): Boolean = visibility == View.VISIBLE &&
        ((this is TextView && this.text.toString() == text) || (this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(text) }))

    /**
     * Error dialogs appear only after the server answers, so this polls for the "AUTH" fragment
     * first. If the wait times out, the cast below fails rather than returning a stale message.
     */
    private fun AuthenticationActivity.dialogMessage(): String? {
        idleUntil { supportFragmentManager.findFragmentByTag("AUTH") != null }
        val dialog = supportFragmentManager.findFragmentByTag("AUTH") as DialogFragment
        return dialog.requireView().findViewById<TextView>(R.id.message).text?.toString()
    }

    /** Welcome's "log in": the login screen's view once it shows, with no validation line before any input. */
    private fun AuthenticationActivity.openLogin(): View {
        // The log-in form is a LoginFragment placed in main_area after the click, so its views are
        // looked up only once its view exists.
        findViewById<View>(R.id.sign_in).performClick()
        idleUntil { (supportFragmentManager.findFragmentById(R.id.main_area) as? LoginFragment)?.view != null }
        assertEquals(View.GONE, findViewById<View>(R.id.email_validation).visibility)
        return supportFragmentManager.findFragmentById(R.id.main_area)!!.requireView()
    }

    /**
     * Opens the form, checks its labels and field types, reveals the password with the eye and
     * submits. Empty strings are allowed, which is how the errors test submits a blank form.
     */
    private fun AuthenticationActivity.logIn(email: String, password: String) {
        openLogin()
        assertEquals("Log in", findViewById<Button>(R.id.submit).text.toString())
        assertEquals(listOf("Email", "Password"), listOf(findViewById<EditText>(R.id.email), findViewById<PasswordEditText>(R.id.password_edit_text).editText).map { it.hint?.toString() })
        type(R.id.email, email)
        findViewById<PasswordEditText>(R.id.password_edit_text).editText.setText(password)
        // The password is a password to the keyboard, its text hidden until the eye is touched.
        val field = findViewById<PasswordEditText>(R.id.password_edit_text).editText
        // Kotlin's infix `or` binds tighter than `==`, so the input type is compared against both
        // flags combined.
        assertTrue("inputType ${field.inputType} ${field.transformationMethod}", field.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD && field.transformationMethod is PasswordTransformationMethod)
        // The eye at the field's end takes a touch, and then offers to hide the password.
        val eye = findViewById<TextView>(R.id.show_password)
        assertEquals(getString(R.string.icon_remove_red_eye), eye.text.toString())
        // The eye's text is an icon glyph from resources. A touch swaps it for the visibility-off
        // glyph and drops the transformation, so the typed password is shown when submitted.
        touch(eye)
        assertEquals(getString(R.string.icon_visibility_off), eye.text.toString())
        assertEquals(null, field.transformationMethod)
        findViewById<View>(R.id.submit).performClick()
    }

    /**
     * The secondary welcome button opens the sign-up form, which is ready once its zip field
     * exists. Names and password are fixed, so callers vary only the email and zip.
     */
    private fun AuthenticationActivity.signUp(email: String, zip: String) {
        findViewById<View>(R.id.secondaryButton).performClick()
        idleUntil { findViewById<View>(R.id.zip_code) != null }
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.email_validation, R.id.password_validation).map { findViewById<View>(it).visibility })
        // How the user heard of the service: the server's choices after the form's own first line.
        val referral = findViewById<Spinner>(R.id.referral)
        // The spinner's adapter grows once the server's referral choices arrive. Polling until it
        // holds 6 entries keeps the typing below from racing that update.
        assertTrue(idleUntil { referral.adapter?.count == 6 })
        type(R.id.first_name, "Ada")
        type(R.id.last_name, "Byron")
        type(R.id.email, email)
        findViewById<PasswordEditText>(R.id.password_edit_text).editText.setText("longenough1")
        // The password is a password to the keyboard.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, findViewById<PasswordEditText>(R.id.password_edit_text).editText.inputType)
        type(R.id.zip_code, zip)
        findViewById<View>(R.id.submit).performClick()
    }

    /**
     * The device counts as onboarded, so no intro intervenes and the first started intent is
     * already the link.
     */
    @Test
    fun logInWithEmailLeadsToTheLinkItCameFrom() {
        server.state().addAccount("sam@example.com", "secret-password", "Sam", "Lee")
        markDeviceOnboarded()
        val auth = welcome()

        auth.logIn("sam@example.com", "secret-password")

        val next = nextStarted(auth)
        assertEquals("home", next?.data?.host)
        // Exactly one password log-in request, so revealing the password and submitting did not
        // send twice.
        assertEquals(1, server.received("POST", "/api/v6/api_key/password/").size)
        assertEquals("sam@example.com", RoverApplication.component(app).data().apiKey?.email)
    }

    /**
     * No flag is set here: neither attempt signs in, so the intro is never reached.
     */
    @Test
    fun logInErrors() {
        server.state().addAccount("sam@example.com", "secret-password", "Sam", "Lee")
        val auth = welcome()

        // Nothing typed: the email line says what is wrong and nothing is sent.
        auth.logIn("", "")
        val validation = auth.findViewById<TextView>(R.id.email_validation)
        assertEquals(View.VISIBLE, validation.visibility)
        assertEquals("Enter a valid email address.", validation.text.toString())
        assertTrue(server.received("POST", "/api/v6/api_key/password/").isEmpty())

        // A wrong password: the server's message in the shared dialog.
        auth.type(R.id.email, "sam@example.com")
        auth.findViewById<PasswordEditText>(R.id.password_edit_text).editText.setText("wrong-password")
        // The blank submit left the log-in form open, so the same fields are refilled and
        // submitted again.
        auth.findViewById<View>(R.id.submit).performClick()
        assertEquals("Unable to log in with provided credentials.", auth.dialogMessage())
    }

    /**
     * No onboarded flag is set, so this first sign-in on the device opens OnboardingActivity
     * before the link.
     */
    @Test
    fun signUpGeocodesTheHomeThenShowsTheIntroOnce() {
        val auth = welcome()
        auth.signUp("ada@example.com", "98101")

        // A first sign-in on this device: the app intro, then the link the user came from.
        val intro = nextStarted(auth)!!
        assertEquals(OnboardingActivity::class.java.name, intro.component?.className)
        val account = server.state().findByEmail("ada@example.com")
        // The server geocoded zip 98101 into the account's home, here to latitude 47.6114 within
        // 1e-6.
        assertEquals(47.6114, account.latitude!!, 1e-6)

        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, intro).setup().get()
        // The intro's first page, in words.
        assertTrue(onboarding.window.decorView.shows("Find trusted pet care"))
        assertEquals("Skip", onboarding.findViewById<Button>(R.id.skipButton).text.toString())
        val first = views(onboarding.findViewById(R.id.pager)).first { it is TextView && it.text.toString() == "Find trusted pet care" }
        // Waits until the first page's heading is laid out and fully visible before leaving the
        // intro.
        assertTrue(idleUntil { shownWhole(first) != null })
        // Skip moves to the intro's end and close finishes it. The activity must then finish with
        // RESULT_OK and have written the preference.
        onboarding.findViewById<View>(R.id.skipButton).performClick()
        onboarding.findViewById<View>(R.id.closeButton).performClick()
        assertTrue(onboarding.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(onboarding).resultCode)
        assertTrue(app.getSharedPreferences("roverpreferences", Context.MODE_PRIVATE).getBoolean("hasPreviousLaunch", false))

        // Activities built separately by Robolectric do not pass results to one another, so the
        // intro's result is handed to the auth screen by hand. Only then does it start the link.
        shadowOf(auth).receiveResult(intro, Activity.RESULT_OK, null)
        assertEquals("home", nextStarted(auth)?.data?.host)
    }

    @Test
    fun signUpErrors() {
        server.state().addAccount("taken@example.com", "secret-password", "Tom", "Taken")
        markDeviceOnboarded()

        // A zip that isn't the country's form: the form stays closed.
        val auth = welcome()
        // "9810" has four digits, so the form refuses it on its own: submit stays disabled and no
        // sign-up request is sent.
        auth.signUp("ada@example.com", "9810")
        assertEquals(false, auth.findViewById<View>(R.id.submit).isEnabled)
        assertTrue(server.received("POST", "/api/v6/account/signup/email/").isEmpty())

        // The server refuses a taken email, and a zip it can't place.
        auth.type(R.id.zip_code, "98101")
        auth.type(R.id.email, "taken@example.com")
        // This time the form is valid and is sent, and the server rejects the taken email.
        auth.findViewById<View>(R.id.submit).performClick()
        assertEquals("An account with this email already exists.", auth.dialogMessage())
        (auth.supportFragmentManager.findFragmentByTag("AUTH") as DialogFragment).dismiss()
        idleUntil { auth.supportFragmentManager.findFragmentByTag("AUTH") == null }

        auth.type(R.id.email, "ada@example.com")
        // "00000" has the right shape and passes the form's check, so it reaches the server, which
        // cannot place it.
        auth.type(R.id.zip_code, "00000")
        auth.findViewById<View>(R.id.submit).performClick()
        assertEquals("Enter a valid zip code.", auth.dialogMessage())
    }

    @Test
    fun googleSignInSendsGooglesTokenAndSignsIn() {
        val sam = server.state().addAccount("sam@example.com", "secret-password", "Sam", "Lee")
        markDeviceOnboarded()
        val auth = welcome()
        val login = auth.openLogin()

        login.findViewById<View>(R.id.google_log_in).performClick()
        // This is the intent for Google's sign-in screen. It is never built; only its result is
        // returned below.
        val googlePage = nextStarted(auth)!!
        // Google's sign-in screen answers with the account it signed in, its id token a JWT naming the user.
        val payload = Base64.getUrlEncoder().withoutPadding().encodeToString(
            """{"sub":"g-42","email":"sam@example.com","given_name":"Sam","family_name":"Lee"}""".toByteArray())
        // Builds the account from a JSON string through GoogleSignInAccount's static method zaa,
        // called reflectively. Long.MAX_VALUE / 2000 is a far-future expiry, small enough that
        // multiplying it by 1000 still fits in a Long.
        val account = GoogleSignInAccount::class.java.getMethod("zaa", String::class.java).invoke(null,
            """{"id":"g-42","tokenId":"h.$payload.s","email":"sam@example.com","expirationTime":"${Long.MAX_VALUE / 2000}",""" +
                """"obfuscatedIdentifier":"x","grantedScopes":[]}""") as GoogleSignInAccount
        // The account travels under the "googleSignInAccount" extra with RESULT_OK, the form in
        // which the log-in screen reads Google's answer.
        shadowOf(auth).receiveResult(googlePage, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))

        assertEquals("home", nextStarted(auth)?.data?.host)
        // The server must receive the exact token, and it links the claim's sub, g-42, to the
        // account whose email matches.
        assertEquals("h.$payload.s", server.received("POST", "/api/v6/account/signup/google/").single().json().get("id_token").asString)
        assertEquals("g-42", sam.logins["google"])
    }

    @Test
    fun facebookSignInSendsFacebooksTokenAndSignsIn() {
        val sam = server.state().addAccount("sam@example.com", "secret-password", "Sam", "Lee")
        // The server matches this access token to Sam, so the Facebook log-in signs in an existing
        // account.
        sam.logins["facebook"] = "fb-token-1"
        markDeviceOnboarded()
        val auth = welcome()
        val login = auth.openLogin()
        assertEquals("Continue with Facebook", login.findViewById<Button>(R.id.facebook_proxy).text.toString())
        // The SDK's own button stands behind the one the user sees.
        assertEquals(View.GONE, login.findViewById<View>(R.id.facebook).visibility)

        login.findViewById<View>(R.id.facebook_proxy).performClick()
        val facebookPage = nextStarted(auth)!!
        // Facebook's login screen answers with the access token it granted for the permissions asked.
        val request = facebookPage.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<Parcelable>("request")!!
        val requestClass = Class.forName("com.facebook.login.LoginClient\$Request")
        @Suppress("UNCHECKED_CAST")
        val permissions = requestClass.getDeclaredMethod("getPermissions").apply { isAccessible = true }.invoke(request) as Set<String>
        // The access token's expiry is one hour (3_600_000 ms) ahead and its refresh time is now.
        // The app id comes from the app's own resources.
        val token = AccessToken("fb-token-1", app.getString(R.string.facebook_app_id), "fb-7", permissions, null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, Date(System.currentTimeMillis() + 3_600_000), Date(), Date(System.currentTimeMillis() + 3_600_000))
        // The SDK's private createTokenResult pairs the request with the token into the parcelable
        // result that its log-in screen would return.
        val result = Class.forName("com.facebook.login.LoginClient\$Result").getDeclaredMethod("createTokenResult", requestClass, AccessToken::class.java)
            .apply { isAccessible = true }.invoke(null, request, token) as Parcelable
        shadowOf(auth).receiveResult(facebookPage, Activity.RESULT_OK, Intent().putExtra("com.facebook.LoginFragment:Result", result))

        // On failure, the message lists every request the server received, showing which call did
        // or did not happen.
        assertEquals(server.received().toString(), "home", nextStarted(auth)?.data?.host)
        assertEquals("fb-token-1", server.received("POST", "/api/v6/api_key/facebook/").single().json().get("access_token").asString)
        assertEquals(sam.email, RoverApplication.component(app).data().apiKey?.email)
    }

    @Test
    fun appleSignInSignsUpWithWhatAppleShares() {
        markDeviceOnboarded()
        val auth = welcome()
        val login = auth.openLogin()
        assertEquals("Continue with Apple", login.findViewById<Button>(R.id.appleSignIn).text.toString())

        login.findViewById<View>(R.id.appleSignIn).performClick()
        val applePage = nextStarted(auth)!!
        assertEquals(LoginWebViewActivity::class.java.name, applePage.component?.className)
        // Apple's page hands the app its answer through the page's JavaScript interface.
        val answer = """{"code":"apple-user-1","state":"s","user":"{\"name\":{\"firstName\":\"Ada\",\"lastName\":\"Byron\"},\"email\":\"ada@example.com\"}"}"""
        // The result code is 1, not RESULT_OK. The answer's "user" field is itself JSON nested as
        // an escaped string, carrying the name and email.
        shadowOf(auth).receiveResult(applePage, 1, Intent().putExtra("resultData", answer))

        assertEquals("home", nextStarted(auth)?.data?.host)
        // Nothing was added to the server beforehand, so finding the account proves the sign-up
        // created it from the name and email in the answer.
        val account = server.state().findByEmail("ada@example.com")
        assertNotNull(account)
        assertEquals("Ada", account.firstName)
        assertEquals(1, server.received("POST", "/api/v6/account/signup/apple/").size)
    }

    @Test
    fun dogBuddySitterCompletesTheProfileOnTheWeb() {
        // A sitter with a migration status gets the DogBuddy onboarding whose last page offers to
        // complete the profile.
        server.state().addAccount("dora@example.com", "secret-password", "Dora", "Buddy").apply {
            provider = true
            migration = Account.MigrationStatus()
        }
        markDeviceOnboarded()
        val auth = welcome()
        auth.logIn("dora@example.com", "secret-password")

        val welcome = nextStarted(auth)!!
        assertEquals(DogBuddyOnboardingActivity::class.java.name, welcome.component?.className)
        val onboarding = Robolectric.buildActivity(DogBuddyOnboardingActivity::class.java, welcome).setup().get()
        val pager = onboarding.findViewById<ViewPager>(R.id.pager)
        // The user swipes to the last page.
        pager.setCurrentItem(pager.adapter!!.count - 1, false)
        val complete = onboarding.findViewById<Button>(R.id.completeProfileButton)
        assertTrue(idleUntil { complete.visibility == View.VISIBLE })
        assertEquals("Complete your profile", complete.text.toString())
        // Both the button and a page's body text must be fully on screen before the click, so the
        // click is checked against a settled layout.
        assertTrue(idleUntil { shownWhole(complete) != null && views(pager).any { it.id == R.id.bodyText && shownWhole(it) != null } })
        complete.performClick()

        val page = nextStarted(onboarding)!!
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        // The web view opens the profile-completion path on the server the app talks to, so the
        // expected URL is built from server.url().
        assertEquals(server.url() + "/sitter/profile/complete/", page.getStringExtra(WebViewLauncher.EXTRA_URL))
    }
}
