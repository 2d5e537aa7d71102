/*
 * Shows the sign-in screen, checks the email as the user types, and starts a password login
 * through the inherited auth presenter. onCreateView picks one of two layouts from the branding
 * experiment. onViewCreated then wires the form, the buttons, the quick-login buttons and the
 * legal text; each helper looks views up through requireView(), so it only works once the view
 * exists. Text watchers re-check the form silently on every edit to enable or disable submit, and
 * a submit click re-checks it with errors shown before the login starts. The legal text starts
 * with fixed links and is rebuilt once base-URL constants arrive on the main thread.
 */
package com.eltatra.android.ui.auth

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.eltatra.android.R
import com.eltatra.android.config.Config
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.ui.onboarding.OnBoardingPrimer
import com.eltatra.android.ui.views.PasswordEditText
import com.eltatra.android.ui.widgets.ValidationForm
import com.eltatra.android.utils.NetworkConnection
import com.eltatra.api.LogManager
import com.eltatra.api.models.Experiment
import com.eltatra.api.urls.BaseUrl
import com.eltatra.api.urls.BaseUrlsClient

import io.reactivex.functions.Consumer

import javax.inject.Inject

class LoginFragment : BaseAuthFragment(), ValidationForm {
    @Inject
    lateinit var baseUrlsClient: BaseUrlsClient

    @Inject
    lateinit var config: Config

    @Inject
    lateinit var networkConnection: NetworkConnection


    /**
     * Supplies the screen name and page category values used for analytics tracking.
     */
    override fun updateAnalyticsValues() {
        screenName = "login"
        pageCategory = "unauthenticated"
    }

    /**
     * Returns quietly when the connectivity check returns false or an auth transaction is already
     * running, so repeated taps don't start a second login.
     */
    private fun beginSignInWithPassword() {
        if (!networkConnection.showDialogIfNotConnected(activity, false)) {
            return
        }

        if (authInProgress()) {
            return
        }

        // Tags log metadata with the entered email before the request, so log lines from this
        // login carry it.
        LogManager.setLoggerMetadata("email", email)
        beginAuthTransaction(authPresenter.startLoginWithPassword(email, password), null)
    }

    /**
     * Read from the view on each access, so it is whatever is typed at that moment; requireView()
     * throws if there is no view yet or it was destroyed.
     */
    private val email: String
        get() {
            val emailEditText = requireView().findViewById<EditText>(R.id.email)
            return emailEditText.text.toString()
        }

    private val password: String
        get() {
            val passwordEditText = requireView().findViewById<PasswordEditText>(R.id.password_edit_text)
            return passwordEditText.text
        }

    /**
     * The password transformation hides the characters; a null transformation shows them as typed.
     */
    private fun maskPassword(masked: Boolean) {
        requireView().findViewById<PasswordEditText>(R.id.password_edit_text).setTransformationMethod(if (masked) PasswordTransformationMethod.getInstance() else null)
    }

    private fun setupButtons() {
        // Only a click that passes both the connectivity check and a validation pass with errors
        // shown reaches beginSignInWithPassword.
        requireView().findViewById<Button>(R.id.submit).setOnClickListener {
            if (!networkConnection.showDialogIfNotConnected(activity, false)) {
                return@setOnClickListener
            }
            if (validateFormAndUpdateButton(true)) {
                beginSignInWithPassword()
            }
        }

        requireView().findViewById<Button>(R.id.forgot_password).setOnClickListener { v ->
            AnalyticEvent.sendClick(v.id)
            launchPasswordRecovery()
        }
    }

    private fun setupForm() {
        // Masks the password unless the field is set to show it.
        maskPassword(!requireView().findViewById<PasswordEditText>(R.id.password_edit_text).showPassword())

        // Any email edit hides the last validation message and re-checks with errors hidden, so
        // the submit button follows validity without flagging the field while the user is still
        // typing.
        requireView().findViewById<EditText>(R.id.email).addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                requireView().findViewById<TextView>(R.id.email_validation).visibility = View.GONE
                validateFormAndUpdateButton(false)
            }
        })
        requireView().findViewById<PasswordEditText>(R.id.password_edit_text).addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                validateFormAndUpdateButton(false)
            }
        })
        // Keeps the mask in step with the field's show-password toggle: showing means no mask.
        requireView().findViewById<PasswordEditText>(R.id.password_edit_text).setShowPasswordListener(PasswordEditText.ShowPasswordClickedListener { show -> maskPassword(!show) })
        // A non-empty "email" argument pre-fills the field; the watcher is already attached, so
        // this also runs validation and sets the submit button state.
        val bundle = arguments
        if (bundle != null) {
            val email = bundle.getString("email")
            if (!TextUtils.isEmpty(email)) {
                requireView().findViewById<EditText>(R.id.email).setText(email)
            }
        }
    }

    private fun setupTOS() {
        val tosTextView = requireView().findViewById<TextView>(R.id.terms_of_service)
        tosTextView.text = Html.fromHtml(getString(R.string.legal_agreement,
                getString(R.string.terms_of_service, "https://www.eltatra.com/tos/"),
                getString(R.string.privacy_statement, "https://www.eltatra.com/privacy/")))
        // Link colour follows the same branding experiment check that chose the layout in
        // onCreateView.
        if ("variant" == experimentClient.checkAndReport(Experiment.Definition.ANDROID_BRANDING)) {
            requireView().findViewById<TextView>(R.id.terms_of_service).setLinkTextColor(ContextCompat.getColor(requireContext(), R.color.blue_600))
        } else {
            requireView().findViewById<TextView>(R.id.terms_of_service).setLinkTextColor(ContextCompat.getColor(requireContext(), R.color.green_600))
        }
        // INVISIBLE rather than GONE keeps the text's space in the layout outside the USA and
        // Canada.
        requireView().findViewById<TextView>(R.id.terms_of_service).visibility = if (config.countryConfig.isUsaOrCanada(context)) View.VISIBLE else View.INVISIBLE

        // The subscription is held in compositeDisposable, and its result is observed on the main
        // thread because it replaces the text of a view.
        compositeDisposable.add(baseUrlsClient.getBaseUrls()
                .observeOn(schedulers.mainThread())
                .subscribe(object : Consumer<BaseUrl> {
                    @Throws(Exception::class)
                    override fun accept(baseUrl: BaseUrl) {
                        val tosUrl = baseUrl.constants[BaseUrl.Constants.TERMS_OF_SERVICE_WEB_URL.name] as String?
                        val privacyPolicyUrl = baseUrl.constants[BaseUrl.Constants.PRIVACY_POLICY_WEB_URL.name] as String?
                        requireView().findViewById<TextView>(R.id.terms_of_service).text = Html.fromHtml(getString(R.string.legal_agreement,
                                getString(R.string.terms_of_service, tosUrl),
                                getString(R.string.privacy_statement, privacyPolicyUrl)))
                    }
                }))
        // Tapped links in the legal text are handled by the in-app browser movement method.
        requireView().findViewById<TextView>(R.id.terms_of_service).movementMethod = makeInAppBrowserLinkMovementMethod()
    }

    /**
     * Enabled and activated always change together. With errors shown and at least one invalid
     * view, the ScrollView, when the layout has one, is asked to bring the first invalid view into
     * view through its first child. Callers use the returned flag to decide whether to sign in.
     */
    private fun validateFormAndUpdateButton(showValidationErrors: Boolean): Boolean {
        val invalidViews = mutableListOf<View>()
        val formComplete = isFormComplete(showValidationErrors, invalidViews)

        if (formComplete) {
            requireView().findViewById<Button>(R.id.submit).isEnabled = true
            requireView().findViewById<Button>(R.id.submit).isActivated = true
        } else {
            requireView().findViewById<Button>(R.id.submit).isEnabled = false
            requireView().findViewById<Button>(R.id.submit).isActivated = false
            if (showValidationErrors && invalidViews.isNotEmpty()) {
                if (requireView().findViewById<ScrollView>(R.id.scroll) != null) {
                    requireView().findViewById<ScrollView>(R.id.scroll)
                            .requestChildFocus(requireView().findViewById<ScrollView>(R.id.scroll).getChildAt(0), invalidViews[0])
                }
            }
        }

        return formComplete
    }

    override fun isFormComplete(showValidations: Boolean, invalidViews: List<View>): Boolean {
        return ValidationForm.Validator.create(showValidations, invalidViews)
                .custom(requireView().findViewById<EditText>(R.id.email), requireView().findViewById<TextView>(R.id.email_validation), null, object : ValidationForm.Validator.Custom() {
                    override fun isValid(): Boolean {
                        return Patterns.EMAIL_ADDRESS.matcher(requireView().findViewById<EditText>(R.id.email).text).matches()
                    }
                })

    }

    /**
     * Opens the lost-password URL from string resources through webViewLauncher.
     */
    protected fun launchPasswordRecovery() {
        webViewLauncher.showRoverWebsite(getString(R.string.url_lost_password))
    }

    /**
     * Both layouts must contain every view id the helpers below look up. The preference write sets
     * "shouldShowBASInterstitial" to false each time the view is created; the safe-call chain
     * skips it when there is no activity.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentOne: View
        if ("variant" == experimentClient.checkAndReport(Experiment.Definition.ANDROID_BRANDING)) {
            fragmentOne = addActionBar(inflater.inflate(R.layout.fragment_login_v2, container, false))
        } else {
            fragmentOne = addActionBar(inflater.inflate(R.layout.fragment_login, container, false))
        }
        activity?.getSharedPreferences("roverpreferences", Context.MODE_PRIVATE)?.edit()?.putBoolean("shouldShowBASInterstitial", false)?.apply()
        return fragmentOne
    }

    /**
     * Setup runs here and not in onCreateView because the helpers call requireView(), which only
     * returns the view once onCreateView has returned it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupForm()
        setupButtons()
        addQuickLoginButtons()
        setupTOS()
        toolbar?.setTitle(R.string.sign_in)
        val args = arguments
        // A missing bundle or key counts as false, so the primer only shows when the flag was
        // passed as true.
        val fromDogBuddySignup = args?.getBoolean("dogbuddy_signup_redirect") ?: false
        if (fromDogBuddySignup) {
            OnBoardingPrimer.createComingFromDogBuddyPrimer(context).show()
        }
    }

    companion object {

        /**
         * Copies args into a new Bundle, so later changes to the caller's bundle don't reach the
         * fragment; null leaves the arguments unset, which setupForm and onViewCreated handle.
         */
        fun newInstance(args: Bundle?): LoginFragment {
            val loginFragment = LoginFragment()
            if (args != null) {
                loginFragment.arguments = Bundle(args)
            }
            return loginFragment
        }
    }

}
