/*
 * Runs the sign-up screen. It collects name, email, password, postal code, referral source and
 * country, and rechecks the form silently on every edit so the submit button stays enabled only
 * while the form is complete. A tap on submit runs the checks again with messages shown, then
 * starts a password sign-up through the auth presenter. onViewCreated wires everything in a fixed
 * order: it caches the required-terms row first, because validation and the country handling both
 * read it. The selected country decides which legal and opt-in rows are visible, and those
 * visibilities in turn decide whether the terms checkbox is required and whether an opt-in value
 * is sent at all.
 */
package com.eltatra.android.ui.auth

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.google.common.base.Strings
import com.eltatra.android.R
import com.eltatra.android.config.Config
import com.eltatra.android.location.CountryDetector
import com.eltatra.android.logging.SearchFunnelLogger
import com.eltatra.android.search.SearchRepository
import com.eltatra.android.ui.views.PasswordEditText
import com.eltatra.android.ui.views.SignUpCountrySelector
import com.eltatra.android.ui.widgets.ValidationForm
import com.eltatra.android.utils.NetworkConnection
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.api.LogManager
import com.eltatra.api.models.CountryConfiguration
import com.eltatra.api.models.Experiment
import com.eltatra.api.models.KeyValuePair
import com.eltatra.api.urls.BaseUrl
import com.eltatra.api.urls.BaseUrlsClient

import io.reactivex.functions.Consumer

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.HashMap
import java.util.Locale

import javax.inject.Inject

import kotlin.math.max

/**
 * Acts both as the ValidationForm whose isFormComplete drives the submit button and as the
 * callback the country selector calls when the user picks a country.
 */
class SignupFragment : BaseAuthFragment(), ValidationForm, SignUpCountrySelector.OnCountrySelectedInterface {

    @Inject
    lateinit var config: Config
    @Inject
    lateinit var networkConnection: NetworkConnection
    @Inject
    lateinit var searchRepository: SearchRepository
    @Inject
    lateinit var baseUrlsClient: BaseUrlsClient

    private var scrollJiggler: ScrollJiggler? = null
    /**
     * Assigned first thing in onViewCreated; reading it earlier throws. Its visibility is the only
     * thing that decides whether the terms checkbox must be checked (see validateTos).
     */
    private lateinit var termsOfServiceRequiredLine: View

    /**
     * Three-state value passed straight to sign-up: null when the opt-in row is hidden for the
     * selected country, otherwise the checkbox state.
     */
    private val emailOptIn: Boolean?
        get() {
            if (requireView().findViewById<LinearLayout>(R.id.email_opt_in_line).visibility == View.GONE) {
                return null
            } else {
                return requireView().findViewById<CheckBox>(R.id.email_opt_in).isChecked
            }
        }

    /**
     * Keeps each registered field's vertical offset inside the scroll view and, when a field gains
     * focus, scrolls so its top sits a small margin below the top of the visible area.
     */
    private class ScrollJiggler(private val scrollView: ScrollView) : View.OnFocusChangeListener {
        private val views = HashMap<View, Int>()
        private val offset: Int

        init {
            // Positions go stale whenever rows above a field appear or disappear (country rows,
            // the referral "other" field), so they are recomputed after every layout pass of the
            // scroll view.
            scrollView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> calculatePositions() }
            // Margin in whole pixels, the eight_dp dimension truncated to an Int.
            offset = scrollView.resources.getDimension(R.dimen.eight_dp).toInt()
        }

        /**
         * Starts at 0 until calculatePositions runs. This replaces any focus listener the view
         * already had, because a view holds only one.
         */
        fun addView(view: View) {
            views[view] = 0
            view.onFocusChangeListener = this
        }

        /**
         * A view's top is relative to its parent, so the offset is the sum of top values from the
         * view up through each ancestor until the scroll view. Example: a field with top 40 inside
         * a row with top 300 gets 340.
         */
        fun calculatePositions() {
            val views = views.entries
            for (entry in views) {
                var position = 0
                var view: View? = entry.key
                while (view != null && view !== scrollView) {
                    position += view.top
                    view = view.parent as View
                }
                entry.setValue(position)
            }
        }

        /**
         * Only registered views are found in the map; others are ignored. Example: position 340
         * with offset 21 scrolls to 319, while position 10 gives max(0, -11) = 0, so it never
         * scrolls above the start.
         */
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                val position = views[v]
                if (position != null) {
                    val locationOFfset = max(0, position - offset)
                    scrollView.smoothScrollTo(0, locationOFfset)
                }
            }
        }
    }


    /**
     * Each field gets its own instance. Every keystroke rechecks the form without showing
     * messages, only to toggle the submit button.
     */
    private inner class SignupFieldTextWatcher : TextWatcher {

        override fun afterTextChanged(s: Editable) {}

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            validateFormAndUpdateButton(false)
        }
    }

    /**
     * Postal code validity and the terms requirement both depend on the country, so the rows are
     * updated first and the form is rechecked afterwards.
     */
    override fun onCountrySelected(selectedCountryConfiguration: CountryConfiguration) {
        updateCountryConfigurationFields(selectedCountryConfiguration)
        validateFormAndUpdateButton(false)
    }

    /**
     * The early return keeps a second tap from starting another transaction while one is running.
     * The email is attached to the logger metadata and a preference flag is set before the request
     * starts.
     */
    private fun beginSignUp() {
        if (authInProgress()) {
            return
        }

        LogManager.setLoggerMetadata("email", requireView().findViewById<EditText>(R.id.email).text.toString())
        activity?.getSharedPreferences("roverpreferences", Context.MODE_PRIVATE)
                ?.edit()
                ?.putBoolean("shouldShowBASInterstitial", true)
                ?.apply()

        val authPresenter = authPresenter
        val authTransaction = authPresenter.startSignupWithPassword(
                requireView().findViewById<EditText>(R.id.email).text.toString(),
                requireView().findViewById<PasswordEditText>(R.id.password_edit_text).text,
                requireView().findViewById<EditText>(R.id.first_name).text.toString(),
                requireView().findViewById<EditText>(R.id.last_name).text.toString(),
                requireView().findViewById<EditText>(R.id.zip_code).text.toString(),
                referralSource,
                referralOther,
                emailOptIn,
                requireView().findViewById<SignUpCountrySelector>(R.id.country_selector).selectedCountry.countryCode ?: ""
        )
        beginAuthTransaction(authTransaction, requireView().findViewById<EditText>(R.id.email).text.toString())
    }

    /**
     * Leaves the field untouched unless the logged-out location has a non-empty zip.
     */
    private fun fillLoggedOutZipCode() {
        val loggedOutLocation = searchRepository.loggedOutLocation
        if (loggedOutLocation != null && !Strings.isNullOrEmpty(loggedOutLocation.zip)) {
            requireView().findViewById<EditText>(R.id.zip_code).setText(loggedOutLocation.zip)
        }
    }

    /**
     * Any code not listed, including null, falls back to the US opt-in text.
     */
    private fun getEmailOptIn(countryCode: String?) =
        when (countryCode) {
            "CA" -> getString(R.string.email_opt_in_ca)
            "DE" -> getString(R.string.email_opt_in_de)
            "ES" -> getString(R.string.email_opt_in_es)
            "FR" -> getString(R.string.email_opt_in_fr)
            "GB" -> getString(R.string.email_opt_in_uk)
            "IT" -> getString(R.string.email_opt_in_it)
            "NL" -> getString(R.string.email_opt_in_nl)
            "NO" -> getString(R.string.email_opt_in_no)
            "SE" -> getString(R.string.email_opt_in_se)
            else -> getString(R.string.email_opt_in_us)
        }

    /**
     * The chosen country format takes two arguments, the terms snippet and the privacy snippet,
     * each already formatted with its URL. Example: "GB" picks the uk format, while an unknown
     * code picks the US one. The result is HTML, which the caller parses.
     */
    private fun getLegalAgreement(countryCode: String?, tosUrl: String?, privacyPolicyUrl: String?): String {
        val tos = getString(R.string.terms_of_service, tosUrl)
        val privacy = getString(R.string.privacy_statement, privacyPolicyUrl)
        val format =
            when (countryCode) {
                "CA" -> getString(R.string.legal_agreement_ca)
                "DE" -> getString(R.string.legal_agreement_de)
                "ES" -> getString(R.string.legal_agreement_es)
                "FR" -> getString(R.string.legal_agreement_fr)
                "GB" -> getString(R.string.legal_agreement_uk)
                "IT" -> getString(R.string.legal_agreement_it)
                "NL" -> getString(R.string.legal_agreement_nl)
                "NO" -> getString(R.string.legal_agreement_no)
                "SE" -> getString(R.string.legal_agreement_se)
                else -> getString(R.string.legal_agreement_us)
            }
        return String.format(format, tos, privacy)
    }

    /**
     * Filled only when the selected referral key is exactly "other"; otherwise null, even if the
     * hidden field still holds text.
     */
    private val referralOther: String?
        get() = if ("other" == referralSource) {
            requireView().findViewById<EditText>(R.id.referral_other).text.toString()
        } else {
            null
        }

    /**
     * Reads the item the adapter stored as the selected view's tag. The placeholder at position 0
     * has a null key, so choosing nothing yields null.
     */
    private val referralSource: String?
        get() = if (requireView().findViewById<Spinner>(R.id.referral).selectedView != null) {
            (requireView().findViewById<Spinner>(R.id.referral).selectedView.getTag(R.id.referral_key_view) as KeyValuePair<String>).key
        } else {
            null
        }

    /**
     * The password transformation hides the characters, and null removes it so the text shows in
     * plain form.
     */
    private fun maskPassword(masked: Boolean) {
        requireView().findViewById<PasswordEditText>(R.id.password_edit_text).setTransformationMethod(
            if (masked)
                PasswordTransformationMethod.getInstance()
            else
                null)
    }

    /**
     * This check shows messages and scrolls to the first invalid field. The funnel event is logged
     * before the network check, so it fires even when sign-up does not start; sign-up begins only
     * when showDialogIfNotConnected returns true.
     */
    private fun setupButtons() {
        requireView().findViewById<Button>(R.id.submit).setOnClickListener {
            if (validateFormAndUpdateButton(true)) {
                SearchFunnelLogger.createAccountFinished()
                if (networkConnection.showDialogIfNotConnected(activity, false)) {
                    beginSignUp()
                }
            }
        }
    }

    /**
     * Returns quietly when the fragment has no context. The initial country comes from the
     * detector using the default locale, and this fragment is passed as the selection callback.
     */
    private fun setupCountrySelector() {
        val context = context ?: return

        val countryConfig = config.countryConfig
        val countryConfiguration = countryConfig.getByCountryCode(CountryDetector(context, Locale.getDefault()).getCountryCode())
        val availableCountries = countryConfig.availableCountries

        requireView().findViewById<SignUpCountrySelector>(R.id.country_selector).setup(
            availableCountries,
            countryConfiguration,
            this
        )
    }

    /**
     * The zip code is prefilled before its watcher is attached, so filling it does not trigger a
     * check. Masking starts from showPassword(): the field is masked when that returns false.
     */
    private fun setupForm() {
        requireView().findViewById<EditText>(R.id.first_name).addTextChangedListener(SignupFieldTextWatcher())
        requireView().findViewById<EditText>(R.id.last_name).addTextChangedListener(SignupFieldTextWatcher())
        requireView().findViewById<EditText>(R.id.email).addTextChangedListener(SignupFieldTextWatcher())
        if (!roverData.isLoggedIn) {
            fillLoggedOutZipCode()
        }
        requireView().findViewById<EditText>(R.id.zip_code).addTextChangedListener(SignupFieldTextWatcher())
        maskPassword(!requireView().findViewById<PasswordEditText>(R.id.password_edit_text).showPassword())
        // The listener's flag is negated before maskPassword, matching the initial call above.
        requireView().findViewById<PasswordEditText>(R.id.password_edit_text).setShowPasswordListener { masked ->
            maskPassword(!masked)
        }
        requireView().findViewById<PasswordEditText>(R.id.password_edit_text).addTextChangedListener(SignupFieldTextWatcher())
        // Toggling the required terms checkbox changes whether the form is complete.
        requireView().findViewById<CheckBox>(R.id.terms_of_service_required).setOnCheckedChangeListener { _, _ ->
            validateFormAndUpdateButton(false)
        }
        // For the password the inner editText is registered, because that view is the one that
        // takes focus. Positions are computed now and again on every later layout.
        val scrollJiggler = ScrollJiggler(requireView().findViewById<ScrollView>(R.id.scroll))
        scrollJiggler.addView(requireView().findViewById<EditText>(R.id.first_name))
        scrollJiggler.addView(requireView().findViewById<EditText>(R.id.last_name))
        scrollJiggler.addView(requireView().findViewById<EditText>(R.id.email))
        scrollJiggler.addView(requireView().findViewById<PasswordEditText>(R.id.password_edit_text).editText)
        scrollJiggler.addView(requireView().findViewById<EditText>(R.id.zip_code))
        scrollJiggler.calculatePositions()
        this.scrollJiggler = scrollJiggler
    }

    /**
     * The spinner stays hidden until choices arrive. On error only the progress bar is hidden, so
     * the referral field never appears. The subscription is disposed with compositeDisposable.
     */
    private fun setupReferrals() {
        requireView().findViewById<ProgressBar>(R.id.referral_progress_bar).visibility = View.VISIBLE
        authPresenter.referralSourceChoices
            .observeOn(schedulers.mainThread())
            .subscribe(Consumer<List<KeyValuePair<String>>> { choices ->
                requireView().findViewById<ProgressBar>(R.id.referral_progress_bar).visibility = View.GONE
                setupReferralsField(choices)
            }, Consumer<Throwable> {
                requireView().findViewById<ProgressBar>(R.id.referral_progress_bar).visibility = View.GONE
            })
            .disposeBy(compositeDisposable)
    }

    private fun setupReferralsField(choices: List<KeyValuePair<String>>) {
        // Shown only once choices exist; position 0 is a placeholder with a null key, which
        // referralSource reports as null.
        requireView().findViewById<Spinner>(R.id.referral).visibility = View.VISIBLE
        // Spinner has no hint, so a placeholder item at position 0 is shown in hint style
        val items = choices.toMutableList()
        items.add(0, KeyValuePair(null, getString(R.string.form_referral)))
        requireView().findViewById<Spinner>(R.id.referral).adapter = object : BaseAdapter() {
            override fun getCount() = items.size
            override fun getItem(position: Int): Any = items[position]
            override fun getItemId(position: Int): Long = 0

            // In the closed spinner the placeholder is drawn in hint style and real choices in
            // normal style.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): AppCompatTextView {
                return getView(parent.context, position, convertView, hint = position == 0)
            }

            // In the open list the placeholder shows the "none" label instead of the prompt, and
            // every row gets twelve_dp padding. Single-line is turned off again in a posted call,
            // which runs after the current pass.
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = getView(parent.context, position, convertView, false)
                if (position == 0) {
                    view.setText(R.string.form_referral_none)
                }
                val padding = resources.getDimensionPixelSize(R.dimen.twelve_dp)
                view.setPadding(padding, padding, padding, padding)
                view.post { view.setSingleLine(false) }
                return view
            }

            // Reuses convertView when given. The whole item is stored as the tag, and both
            // referralSource and the selection listener read it back from there.
            fun getView(context: Context, position: Int, convertView: View?, hint: Boolean): AppCompatTextView {
                val view = convertView as AppCompatTextView? ?: AppCompatTextView(context).apply {
                    setSingleLine(false)
                }
                view.setTextAppearance(context, if (hint) R.style.Medium_Hint else R.style.Medium)
                val item = items[position]
                view.text = item.value
                view.setTag(R.id.referral_key_view, item)
                return view
            }
        }
        // Visibility is changed only when it differs, so focus moves to the "other" field only at
        // the moment it first appears.
        requireView().findViewById<Spinner>(R.id.referral).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                view ?: return
                val item = view.getTag(R.id.referral_key_view) as? KeyValuePair<String>
                val other = item != null && "other" == item.key
                val visibility = if (other) View.VISIBLE else View.GONE
                if (requireView().findViewById<EditText>(R.id.referral_other).visibility != visibility) {
                    requireView().findViewById<EditText>(R.id.referral_other).visibility = visibility
                    if (other) {
                        requireView().findViewById<EditText>(R.id.referral_other).requestFocus()
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                requireView().findViewById<EditText>(R.id.referral_other).visibility = View.GONE
            }
        }
    }

    /**
     * The link colour depends on the branding experiment result, with blue for "variant" and green
     * otherwise.
     */
    private fun setupTOS() {
        if ("variant" == experimentClient.checkAndReport(Experiment.Definition.ANDROID_BRANDING) ) {
            requireView().findViewById<TextView>(R.id.terms_of_service).setLinkTextColor(ContextCompat.getColor(requireContext(), R.color.blue_600))
        } else {
            requireView().findViewById<TextView>(R.id.terms_of_service).setLinkTextColor(ContextCompat.getColor(requireContext(), R.color.green_600))
        }
        // Add an email opt out and contact line for users in Canada
        val postalUriString: String = try {
            val tosDialogTitle = getString(R.string.tos_dialog_title)
            // The "\\n" pattern matches newline characters, which are replaced with the system
            // line separator before URL-encoding. If encoding fails, the postal link target falls
            // back to an empty string.
            val tosDialogText = getString(R.string.tos_dialog_text).replace("\\n".toRegex(), System.getProperty("line.separator"))
            "dialog://?title=" + URLEncoder.encode(tosDialogTitle, "UTF-8") + "&text=" + URLEncoder.encode(tosDialogText, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            ""
        }

        // Left empty until the base URLs arrive. Each link URL is looked up by the enum constant's
        // name and is null when missing.
        requireView().findViewById<TextView>(R.id.canada_links).text = ""
        compositeDisposable.add(baseUrlsClient.getBaseUrls()
                .observeOn(schedulers.mainThread())
                .subscribe(Consumer<BaseUrl> {
                    val optOutWebUrl = it.constants[BaseUrl.Constants.EMAIL_OPT_OUT_WEB_URL.name] as String?
                    val contactRoverWebUrl = it.constants[BaseUrl.Constants.CONTACT_ROVER_WEB_URL.name] as String?
                    requireView().findViewById<TextView>(R.id.canada_links).text =
                        Html.fromHtml(
                            getString(
                                R.string.canada_links,
                                getString(R.string.email_opt_out, optOutWebUrl),
                                getString(R.string.contact_rover, contactRoverWebUrl),
                                getString(R.string.postal_address, postalUriString)
                            )
                        )
                }))

        // Hidden here; updateCountryConfigurationFields decides later whether these links show.
        requireView().findViewById<TextView>(R.id.canada_links).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.canada_links).movementMethod = makeInAppBrowserLinkMovementMethod()
    }

    /**
     * With no configuration, every country-dependent row and the selector itself are hidden, and
     * only the plain terms text stays visible.
     */
    private fun updateCountryConfigurationFields(countryConfiguration: CountryConfiguration?) {
        if (countryConfiguration == null) {
            requireView().findViewById<CardView>(R.id.email_and_tos_card).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.email_opt_in_line).visibility = View.GONE
            termsOfServiceRequiredLine.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.canada_links).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.terms_of_service).visibility = View.VISIBLE
            requireView().findViewById<SignUpCountrySelector>(R.id.country_selector).visibility = View.GONE
            return
        }

        val agreeToTosRequired = countryConfiguration.agreeToTosRequired
        val optInMarketingEmailsRequired = countryConfiguration.optInMarketingEmailsRequired
        // The required-terms row and the plain terms text are mutually exclusive. The Canada-style
        // links show only when opt-in is required and terms agreement is not. Example:
        // agreeToTosRequired false and opt-in true shows the card, the opt-in row, the plain terms
        // text and the links.
        val showCanadaLinks = !agreeToTosRequired && optInMarketingEmailsRequired

        requireView().findViewById<CardView>(R.id.email_and_tos_card).visibility = if (agreeToTosRequired || optInMarketingEmailsRequired) View.VISIBLE else View.GONE
        termsOfServiceRequiredLine.visibility = if (agreeToTosRequired) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.terms_of_service).visibility = if (!agreeToTosRequired) View.VISIBLE else View.GONE
        requireView().findViewById<LinearLayout>(R.id.email_opt_in_line).visibility = if (optInMarketingEmailsRequired) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.canada_links).visibility = if (showCanadaLinks) View.VISIBLE else View.GONE

        // When the configuration has no urls, fixed default terms and privacy URLs are used.
        val termsOfServiceUrl = countryConfiguration.urls?.termsOfServiceUrl ?: "https://www.eltatra.com/tos/"
        val privacyPolicyUrl =  countryConfiguration.urls?.privacyPolicyUrl ?: "https://www.eltatra.com/privacy/"
        // The same parsed text fills both the plain and the required terms views, and each view
        // gets in-app link handling.
        val legalAgreement = Html.fromHtml(getLegalAgreement(countryConfiguration.countryCode, termsOfServiceUrl, privacyPolicyUrl))
        val emailOptIn = getEmailOptIn(countryConfiguration.countryCode)

        requireView().findViewById<TextView>(R.id.email_opt_in_text).text = emailOptIn
        requireView().findViewById<TextView>(R.id.terms_of_service).text = legalAgreement
        requireView().findViewById<TextView>(R.id.terms_of_service).movementMethod = makeInAppBrowserLinkMovementMethod()
        requireView().findViewById<TextView>(R.id.terms_of_service_required_text).text = legalAgreement
        requireView().findViewById<TextView>(R.id.terms_of_service_required_text).movementMethod = makeInAppBrowserLinkMovementMethod()
    }

    /**
     * The submit button is both activated and enabled only while the form is complete. When
     * messages are requested and something is invalid, the scroll view is asked to bring the first
     * invalid view into sight.
     */
    private fun validateFormAndUpdateButton(showValidations: Boolean): Boolean {
        val invalidViews = ArrayList<View>()
        return if (isFormComplete(showValidations, invalidViews)) {
            requireView().findViewById<Button>(R.id.submit).isActivated = true
            requireView().findViewById<Button>(R.id.submit).isEnabled = true
            true
        } else {
            requireView().findViewById<Button>(R.id.submit).isActivated = false
            requireView().findViewById<Button>(R.id.submit).isEnabled = false
            if (showValidations && invalidViews.size > 0) {
                val scrollView = requireView().findViewById<ScrollView>(R.id.scroll)
                scrollView.requestChildFocus(scrollView.getChildAt(0), invalidViews[0])
            }
            false
        }
    }

    /**
     * Uses the non-short-circuit and, so every check runs even after one fails; this way all
     * messages appear and every invalid view is collected, in field order. Requirements: both
     * names at least 2 characters, password at least 8, a postal code valid for the selected
     * country, a matching email, and the terms checkbox when required.
     */
    override fun isFormComplete(showValidations: Boolean, invalidViews: MutableList<out View>): Boolean {
        val validator = ValidationForm.Validator.create(showValidations, invalidViews)

        var complete = true
        complete = complete and validator.minLength(
                2,
                requireView().findViewById<EditText>(R.id.first_name),
                requireView().findViewById<TextView>(R.id.first_name_validation),
                R.string.name_two_or_more_letters
        )
        complete = complete and validator.minLength(
                2,
                requireView().findViewById<EditText>(R.id.last_name),
                requireView().findViewById<TextView>(R.id.last_name_validation),
                R.string.name_two_or_more_letters
        )
        complete = complete and validator.minLength(
                8,
                requireView().findViewById<PasswordEditText>(R.id.password_edit_text).editText,
                requireView().findViewById<TextView>(R.id.password_validation),
                null
        )
        val countryConfig = config.countryConfig
        complete = complete and validator.custom(
            requireView().findViewById<EditText>(R.id.zip_code),
            requireView().findViewById<TextView>(R.id.zip_code_validation),
            R.string.wrong_postcode_for_country,
            object : ValidationForm.Validator.Custom() { override fun isValid() =
                countryConfig.isPostalCodeValidForCountryConfiguration(
                    requireView().findViewById<EditText>(R.id.zip_code).text.toString().trim { it <= ' ' }.uppercase(),
                    requireView().findViewById<SignUpCountrySelector>(R.id.country_selector).selectedCountry
                )
            }
        )
        complete = complete and validator.custom(
            requireView().findViewById<EditText>(R.id.email),
            requireView().findViewById<TextView>(R.id.email_validation), null,
            object : ValidationForm.Validator.Custom() { override fun isValid() =
                Patterns.EMAIL_ADDRESS.matcher(requireView().findViewById<EditText>(R.id.email).text).matches()
            }
        )
        complete = complete and validator.custom(
                requireView().findViewById<CheckBox>(R.id.terms_of_service_required),
                requireView().findViewById<TextView>(R.id.terms_of_service_validation),
                R.string.required,
                object : ValidationForm.Validator.Custom() { override fun isValid() = validateTos(termsOfServiceRequiredLine) }
        )

        return complete
    }

    /**
     * Returns true whenever the required-terms row is not visible, so the checkbox matters only
     * for countries that show that row.
     */
    private fun validateTos(required: View): Boolean {
        return required.visibility != View.VISIBLE || requireView().findViewById<CheckBox>(R.id.terms_of_service_required).isChecked
    }

    /**
     * The branding experiment picks between two layouts, and both are wrapped by addActionBar.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View
        if ("variant" == experimentClient.checkAndReport(Experiment.Definition.ANDROID_BRANDING)) {
            view = inflater.inflate(R.layout.fragment_sign_up_v2, container, false)
            return addActionBar(view)
        } else {
            view = inflater.inflate(R.layout.fragment_sign_up, container, false)
            return addActionBar(view)
        }

    }

    /**
     * Rechecks silently so the button matches any field text restored while the fragment was away.
     */
    override fun onResume() {
        super.onResume()
        validateFormAndUpdateButton(false)
    }

    /**
     * The cached row must be set before setupForm and the country selector, because validation and
     * the country updates read it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        termsOfServiceRequiredLine = view.findViewById(R.id.terms_of_service_required_line)
        setupForm()
        setupTOS()
        addQuickLoginButtons()
        setupButtons()
        setupReferrals()
        setupCountrySelector()
        toolbar?.setTitle(R.string.sign_up)
    }

    override fun updateAnalyticsValues() {
        screenName = "signup"
        pageCategory = "unauthenticated"
    }

    companion object {
        /**
         * Copies the given bundle rather than using it directly; a null args leaves arguments
         * unset.
         */
        fun newInstance(args: Bundle?): SignupFragment {
            val fragment = SignupFragment()
            args?.let { fragment.arguments = Bundle(it) }
            return fragment
        }
    }
}
