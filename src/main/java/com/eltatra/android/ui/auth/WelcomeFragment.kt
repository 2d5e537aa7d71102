/*
 * Shows the welcome screen of the sign-in flow and sends the user to sign-up, login or the service
 * search. onCreateView picks one of two layouts from the ANDROID_BRANDING experiment.
 * onViewCreated then sizes the views, wires the buttons and checks the network. onResume may
 * reveal a promo coupon. Boolean arguments choose between a sign-up prompt mode and the default
 * mode, and navigation goes through authSwitcher, which passes along the fragment's arguments
 * where needed.
 */
package com.eltatra.android.ui.auth

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.eltatra.android.R
import com.eltatra.android.kibble.button.DefaultSize
import com.eltatra.android.kibble.button.SmallSize
import com.eltatra.android.logging.SearchFunnelLogger
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.tracking.Trackers
import com.eltatra.android.ui.serviceselection.AskForZipActivity
import com.eltatra.android.utils.NetworkConnection
import com.eltatra.api.models.Experiment
import kotlinx.android.synthetic.main.fragment_welcome.*
import com.eltatra.android.ui.DensityUtils
import javax.inject.Inject

class WelcomeFragment : BaseAuthFragment() {

    @Inject
    lateinit var networkConnection: NetworkConnection

    /**
     * The coupon is reset to transparent and 100px below its place, then after a 500ms delay it
     * slides up and fades in over 1000ms. Because the reset happens first, the animation replays
     * in full on each onResume that shows the promo.
     */
    private fun animatePromo() {
        coupon.visibility = View.VISIBLE
        coupon.alpha = 0f
        coupon.translationY = 100f
        coupon.animate()
                .setStartDelay(500)
                .setDuration(1000)
                .translationY(0f)
                .alpha(1f)
    }

    /**
     * Adjusts views by raw pixel width. A width of 500 or less gets a 200x80px logo and 12sp text,
     * exactly 720 gets a 380px-wide logo and 18sp text, and every other width is left unchanged.
     */
    private fun fix720ScreenDevices() {
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels

        if (screenWidth <= 500) {
            logo.layoutParams.width = 200
            logo.layoutParams.height = 80
            subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
            // applyDimension turns 18dp into pixels for the current density, and that value is
            // used as extra line spacing.
            subtitle.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18.0f, resources.displayMetrics), 0f)
            terms_of_service.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18.0f, resources.displayMetrics), 0f)
            subtitle.setPadding(0, 0, 0, 0)
            center_container.layoutParams.height = DensityUtils.dpToPx(context, 170)
        } else if (screenWidth == 720) {
            logo.layoutParams.width = 380
            subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f)
            subtitle.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22.0f, resources.displayMetrics), 0f)
            subtitle.setPadding(0, 0, 0, 0)
            center_container.layoutParams.height = DensityUtils.dpToPx(context, 150)
        }
    }

    private fun setupSignInUi() {
        // In the "variant" branch, sizing uses width in dp rather than pixels. For example, 360dp
        // is below 380 and gets small buttons and Heading300, while 411dp gets default buttons and
        // a 0.75 line-spacing multiplier.
        if (resources.configuration != null &&
                experimentClient.checkAndReport(Experiment.Definition.ANDROID_BRANDING) == "variant") {
            //      Different layout for smaller devices
            val shortLengthSmallerThanN9Plus = 380
            val deviceSizeDp = resources.configuration.screenWidthDp

            if (primaryButton != null) {
                if (secondaryButton != null && subtitle != null) {
                    if (deviceSizeDp < shortLengthSmallerThanN9Plus) {
                        subtitle.setTextAppearance(context, R.style.Heading300)
                        primaryButton.setButtonSize(SmallSize)
                        secondaryButton.setButtonSize(SmallSize)
                    } else {
                        subtitle.setLineSpacing(0f, 0.75f)
                        primaryButton.setButtonSize(DefaultSize)
                        secondaryButton.setButtonSize(DefaultSize)
                    }
                }
            }
        } else {
            fix720ScreenDevices()
        }

        (arguments?.getBoolean(EXTRA_SIGN_UP_PROMPT) ?: false).let {
            // This is true only if arguments exist and hold EXTRA_SIGN_UP_PROMPT set to true. Null
            // arguments fall back to the default mode.
            if (it) {
                subtitle.setText(R.string.logged_out_subtitle)
                primaryButton.setText(R.string.create_account)
                primaryButton.setOnClickListener {
                    AnalyticEvent(AnalyticEvent.Type.AccountSignUpDeferredSignUp).send()
                    // Here `it` is the clicked view, which shadows the outer boolean. The
                    // fragment's arguments are passed on to sign-up.
                    showSignUp(it, arguments)
                }
                // The experiment is checked again here, so only the non-variant layout loses the
                // secondary button's background.
                if (experimentClient.checkAndReport(Experiment.Definition.ANDROID_BRANDING) != "variant") {
                    secondaryButton.background = null
                }
                secondaryButton.setText(R.string.go_back)
                secondaryButton.setOnClickListener { authSwitcher?.onSignUpPromptBack() }
            } else {
                // In the default mode the primary button opens the zip-code screen directly, and
                // the secondary button opens sign-up with no arguments.
                primaryButton.setOnClickListener {
                    AnalyticEvent(AnalyticEvent.Type.AccountSignUpSkipToServices).send()
                    SearchFunnelLogger.findPetCareClicked()
                    val intent = Intent(activity, AskForZipActivity::class.java)
                    startActivity(intent)
                }
                secondaryButton.setOnClickListener { showSignUp(it, null) }
            }
        }

        // let runs only when the view reference is non-null.
        loginOptions?.let { it.visibility = View.GONE }

        sign_in.setOnClickListener {
            AnalyticEvent(AnalyticEvent.Type.AccountSignUpDeferredSignIn).send()
            showLogin(it, arguments)
        }
    }

    /**
     * The click is recorded by view id first. If authSwitcher is null, only the click is recorded
     * and no navigation happens.
     */
    private fun showLogin(view: View, args: Bundle?) {
        AnalyticEvent.sendClick(view.id)
        authSwitcher?.showLogin(args)
    }

    private fun showSignUp(view: View, args: Bundle?) {
        AnalyticEvent.sendClick(view.id)
        authSwitcher?.showSignup(args)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only the exact string "variant" selects the v2 layout. Any other result falls back to
        // the original layout.
        return when (experimentClient.checkAndReport(Experiment.Definition.ANDROID_BRANDING)) {
            "variant" -> inflater.inflate(R.layout.fragment_welcome_v2, container, false)
            else -> inflater.inflate(R.layout.fragment_welcome, container, false)
        }
    }

    override fun onResume() {
        super.onResume()
        val marketingAnalytics = Trackers.get().marketingAnalytics
        val promoCode = marketingAnalytics["promo_code"]
        val promoTitle = marketingAnalytics["promo_title"]
        val promoBody = marketingAnalytics["promo_body"]
        // The promo code is not displayed, but it must be non-empty, together with the title and
        // body, before the coupon appears.
        if (!TextUtils.isEmpty(promoCode) && !TextUtils.isEmpty(promoTitle) && !TextUtils.isEmpty(promoBody)) {
            coupon_title.text = promoTitle
            coupon_subtitle.text = promoBody
            animatePromo()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSignInUi()
        // The connectivity check runs after the buttons are wired, so the views are already set up
        // when any dialog appears.
        networkConnection.showDialogIfNotConnected(activity, false)
    }

    override fun updateAnalyticsValues() {
        screenName = "root-screen"
        pageCategory = "unauthenticated"
    }

    companion object
    {
        const val EXTRA_SIGN_UP_PROMPT: String = "extraSignUpPrompt"

        // Bundle(args) gives the fragment its own copy, so later changes to the caller's bundle do
        // not alter its arguments. Null args leave arguments unset, which setupSignInUi treats as
        // the default mode.
        fun newInstance(args: Bundle?): WelcomeFragment {
            val fragment = WelcomeFragment()
            args?.let {
                fragment.arguments = Bundle(args)
            }
            return fragment
        }
    }
}
