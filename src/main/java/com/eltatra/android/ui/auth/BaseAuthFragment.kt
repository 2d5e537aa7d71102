/*
 * Shared base for the login and signup fragments. It wires the Facebook, Google and Apple sign-in
 * buttons and turns each provider's token into a Completable from AuthPresenter. That Completable
 * runs through beginAuthTransaction, which shows a progress dialog and then either starts
 * onboarding or finishes the flow: it returns a result to the caller when the "return" argument is
 * set, or hands off to Next otherwise. Provider screens and onboarding report back through
 * onActivityResult, keyed by the request codes in the companion object. The host activity must
 * implement AuthSwitcher, checked in onAttach, so that errors can redirect to the login screen.
 */
package com.eltatra.android.ui.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import com.eltatra.android.AndroidFWHelper
import com.eltatra.android.R
import com.eltatra.android.RoverData
import com.eltatra.android.deeplink.DeepLinkLauncher
import com.eltatra.android.injection.BaseRoverFragment
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.ui.AsyncTaskWithDialog
import com.eltatra.android.ui.Next
import com.eltatra.android.ui.app.RRoverDialog
import com.eltatra.android.ui.app.RoverFragmentHelper
import com.eltatra.android.ui.dogbuddy.DogBuddyOnboardingActivity
import com.eltatra.android.ui.onboarding.OnboardingActivity
import com.eltatra.android.ui.settings.SettingsActivity
import com.eltatra.android.ui.web.WebViewLauncher
import com.eltatra.android.utils.InAppBrowserLinkMovementMethod
import com.eltatra.android.utils.LoginHelper
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.android.wrappers.FacebookLoginButtonWrapper
import com.eltatra.api.LogManager
import com.eltatra.api.models.Experiment

import io.reactivex.Completable

import javax.inject.Inject

/**
 * The subclass type changes behaviour: a LoginFragment sets the login-flow flag for Google and
 * Apple, and a SignupFragment picks the signup analytics event for Facebook errors.
 */
abstract class BaseAuthFragment : BaseRoverFragment() {

    /**
     * Set from the host activity in onAttach; it is nullable, so the redirect on the error path is
     * skipped when it is unset.
     */
    protected var authSwitcher: AuthSwitcher? = null

    /**
     * Builds the Completable for each sign-in method here and tracks whether an auth call is
     * already running; onCreate also tells it whether to clear the logged-out experience.
     */
    @Inject
    lateinit var authPresenter: AuthPresenter

    /**
     * Opens the confirm and cancel URLs that an AuthException carries, and backs the in-app link
     * movement method.
     */
    @Inject
    lateinit var deepLinkLauncher: DeepLinkLauncher

    /**
     * Queried for the ANDROID_BRANDING experiment; a "variant" answer selects the refreshed
     * onboarding layouts and action bar.
     */
    @Inject
    lateinit var experimentClient: ExperimentClient

    /**
     * Registers the Facebook callback on the login button together with callbackManager.
     */
    @Inject
    lateinit var facebookLoginButtonWrapper: FacebookLoginButtonWrapper

    /**
     * Supplies the signed-in user whose migration status decides the dog-buddy onboarding in
     * maybeOnboard.
     */
    @Inject
    lateinit var roverData: RoverData

    /**
     * Opens a link found inside a Facebook error message and backs in-app link handling.
     */
    @Inject
    lateinit var webViewLauncher: WebViewLauncher

    // Gets the Facebook login screen's result, which it hands to the login button's callback.
    private val callbackManager = CallbackManager.Factory.create()

    /**
     * Lets the fragment ask its host activity to switch between the login and signup screens; in
     * this class only showLogin is called, for signup redirects.
     */
    interface AuthSwitcher {
        fun showLogin(extras: Bundle?)
        fun showSignup(extras: Bundle?)
        fun onSignUpPromptBack()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The failed cast is rethrown with a message naming the context, so a host without
        // AuthSwitcher fails at attach time instead of at the first redirect.
        try {
            authSwitcher = context as AuthSwitcher
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement AuthSwitcher")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // The "return" flag means the caller expects a result back. getBoolean defaults to
            // false, so a bundle without the key clears the logged-out experience, and missing
            // arguments leave the presenter's flag untouched.
            val shouldClear = !arguments.getBoolean("return")
            authPresenter.shouldClearLoggedOutExperience = shouldClear
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = context
        if (context != null) {
            val applicationContext = context.applicationContext
            // The SDK is initialised before setupFacebookButton touches the LoginButton; with no
            // context attached, the button setup still runs.
            FacebookSdk.sdkInitialize(applicationContext)
        }
        setupFacebookButton(view)
        setupGoogleButton(view)
        setupAppleLoginButton(view)
    }

    private fun beginFacebookLogin(token: AccessToken) {
        // Ignores the token while another auth transaction is running, so two Facebook logins
        // cannot overlap.
        if (authInProgress()) {
            return
        }
        beginAuthTransaction(authPresenter.startFacebookLoginOrSignup(token), null)
    }

    private fun beginAppleLogin(token: String?) {
        // The login-flow flag comes from the concrete subclass; any other subclass passes false.
        val isLoginFlow = this is LoginFragment
        // A null or empty token from the web view is only logged remotely: no dialog is shown and
        // no transaction starts.
        if (token.isNullOrEmpty()) {
            LogManager.Remote.send(TAG, "eventDescription", "Invalid Apple Login data")
        } else {
            beginAuthTransaction(authPresenter.startAppleLoginOrSignup(token, isLoginFlow), null)
        }
    }

    private fun beginGoogleSignInForAccount(account: GoogleSignInAccount) {
        val isLoginFlow = this is LoginFragment
        val token = account.idToken
        // An account without an ID token is logged and dropped, the same way as the Apple path.
        if (token.isNullOrEmpty()) {
            LogManager.Remote.send(TAG, "eventDescription", "Invalid Google Login token")
        } else {
            beginAuthTransaction(authPresenter.startGoogleLoginOrSignupViaToken(token, isLoginFlow), null)
        }
    }

    /**
     * Subclasses use this to guard their own sign-in triggers, as the quick-login menu does.
     */
    protected fun authInProgress() = authPresenter.authInProgress()

    /**
     * Runs operation behind a progress dialog from AsyncTaskWithDialog and handles the outcome on
     * the main thread. The subscription joins compositeDisposable, so it is disposed with the
     * fragment's other subscriptions. email is used only on the error path, to carry the address
     * to the login screen when the error asks for a redirect.
     */
    protected fun beginAuthTransaction(operation: Completable, email: String?) {
        operation
                .compose(AsyncTaskWithDialog.fromCompletable(context))
                .observeOn(schedulers.mainThread())
                .subscribe({
                    Toast.makeText(context, R.string.login_success_msg, Toast.LENGTH_SHORT).show()
                    // maybeOnboard may take over the flow; only when it returns false does the
                    // fragment finish authentication itself, and only if both the activity and the
                    // arguments still exist.
                    if (!maybeOnboard()) {
                        val activity = activity
                        val arguments = arguments
                        if (activity != null && arguments != null) {
                            // auth completed successfully
                            onAuthenticated(activity, arguments)
                        }
                    }
                }, { err: Throwable ->
                    if (err is AuthException && err.shouldRedirectToLogin) {
                        // Only an AuthException flagged for redirect switches to login with the
                        // email bundle; every other error takes the Facebook logout path,
                        // whichever provider was used.
                        authSwitcher?.showLogin(
                                makeBundleForSignupRedirect(email))
                    } else {
                        // log out of Facebook
                        LoginManager.getInstance().logOut()
                        // and just display error
                        displayErrorDialog(activity, err)
                    }
                })
                .disposeBy(compositeDisposable)
    }

    /**
     * With "return" set, user data is refreshed and the activity finishes with RESULT_OK, passing
     * its own launching intent as the result data; otherwise Next.start continues with the same
     * arguments bundle.
     */
    private fun onAuthenticated(activity: Activity, bundle: Bundle) {
        if (bundle.getBoolean("return")) {
            loginHelper.refresh(LoginHelper.RefreshRule.DOWNLOAD_ALL, null)
            activity.setResult(Activity.RESULT_OK, activity.intent)
            activity.finish()
        } else {
            Next.start(activity, bundle)
        }
    }

    private fun makeBundleForSignupRedirect(email: String?): Bundle {
        val newArgs = Bundle()
        // Marks the login screen as reached through a signup redirect; a null email is stored as a
        // null string.
        newArgs.putBoolean("dogbuddy_signup_redirect", true)
        newArgs.putString("email", email)
        return newArgs
    }

    /**
     * Builds an RRoverDialog from an AuthException's texts and falls back to defaults for any
     * other throwable. Example: a plain IOException gives a null title, the generic error message,
     * no negative label and an OK button.
     */
    private fun displayErrorDialog(activity: FragmentActivity?, it: Throwable) {
        if (activity == null) {
            return
        }
        val e = if (it is AuthException) it else null

        val msg = e?.errorMessage ?: activity.getString(R.string.error_generic)
        val title = e?.errorTitle
        val negativeButton = e?.cancelText
        val positiveButton = e?.confirmText ?: activity.getString(R.string.ok)
        val frag = RRoverDialog.newInstance(title, msg, negativeButton, positiveButton)
        val confirmUrl = e?.confirmUrl
        // The primary button opens confirmUrl only when the exception carries one, and it
        // dismisses the dialog either way.
        frag.setPrimaryClickListener {
            confirmUrl?.let {
                deepLinkLauncher.launch(activity, it)
            }
            frag.dismiss()
        }
        val cancelUrl = e?.cancelUrl
        // A secondary listener is attached only when both a cancel label and a cancel URL exist;
        // with a label but no URL, no listener is set here.
        if (e?.cancelText != null && cancelUrl != null) {
            frag.setSecondaryClickListener {
                deepLinkLauncher.launch(activity, cancelUrl)
                frag.dismiss()
            }
        }
        frag.show(activity.supportFragmentManager, "AUTH")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded first for every request code, so the Facebook button's callback receives its
        // result; the when below then handles this fragment's own codes.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_ONBOARDING -> {
                // user completed onboarding correctly
                if (resultCode == Activity.RESULT_OK) {
                    // Writes hasPreviousLaunch, the same key maybeOnboard reads, so the app
                    // onboarding is not offered again after a successful run.
                    activity?.getSharedPreferences("roverpreferences", Context.MODE_PRIVATE)
                            ?.edit()
                            ?.putBoolean("hasPreviousLaunch", true)
                            ?.apply()
                    Next.start(activity, arguments)
                } else {
                    // they canceled onboarding, so end
                    activity?.finish()
                }
            }
            ONBOARDING_FOR_DOG_BUDDY -> {
                // a canceled result continues with the next step
                if (resultCode == Activity.RESULT_CANCELED) {
                    Next.start(activity, arguments)
                } else {
                    // any other result ends the flow
                    activity?.finish()
                }
            }
            REQUEST_CODE_GOOGLE_LOG_IN -> {
                try {
                    // The returned task is already complete here. Reading result throws when
                    // sign-in failed or was cancelled, and the catch only logs it remotely, with
                    // no dialog.
                    val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
                    beginGoogleSignInForAccount(task.result)
                } catch (exp: Exception) {
                    LogManager.Remote.logHandledException(exp)
                }
            }
            // The when takes the first matching branch, so this request code has to differ from
            // the three constants in the companion object.
            LoginWebViewActivity.requestCode -> {
                // only care about returns with valid data
                data?.let { receivedData -> beginAppleLogin(LoginWebViewActivity.getDataFromIntent(receivedData)) }
            }
        }
    }

    /**
     * Does nothing when the layout has no facebook button. setFragment makes the button start
     * login from this fragment, so the result comes back through this fragment's onActivityResult
     * to callbackManager.
     */
    private fun setupFacebookButton(rootView: View) {
        val facebookButton = rootView.findViewById<LoginButton>(R.id.facebook)
        if (facebookButton != null) {
            facebookButton.setFragment(this)
            facebookButton.setPermissions(REQUIRED_PERMISSIONS)

            // forward clicks from the visible proxy view to the Facebook button
            val loginProxy = rootView.findViewById<View>(R.id.facebook_proxy)
            // The proxy click is tracked by the proxy's view id before it is relayed to the real
            // button.
            loginProxy?.setOnClickListener({
                AnalyticEvent.sendClick(it.id)
                facebookButton.callOnClick()
            })

            facebookLoginButtonWrapper.registerCallback(facebookButton, callbackManager, object : FacebookCallback<LoginResult> {
                override fun onCancel() {
                    // do nothing on cancel
                }

                override fun onError(error: FacebookException) {
                    // The failure is reported as a signup or login event depending on the
                    // subclass, with the SDK message attached; the user then sees a fixed string
                    // rather than the raw SDK message.
                    val eventType =
                            if (this@BaseAuthFragment is SignupFragment) AnalyticEvent.Type.Signup_Facebook
                            else AnalyticEvent.Type.Login_Facebook
                    val analyticEvent = AnalyticEvent(eventType)
                    analyticEvent.putExtra("facebookError", error.message)
                    analyticEvent.sendAsFailed()
                    showErrorDialog(getString(R.string.fb_login_error))
                }

                override fun onSuccess(result: LoginResult) {
                    // Any permission declined in this login counts as a failure: instead of
                    // starting a transaction, the user sees an error and the remaining grant is
                    // revoked.
                    if (result.recentlyDeniedPermissions.isEmpty()) {
                        beginFacebookLogin(result.accessToken)
                    } else {
                        showErrorDialog(getString(R.string.fb_login_permissions_failed))
                        // revoke the permission, which will also log out the token
                        revokeFacebookAccess(result, facebookButton)
                    }
                }
            })
        }
    }

    private fun setupGoogleButton(rootView: View) {
        val button: View? = rootView.findViewById(R.id.google_log_in)
        if (button == null) {
            return
        }
        val context = context ?: return
        // The early returns mean there is no listener without a button or an attached context, and
        // the listener reuses the context captured here. The options request an ID token for the
        // server key in google_key plus the email address; beginGoogleSignInForAccount needs the
        // token.
        button.setOnClickListener {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(context.getString(R.string.google_key))
                    .requestEmail()
                    .build()
            val gsc = GoogleSignIn.getClient(context, gso)
            // start signout to allow multiple users, then start activity.
            // If there was a failure, taking us anyway as signout is best-effort
            gsc.signOut().addOnCompleteListener {
                startActivityForResult(gsc.signInIntent, REQUEST_CODE_GOOGLE_LOG_IN)
            }
        }
    }

    // Apple sign-in runs in LoginWebViewActivity; its result comes back through onActivityResult
    private fun setupAppleLoginButton(rootView: View) {
        // The button is made visible only if the layout contains it; a click opens the Apple login
        // URL from resources in LoginWebViewActivity.
        val view = rootView.findViewById<View>(R.id.appleSignIn)
        view?.let {
            it.visibility = View.VISIBLE
            it.setOnClickListener {
                val intent = LoginWebViewActivity.getIntent(requireContext(), getString(R.string.apple_login_url))
                startActivityForResult(intent, LoginWebViewActivity.requestCode)
            }
        }
    }

    /**
     * Deletes the app's Facebook permissions and logs out; the button stays disabled until the request completes.
     */
    private fun revokeFacebookAccess(result: LoginResult, facebookButton: LoginButton) {
        facebookButton.isEnabled = false
        GraphRequest.executeBatchAsync(
                GraphRequest.newDeleteObjectRequest(result.accessToken, "me/permissions", GraphRequest.Callback {
                    LoginManager.getInstance().logOut()
                    facebookButton.isEnabled = true
                })
        )
    }

    private fun showErrorDialog(errorMessage: String) {
        // don't show empty error messages
        val msg = if (errorMessage.trim { it <= ' ' }.isEmpty()) getString(R.string.error_generic) else errorMessage
        var websiteUrl: String? = null
        // Takes the first text starting at "http" up to the next space. Example: in "go to httpX
        // now", start is 6 and end is 11, giving "httpX". A link at the very end has no following
        // space, so end is -1 and no link button is offered.
        val start = msg.indexOf("http")
        // if the error message contains a http link
        if (start > -1) {
            val end = msg.indexOf(" ", start)
            if (end > start) {
                websiteUrl = msg.substring(start, end)
            }
        }
        val activity = activity
        if (activity != null) {
            val dialog = AlertDialog.Builder(activity).setMessage(msg)
            // Without a link the dialog has a single OK button; with one it offers a visit through
            // the web view plus a close button.
            if (websiteUrl == null) {
                dialog.setPositiveButton(android.R.string.ok, { iDialog, _ -> iDialog.dismiss() })
            } else {
                val url = websiteUrl
                // we will give the option of visiting the website which has this link
                dialog.setPositiveButton(R.string.visit_website, { iDialog, _ ->
                    webViewLauncher.showRoverWebsite(url)
                    iDialog.dismiss()
                })
                dialog.setNegativeButton(R.string.close, { iDialog, _ -> iDialog.dismiss() })
            }
            dialog.show()
        }
    }

    /**
     * Needs the toolbar, set by addActionBar, or returns without changes. debug_users is read as
     * consecutive triples of user, email and password. Each triple becomes an overflow item that
     * logs in with that password unless auth is running, followed by a Settings item.
     */
    protected fun addQuickLoginButtons() {
        val toolbar = toolbar ?: return
        if ("externaltest" == "release") {
            val settingsStrings = resources.getStringArray(R.array.debug_users)
            var i = 0
            while (i < settingsStrings.size) {
                val user = settingsStrings[i]
                val email = settingsStrings[i + 1]
                val password = settingsStrings[i + 2]
                val item = toolbar.menu.add(getString(R.string.login_as_X, user))
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                item.setOnMenuItemClickListener { _ ->
                    if (!authInProgress()) {
                        beginAuthTransaction(authPresenter.startLoginWithPassword(email, password), null)
                    }
                    true
                }
                i += 3
            }

            val item = toolbar.menu.add(getString(R.string.settings))
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            item.setOnMenuItemClickListener { _ ->
                val settings = Intent(activity, SettingsActivity::class.java)
                startActivity(settings)
                true
            }
        }
    }

    /**
     * Returns true when it has started an onboarding screen, which tells beginAuthTransaction not
     * to finish authentication itself. For a signed-in user with a migration status, that status
     * alone decides: if onboarding was not viewed, DogBuddyOnboardingActivity starts with the
     * "next" parcelable and this activity finishes; if it was viewed, the method returns false
     * without checking the device preferences.
     */
    private fun maybeOnboard(): Boolean {
        val activity = activity ?: return false
        val prefs = activity.getSharedPreferences("roverpreferences", Context.MODE_PRIVATE)
        val testPrefs = activity.getSharedPreferences("rovertestpreferences", Context.MODE_PRIVATE)
        val isDevicePreviouslyOnboarded = prefs.getBoolean("hasPreviousLaunch", false)
        val isTestDevicePreviouslyOnboarded = testPrefs.getBoolean("hasPreviousLaunch", false)
        val self = roverData.self

        if (self != null) {
            val targetMigrationStsatus = self.private_data.migration_status

            targetMigrationStsatus?.let {
                if (!targetMigrationStsatus.onboardingViewed) {
                    val arguments = arguments
                    val next = arguments?.getParcelable<Parcelable>("next")
                    startActivity(DogBuddyOnboardingActivity.newIntent(
                            activity,
                            next
                    ))
                    activity.finish()

                    return true
                }
                return false
            }
        }

        // Reached with no user or with a null migration status. App onboarding starts only if
        // neither the normal nor the test preferences file records hasPreviousLaunch, and its
        // result returns under REQUEST_CODE_ONBOARDING.
        if (!isDevicePreviouslyOnboarded && !isTestDevicePreviouslyOnboarded) {
            // The branding experiment picks either the v2 set or the original set of four
            // onboarding layouts.
            val isBrandRefresh = "variant" == experimentClient.checkAndReport(Experiment.Definition.ANDROID_BRANDING)
            val newIntent = OnboardingActivity.create(activity, if (isBrandRefresh) R.layout.onboard_app_1_v2 else R.layout.onboard_app_1,
                    if (isBrandRefresh) R.layout.onboard_app_2_v2 else R.layout.onboard_app_2,
                    if (isBrandRefresh) R.layout.onboard_app_3_v2 else R.layout.onboard_app_3,
                    if (isBrandRefresh) R.layout.onboard_app_4_v2 else R.layout.onboard_app_4
            )
            // Gives the onboarding activity the preference key to mark when understood, and an
            // analytics name pattern filled with "unauthenticated".
            OnboardingActivity.setUnderstoodPref(newIntent, "hasPreviousLaunch")
            OnboardingActivity.setAnalytics(newIntent, "onboarding-%s", "unauthenticated")
            startActivityForResult(newIntent, REQUEST_CODE_ONBOARDING)
            return true
        }
        return false
    }

    /**
     * Chooses the refreshed or the original action bar by the branding experiment and stores its
     * toolbar in the toolbar field that addQuickLoginButtons reads. It returns the wrapped view,
     * which the subclass uses as its root.
     */
    protected fun addActionBar(root: View): View {
        val isBrandRefresh = "variant" == experimentClient.checkAndReport(Experiment.Definition.ANDROID_BRANDING)
        val view = if (isBrandRefresh) RoverFragmentHelper(this).addRActionBar(root) else RoverFragmentHelper(this).addActionBar(root)
        toolbar = RoverFragmentHelper.findToolbar(view)

        // set to the x
        val toolBarNonNull = toolbar ?: return view
        if (isBrandRefresh) {
            val textColor = ContextCompat.getColor(this.requireContext(), R.color.text_primary)
            RoverFragmentHelper.setHomeType(toolBarNonNull, RoverFragmentHelper.HomeType.CANCEL, textColor)
        } else {
            RoverFragmentHelper.setHomeType(toolBarNonNull, RoverFragmentHelper.HomeType.CANCEL)
        }
        // The cancel icon hides the keyboard before popping one entry off the activity's fragment
        // back stack.
        toolBarNonNull.setNavigationOnClickListener {
            AndroidFWHelper.hideKeyboard(activity, this@BaseAuthFragment.view)
            activity?.supportFragmentManager?.popBackStack()
        }
        return view
    }

    protected fun makeInAppBrowserLinkMovementMethod(): InAppBrowserLinkMovementMethod {
        // Casts activity to AppCompatActivity, so it must be called while attached to such an
        // activity; when detached, the cast of null throws.
        return InAppBrowserLinkMovementMethod(activity as AppCompatActivity, deepLinkLauncher, webViewLauncher)
    }

    companion object {
        const val TAG = "BaseAuthFragment"

        /**
         * Request codes for startActivityForResult, matched in onActivityResult.
         */
        private const val REQUEST_CODE_ONBOARDING = 1003
        private const val ONBOARDING_FOR_DOG_BUDDY = 1005
        private const val REQUEST_CODE_GOOGLE_LOG_IN = 1006

        /**
         * Permissions requested from Facebook; declining any of them during login fails it in
         * onSuccess.
         */
        private val REQUIRED_PERMISSIONS = listOf("public_profile", "email")
    }
}
