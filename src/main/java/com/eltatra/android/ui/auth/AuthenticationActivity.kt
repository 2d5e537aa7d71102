/*
 * Hosts the sign-in flow: on first creation it adds a WelcomeFragment, and it swaps in
 * LoginFragment or SignupFragment when asked through AuthSwitcher. Both swap paths build arguments
 * with createBundle, which reads either the explicit "action", "url" and "arg" extras or, for an
 * ACTION_VIEW intent, the intent's data string, then merge in the caller's bundle. Two of the
 * three companion builders clear the existing task.
 */
package com.eltatra.android.ui.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentTransaction

import com.eltatra.android.R
import com.eltatra.android.RoverData
import com.eltatra.android.injection.BaseRoverActivity
import com.eltatra.android.ui.Next

import java.io.Serializable

import javax.inject.Inject

class AuthenticationActivity : BaseRoverActivity(), BaseAuthFragment.AuthSwitcher {
    companion object {
        const val EXTRA_DOGBUDDY_SIGNUP_REDIRECT = "dogbuddy_signup_redirect"
        const val EXTRA_NEXT_INTENT = "nextIntent"
        const val EXTRA_EMAIL = "email"
        const val EXTRA_RETURN = "return"

        /**
         * Starts the activity as the root of a fresh task; the next-step payload is added through
         * Next.putExtras.
         */
        fun newInstance(context: Context?, next: Next, url: String?, contactData: Serializable?): Intent {
            val intent = Intent(context, AuthenticationActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            return next.putExtras(intent, url, contactData)
        }

        @JvmStatic
        fun signUpPromptIntent(context: Activity, returnToPreviousScreen: Boolean): Intent {
            val intent = Intent(context, AuthenticationActivity::class.java)
            intent.putExtra("extraSignUpPrompt", true)
            intent.putExtra(EXTRA_RETURN, returnToPreviousScreen)

            return intent
        }

        fun newInstance(context: Context?): Intent {
            val intent = Intent(context, AuthenticationActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // Uses Next.DONT_CARE with a null url and argument.
            return Next.DONT_CARE.putExtras(intent, null, null)
        }

    }

    @Inject
    lateinit var roverData: RoverData

    override fun onSignUpPromptBack() {
        onBackPressed()
    }

    private fun createBundle(): Bundle {
        val bundle = Bundle()
        val action: Next?
        val  url: String?
        val  arg: Serializable?
        if (intent == null || intent.action == null || intent.action != Intent.ACTION_VIEW) {
            action = intent.getSerializableExtra("action") as Next?
            url = intent.getStringExtra("url")
            arg = intent.getSerializableExtra("arg")
        } else {
            action = Next.URL
            url = intent.dataString
            arg = null
        }

        // With no action extra nothing is stored, and the bundle comes back empty.
        action?.store(this, bundle, url, arg)
        return bundle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.RoverTheme)
        setContentView(R.layout.activity_authentication)

        // Runs only on first creation; after recreation the fragment manager restores the existing
        // fragment, and adding another would stack a second welcome screen.
        if (savedInstanceState == null) {
            var bundle: Bundle? = createBundle()
            // Logged-out users get the raw intent extras, and logged-in users get the bundle from
            // createBundle.
            if (!roverData.isLoggedIn) {
                bundle = intent.extras
            }

            supportFragmentManager.beginTransaction().add(R.id.main_area, WelcomeFragment.newInstance(bundle), "welcome").commit()
        }
    }

    override fun updateAnalyticsValues() {
        screenName = "notRequired"
    }

    override fun showLogin(bundle: Bundle?) {
        // Pops one entry so switching between login and signup replaces the previous screen rather
        // than stacking; for example, welcome then login then signup leaves one back-stack entry.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        }

        val base = createBundle()
        if (bundle != null) {
            // Keys from the caller's bundle overwrite any same-named keys from createBundle.
            base.putAll(bundle)
        }

        val newFragment = LoginFragment.newInstance(base)
        supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.main_area, newFragment)
                .addToBackStack(null)
                .commit()
    }

    /**
     * Same steps as showLogin, but with SignupFragment.
     */
    override fun showSignup(bundle: Bundle?) {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        }

        val base = createBundle()
        if (bundle != null) {
            base.putAll(bundle)
        }

        val newFragment = SignupFragment.newInstance(base)
        supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.main_area, newFragment)
                .addToBackStack(null)
                .commit()
    }

}
