/*
 * Builds a one-line referral banner whose visibility and click target come from marketing-banner
 * experiments and the user's role. The init block inflates the layout, then injects the
 * dependencies, because the experiment client and config are used right after. It reports both
 * experiments and picks the role's experiment and group. It then either fills the label and button
 * or hides the view. The click listener chooses between the native share screen and a deep link.
 */
package com.eltatra.android.ui.referrals

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import com.eltatra.android.R
import com.eltatra.android.RoverApplication
import com.eltatra.android.config.Config
import com.eltatra.android.deeplink.DeepLinkLauncher
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.api.models.CountryConfiguration
import com.eltatra.api.models.Experiment
import javax.inject.Inject

/**
 * Single-line referral banner. Depending on the user's experiment group, a click opens the
 * native share screen or launches the experiment's referral deep link.
 */
class SimpleReferralView(context: Context) : ConstraintLayout(context) {
    /**
     * These are set by the inject call in init and must not be read before it.
     */
    @Inject lateinit var config: Config
    @Inject lateinit var countryConfiguration: CountryConfiguration
    @Inject lateinit var experimentClient: ExperimentClient
    @Inject lateinit var deepLinkLauncher: DeepLinkLauncher

    init {
        LayoutInflater.from(context).inflate(R.layout.simple_referral_view, this, true)
        RoverApplication.component(context).inject(this)

        val apiKey = RoverApplication.component(context).data().apiKey
        // A missing API key is treated as a non-sitter here, but the banner is hidden later
        // anyway.
        val isSitter = apiKey?.is_active_service_provider ?: false

        var useNativeReferralScreens = false
        val group: String

        // Both experiments are reported for every user, whatever their role.
        experimentClient.report(Experiment.Definition.REQUESTER_MARKETING_BANNER_BEHAVIOR)
        experimentClient.report(Experiment.Definition.PROVIDER_MARKETING_BANNER_BEHAVIOR)

        // Sitters never use the native screen, so their banner can only act through a deep link.
        // Owners in the "ambassador" group use the native screen.
        val experiment = if (isSitter) {
            useNativeReferralScreens = false
            group = "empm"
            Experiment.Definition.PROVIDER_MARKETING_BANNER_BEHAVIOR
        } else {
            group = "ambassador"
            useNativeReferralScreens = config.isInGroup(
                    Experiment.Definition.REQUESTER_MARKETING_BANNER_BEHAVIOR, group)
            Experiment.Definition.REQUESTER_MARKETING_BANNER_BEHAVIOR
        }

        // The action is read only when the user is in the chosen group; a missing key yields null.
        val action = if (config.isInGroup(experiment, group)) {
            config.getExperiment(experiment).data["referral_action"] as String?
        } else null

        // The banner shows only with an API key and a usable route, either the native screen or a
        // deep link.
        if (apiKey != null && (useNativeReferralScreens || action != null)) {
            if (isSitter) {
                findViewById<TextView>(R.id.label).setText(R.string.looking_for_more_clients)
                findViewById<TextView>(R.id.button).setText(R.string.share_sitter_toolbar_title)
            } else {
                findViewById<TextView>(R.id.label).text = String.format(
                        context.getResources().getString(R.string.want_20_towards_next_stay),
                        countryConfiguration.ambassadorOwnerToOwnerReward)
                findViewById<TextView>(R.id.button).setText(R.string.share_owner_toolbar_title_long)
            }

        } else {
            visibility = View.GONE
        }

        // The native screen takes priority over the deep link. The listener is set even when the
        // view is hidden.
        setOnClickListener {
            if (useNativeReferralScreens) {
                context.startActivity(Intent(context, ShareReferralLinkActivity::class.java))
            } else if (action != null) {
                deepLinkLauncher.launch(getContext(), action)
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getlabelText(): String {
        return findViewById<TextView>(R.id.label).text.toString()
    }
}
