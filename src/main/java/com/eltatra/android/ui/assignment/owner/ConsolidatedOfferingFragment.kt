/*
 * Shows a screen where an owner picks when a service is needed (today, later or recurring) and,
 * unless today is picked, whether to be assigned a provider or to browse. Selections in the time
 * group show or hide the preference card and toggle the next button's activated state. The next
 * button then opens the assignment offering flow, a deep link or pre-search. Logged-out users are
 * sent to sign-up first. The today option is enabled or disabled from the market's hours,
 * evaluated in the market's timezone, both when the view is created and on every resume. Default
 * selections passed as arguments are applied only after all listeners are attached.
 */
package com.eltatra.android.ui.assignment.owner

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.snackbar.Snackbar
import com.eltatra.android.R
import com.eltatra.android.arg
import com.eltatra.android.api.serviceTypeFromSlug
import com.eltatra.android.deeplink.DeepLinkLauncher
import com.eltatra.android.search.presearch.PreSearchActivity
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.ui.app.RoverFragment
import com.eltatra.android.ui.auth.AuthenticationActivity
import com.eltatra.api.dates.SimpleTime
import com.eltatra.api.models.AssignmentConfig
import com.eltatra.api.models.Inquiry
import com.eltatra.api.models.Inquiry.TimeFrame
import com.eltatra.api.models.Service

import java.util.Calendar
import java.util.TimeZone

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_consolidated_offering.*

class ConsolidatedOfferingFragment : RoverFragment() {

    @Inject
    lateinit var analytics: ConsolidatedOfferingAnalytics
    @Inject
    lateinit var deepLinkLauncher: DeepLinkLauncher
    @Inject
    lateinit var experimentClient: ExperimentClient

    // browseService drives the title, the analytics and the browse route. assignService picks the
    // assignment config and the service sent to the assignment flow. The two defaults are null
    // unless newInstance was given them.
    private val browseService: Service.Type by arg(KEY_SERVICE_TYPE)
    private val assignService: Service.Type by arg(KEY_ASSIGNMENT_SERVICE_TYPE)
    private val defaultTimeFrame: Inquiry.TimeFrame? by arg(KEY_DEFAULT_TIME)
    private val defaultPreference: ConsolidatedPreference? by arg(KEY_DEFAULT_PREFERENCE)

    // Builds the snackbar text shown when a disabled today option is tapped. The short name uses
    // quantity 2 to get the plural form, and both times come from the config for assignService.
    private fun getMarketHourText(assignmentConfig: AssignmentConfig): String {
        val text = serviceTypeFromSlug(assignService.slug).displayableText
        val serviceName = resources.getQuantityString(text.shortName, 2)
        return getString(R.string.services_are_available_from_x_to_y,
                serviceName,
                uiDates.formatSimpleTime(assignmentConfig.startTime),
                uiDates.formatSimpleTime(assignmentConfig.endTime))
    }

    // When the user is logged out, this only launches sign-up. onActivityResult calls this method
    // again on RESULT_OK, so the assignment flow resumes after sign-up. timeFrame is null when no
    // time option is selected, for example when the assignment preference was chosen with no time
    // picked.
    private fun onOptionSelectionNext() {
        if (!roverData.isLoggedIn) {
            activity?.let { startActivityForResult(AuthenticationActivity.signUpPromptIntent(it, true), REQUEST_OPTION_TODAY_NEXT) }
            return
        }

        val timeFrame = when(timeOptionGroup.selected) {
            R.id.optionToday -> TimeFrame.NOW
            R.id.optionLater -> TimeFrame.LATER
            R.id.optionRecurring -> TimeFrame.RECURRING
            else -> null
        }

        val assignIntent = Intent(requireContext(), AssignmentOfferingActivity::class.java).apply {
            putExtra("timeFrame", timeFrame)
            putExtra("selectedToday", timeOptionGroup.selected == R.id.optionToday)
            putExtra("service_type", assignService.slug)
            putExtra("keep_backstack", true)
        }

        // The assignment activity is started only from the callback given to the primer, not
        // directly here.
        showAssignmentOnboardingPrimer(requireContext(), serviceTypeFromSlug(assignService.slug)) {
            startActivity(assignIntent)
        }
    }

    // Compares the current market-local time with the config's start and end, inclusive at both
    // ends. With hours 08:00–20:00, 12:00 gets the today subtitle and is enabled. 21:00 shows the
    // hour range and is disabled. 07:00 shows the range but stays enabled, because it is not yet
    // past the end. The !! throws when assignService has no assignment config.
    private fun updateTodayOption() {
        val assignmentConfig = config.getAssignmentConfig(assignService.slug)

        val current = SimpleTime.from(Calendar.getInstance(TimeZone.getTimeZone(assignmentConfig!!.marketTimezone)))
        if (current.compareTo(assignmentConfig.startTime) >= 0 && current.compareTo(assignmentConfig.endTime) <= 0) {
            optionToday.subtitleText = getString(R.string.consolidated_time_today_subtitle)
            optionToday.isEnabled = true
        } else {
            optionToday.subtitleText = getString(R.string.available_from_x_to_y,
                    uiDates.formatSimpleTime(assignmentConfig.startTime),
                    uiDates.formatSimpleTime(assignmentConfig.endTime))
            optionToday.isEnabled = current.compareTo(assignmentConfig.endTime) <= 0
        }
    }

    // Complete means today is selected or either preference has been chosen. Later or recurring
    // alone is not enough.
    fun isComplete() =
            (timeOptionGroup.selected == R.id.optionToday
                    || preferencesGroup.selected != null)

    // Only the sign-up request started by onOptionSelectionNext is handled. A cancelled sign-up
    // leaves the screen unchanged.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_OPTION_TODAY_NEXT && resultCode == Activity.RESULT_OK) {
            onOptionSelectionNext()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            layoutInflater.inflate(R.layout.fragment_consolidated_offering, container, false)

    // Re-evaluates the today option, because the clock may have crossed the market's start or end
    // while the fragment was paused.
    override fun onResume() {
        super.onResume()
        updateTodayOption()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val service = serviceTypeFromSlug(browseService.slug)

        title.text = getString(service.displayableText.fullName)
        val providerName = resources
                .getQuantityString(service.displayableText.providerStringLowercase, 1)
        subtitle.text = getString(R.string.consolidated_offering_subtitle, providerName)

        val assignmentConfig = config.getAssignmentConfig(assignService.slug)
        updateTodayOption()

        val plural = resources.getQuantityString(service.displayableText.genericName, 2)
        optionRecurring.subtitleText = getString(R.string.consolidated_time_recurring_subtitle, plural)
        // The button uses the activated state, not enabled, so taps still reach the click
        // listener, which shows an error while the choice is incomplete.
        nextButton.isActivated = false

        // Choosing a disabled today option only shows the market-hours snackbar and leaves the
        // card and button as they were. An enabled today hides the preferences and activates next.
        // Any other option shows the preferences and deactivates next only if no preference was
        // chosen yet.
        timeOptionGroup.setOnSelectionChanged { selected ->
            analytics.timeOptionSelected(selected, browseService)
            if (selected == R.id.optionToday) {
                if (!optionToday.isEnabled) {
                    Snackbar.make(optionToday, getMarketHourText(assignmentConfig), Snackbar.LENGTH_SHORT).show()
                } else {
                    preferencesCard.visibility = View.GONE
                    preferencesTitle.visibility = View.GONE
                    nextButton.isActivated = true
                }
            } else {
                preferencesCard.visibility = View.VISIBLE
                preferencesTitle.visibility = View.VISIBLE
                if (preferencesGroup.selected == null) {
                    nextButton.isActivated = false
                }
            }
        }

        // Both preference rows contain views with the same prefTitle and prefSubtitle ids, so each
        // is looked up inside its own row.
        assignmentPreferencesOption.findViewById<TextView>(R.id.prefTitle).text = resources
                .getString(R.string.consolidated_assignment_preference_title, providerName)
        assignmentPreferencesOption.findViewById<TextView>(R.id.prefSubtitle).text = resources
                .getString(R.string.consolidated_assignment_preference_subtitle, providerName)
        browsePreferencesOption.findViewById<TextView>(R.id.prefTitle).text = resources
                .getString(R.string.consolidated_browse_preference_title, providerName)
        browsePreferencesOption.findViewById<TextView>(R.id.prefSubtitle).text = resources
                .getString(R.string.consolidated_browse_preference_subtitle, providerName)

        // The promo label is shown only when the config carries a user promotion.
        promoText.text = assignmentConfig.userPromotion?.text?.promoButtonTitle
        promoText.visibility = if (assignmentConfig.userPromotion == null) View.GONE else View.VISIBLE

        // Any preference choice activates next, whatever the time selection is.
        preferencesGroup.setOnSelectionChanged { selected ->
            analytics.walkerPreferenceSelected(selected, browseService)
            nextButton.isActivated = true
        }

        // Either the assignment preference or today leads to the assignment flow. Otherwise the
        // browse preference uses the service's deep-link action when it has one, and falls back to
        // pre-search.
        nextButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (isComplete()) {
                    analytics.nextButtonClicked(browseService)
                    if (preferencesGroup.selected == R.id.optionAssignmentPreferences || timeOptionGroup.selected == R.id.optionToday) {
                        onOptionSelectionNext()
                    } else if (browseService.hasAction()) {
                        deepLinkLauncher.launch(requireContext(), browseService.action)
                    } else {
                        startActivity(PreSearchActivity.newIntent(requireContext(), browseService))
                    }
                } else {
                    Snackbar.make(nextButton, getString(R.string.consolidated_preferences_error_message), Snackbar.LENGTH_SHORT).show()
                }
            }
        })

        // These selections run after the listeners above are attached, so they go through the same
        // selection handling as user taps.
        defaultTimeFrame?.let {
            when(it) {
                TimeFrame.NOW -> timeOptionGroup.select(R.id.optionToday)
                TimeFrame.LATER -> timeOptionGroup.select(R.id.optionLater)
                TimeFrame.RECURRING -> timeOptionGroup.select(R.id.optionRecurring)
            }
        }
        defaultPreference?.let {
            when(it) {
                ConsolidatedPreference.ASSIGN -> preferencesGroup.select(R.id.optionAssignmentPreferences)
                ConsolidatedPreference.BROWSE -> preferencesGroup.select(R.id.optionBrowsePreferences)
            }
        }
    }

    // Fixed screen and category names reported for this fragment's analytics.
    override fun updateAnalyticsValues() {
        screenName = "assignment-owner-preferences"
        pageCategory = "on-demand"
    }

    companion object {
        private const val KEY_SERVICE_TYPE = "KEY_SERVICE_TYPE"
        private const val KEY_ASSIGNMENT_SERVICE_TYPE = "KEY_ASSIGNMENT_SERVICE_TYPE"
        private const val KEY_DEFAULT_TIME = "KEY_DEFAULT_TIME"
        private const val KEY_DEFAULT_PREFERENCE = "KEY_DEFAULT_PREFERENCE"

        /**
         * Request code that ties the sign-up result back to onOptionSelectionNext.
         */
        private const val REQUEST_OPTION_TODAY_NEXT = 1

        /**
         * Both service types are required. Omitted defaults are stored as null, which the nullable
         * argument delegates read back as no preselection.
         */
        fun newInstance(service: Service.Type,
                        assignmentService: Service.Type,
                        defaultTimeFrame: TimeFrame? = null,
                        defaultPreference: ConsolidatedPreference? = null): ConsolidatedOfferingFragment {
            val bundle = Bundle().apply {
                putSerializable(KEY_SERVICE_TYPE, service)
                putSerializable(KEY_ASSIGNMENT_SERVICE_TYPE, assignmentService)
                putSerializable(KEY_DEFAULT_TIME, defaultTimeFrame)
                putSerializable(KEY_DEFAULT_PREFERENCE, defaultPreference)
            }
            return ConsolidatedOfferingFragment().apply {
                arguments = bundle
            }
        }
    }

}
