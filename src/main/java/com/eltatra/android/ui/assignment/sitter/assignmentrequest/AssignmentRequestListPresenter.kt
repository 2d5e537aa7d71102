/*
 * Turns the sitter's available assignment requests into display rows and routes the actions taken
 * on them. loadInquiries pulls items through AssignmentRequestRepository, keeps only
 * assignment_unit and inquiry content, and builds one AvailableInquiryPresentation per item, using
 * getTitle and getGroomingMarketName for the title text. fetchInterval supplies polling ticks at
 * the repository's refresh interval. getLastUpdate reads the timestamp the repository records on
 * each successful fetch, so it shows nothing until a load has succeeded. The remaining methods
 * load or save availability settings, pick the settings card state, and open the confirmation
 * screen or the web settings page.
 */
package com.eltatra.android.ui.assignment.sitter.assignmentrequest

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.google.common.base.Joiner
import com.eltatra.android.R
import com.eltatra.android.RoverData
import com.eltatra.android.api.ServiceTypeFromSlug
import com.eltatra.android.api.ServiceTypeSlug
import com.eltatra.android.assignment.confirmation.AssignmentConfirmationActivity
import com.eltatra.android.config.Config
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.navigation.RxActivityNavigation
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.ui.assignment.settings.AssignmentSettingsManager
import com.eltatra.android.ui.assignment.sitter.SettingsState
import com.eltatra.android.ui.pet.PetHelper
import com.eltatra.android.ui.web.WebViewLauncher
import com.eltatra.android.utils.RoverImageUtils
import com.eltatra.android.utils.date.DisplayFormat
import com.eltatra.android.utils.date.UIDates
import com.eltatra.android.utils.inject.UseAppContext
import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.api.NetworkEnvironment
import com.eltatra.api.dates.LongDate
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.AssignmentSettings
import com.eltatra.api.models.CountryConfiguration
import com.eltatra.api.models.Experiment
import com.eltatra.api.models.Inquiry
import com.eltatra.api.models.ServiceFilter
import com.eltatra.api.models.WeightUnit
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider

class AssignmentRequestListPresenter @Inject constructor(
        private val roverData: RoverData,
        private val assignmentSettingsManager: AssignmentSettingsManager,
        private val networkEnvironment: NetworkEnvironment,
        private val uiDates: UIDates,
        private val experimentClient: ExperimentClient,
        private val schedulers: RoverSchedulers,
        private val apiKey: Provider<ApiKey>,
        private val config: Config,
        private val countryConfiguration: Provider<CountryConfiguration>,
        private val repository: AssignmentRequestRepository,
        private val rxActivityNavigation: RxActivityNavigation,
        @UseAppContext private val context: Context) {

    /**
     * Shows at most one fraction digit in the default locale's style, so a distance of 2.46
     * formats as "2.5" and 3.0 formats as "3".
     */
    private val distanceFormatter = DecimalFormat.getNumberInstance().apply { maximumFractionDigits = 1 }

    /**
     * Only the availability flag and the settings' current address are handed to the manager;
     * other fields of assignmentSettings are not passed on.
     */
    fun assignmentSettingsAvailability(availability: Boolean, assignmentSettings: AssignmentSettings)
            = assignmentSettingsManager.saveSettings(availability, assignmentSettings.currentAddress)

    /**
     * The first tick fires at once because the initial delay is 0, and later ticks come every
     * refreshInterval milliseconds on the io scheduler. The period is read when this method is
     * called, so a later change to refreshInterval only affects streams created after it.
     */
    fun fetchInterval() = Observable.interval(0, repository.refreshInterval, TimeUnit.MILLISECONDS, schedulers.io())

    /**
     * Returns an empty string until a fetch has succeeded, because the repository only sets the
     * timestamp on success.
     */
    fun getLastUpdate() =
            repository.availableItemLastUpdate?.let { uiDates.format(LongDate.fromEpoch(it), DisplayFormat.Time) }
                    ?: ""

    fun loadAssignmentSettings(): Single<AssignmentSettings> = assignmentSettingsManager.loadSettings()

    /**
     * Items of any other contentType are dropped, and the remaining items keep their server order.
     */
    fun loadInquiries(): Single<List<AvailableInquiryPresentation>> =
            repository
                    .getAvailableAssignmentItems()
                    .map { availableAssignments ->
                        availableAssignments
                                .filter { it.contentType == "assignment_unit" || it.contentType == "inquiry" }
                                .map {
                                    val item = it.content
                                    val isGroomingItem = ServiceTypeFromSlug.getServiceTypeSlug(item) == ServiceTypeSlug.ASSIGNMENT_GROOMING
                                    // An item is declinable only when the feature flag is on and
                                    // the item is exclusive; with the flag off, every row is
                                    // non-declinable.
                                    val isDeclinable = if (config.isEnabled(FeatureFlag.DECLINE_EXCLUSIVE_REQUESTS)) it.content.isExclusive else false

                                    // May be null, and is passed on unchanged to the presentation.
                                    val timeFrameResOrNull = RoverImageUtils.toIconResource(item.timeFrame)

                                    val serviceTypeIconRes =
                                            if (isGroomingItem) {
                                                // Grooming icons depend on the market offering slug,
                                                // and an unrecognised slug gets the UNKNOWN icon
                                                // rather than the generic grooming one.
                                                when (item.marketOfferingSlug) {
                                                    "clean-only" -> R.drawable.ic_clean
                                                    "haircut-and-clean" -> R.drawable.ic_grooming
                                                    else -> ServiceTypeSlug.UNKNOWN.icon
                                                }
                                            } else {
                                                ServiceTypeFromSlug.getServiceTypeSlug(item).icon
                                            }

                                    // Arguments are positional, so their order must match the
                                    // AvailableInquiryPresentation constructor. When pets is null,
                                    // both the icon list and the pet summary list are empty.
                                    AvailableInquiryPresentation(
                                            isDeclinable,
                                            getTitle(item),
                                            PetHelper.petNames(it.content.pets),
                                            (it.content.pets?.map { it.icon } ?: emptyList()),
                                            serviceTypeIconRes,
                                            timeFrameResOrNull,
                                            item,
                                            (it.content.pets?.map {
                                                // Builds one summary line per pet from its name, its
                                                // breed names and its weight in the country's unit.
                                                // An empty breed string becomes null through takeIf,
                                                // and skipNulls then drops it, so no double
                                                // separator appears.
                                                Joiner
                                                        // Should never be null, but safely handle if it is.
                                                        .on(context.getString(R.string.dot_separator_with_spaces))
                                                        .skipNulls()
                                                        .join(
                                                                it.name,
                                                                PetHelper.breedNames(it.breeds_detail).takeIf { it.isNotEmpty() },
                                                                String.format(
                                                                        context.getString(if (countryConfiguration.get().weightUnit == WeightUnit.KILOGRAMS) R.string.kg else R.string.lbs),
                                                                        it.weight.get(countryConfiguration.get().weightUnit))
                                                        )
                                            } ?: emptyList()),
                                            config.isEnabled(FeatureFlag.ROLLOUT_GROOMING_OWNER_FLEXIBILITY)
                                    )
                                }
                    }

    /**
     * The title holds the neighborhood and the distance text, and listOfNotNull omits the
     * neighborhood when it is null.
     */
    private fun getTitle(item: Inquiry): String {
        val separator = context.getString(R.string.dot_separator_with_spaces)
        val isGroomingItem = ServiceTypeFromSlug.getServiceTypeSlug(item) == ServiceTypeSlug.ASSIGNMENT_GROOMING
        // The item converts its distance into the country's measurement unit and returns the unit
        // and the value as a pair.
        val (measurementUnit, distance) = item.getCountryConsciousDistance(countryConfiguration.get())

        val titleList = listOfNotNull(
                item.neighborhood,
                context.getString(
                        R.string.distance_away,
                        distanceFormatter.format(distance).toString(),
                        measurementUnit))

        val completeTitleList = if (isGroomingItem) {
            // For grooming, the market name goes first and the rest is reversed, so [neighborhood,
            // distance] becomes [market name, distance, neighborhood].
            listOf(getGroomingMarketName(item)) + titleList.reversed()
        } else {
            titleList
        }

        return completeTitleList.joinToString(separator)
    }

    /**
     * Maps the offering slug to a display string, and any other slug yields the
     * service_unknown_empty string.
     */
    private fun getGroomingMarketName(groom: Inquiry): String {
        return when (groom.marketOfferingSlug) {
            "clean-only" -> R.string.service_grooming_clean_only
            "haircut-and-clean" -> R.string.service_grooming_haircut_clean
            else -> R.string.service_unknown_empty
        }.let { context.getString(it) }
    }

    /**
     * Two different classes share the name AssignmentConfirmationActivity. Grooming items under
     * the flexibility flag open the newer one, with the serialized inquiry under the "inquiry"
     * key. All other items open the sitter one, with the inquiry url as intent data.
     */
    fun onInquirySelected(inquiry: Inquiry): Completable {
        val isGroomingItem = ServiceTypeFromSlug.getServiceTypeSlug(inquiry) == ServiceTypeSlug.ASSIGNMENT_GROOMING
        return if (config.isEnabled(FeatureFlag.ROLLOUT_GROOMING_OWNER_FLEXIBILITY)
                && isGroomingItem) {
            rxActivityNavigation.startScreen(AssignmentConfirmationActivity::class.java,
                    intentExtras = Bundle().apply { putSerializable("inquiry", inquiry) })
        } else rxActivityNavigation.startScreen(com.eltatra.android.ui.assignment.sitter.AssignmentConfirmationActivity::class.java, data = Uri.parse(inquiry.url))
    }

    fun settingsCardState(assignmentSettings: AssignmentSettings, callback: (SettingsState, Boolean) -> Unit) {
        // The nullable availability flag maps to three states, and null means the sitter has not
        // confirmed either way.
        val state = assignmentSettings.isConfirmedAvailable.let { yes ->
            when (yes) {
                true -> SettingsState.CONFIRMED
                false -> SettingsState.UNAVAILABLE
                null -> SettingsState.UNKNOWN
            }
        }

        // The experiment group is always checked, whether or not the sitter offers these services.
        val showFreshAssignmentSettings = (roverData.self?.getServices(ServiceFilter.APPROVED)?.any {
            // This is true when the sitter's approved services include dog walking or drop-in; a
            // null self or null service list counts as false.
            it.urlSlug == ServiceTypeSlug.ASSIGNMENT_DOG_WALKING.slug || it.urlSlug == ServiceTypeSlug.ASSIGNMENT_DROP_IN.slug
        } ?: false) and
                config.isInGroup(Experiment.Definition.ASSIGNMENT_SETTINGS_API, "variant")
        // The callback runs synchronously, before the experiment exposure is reported.
        callback.invoke(state, showFreshAssignmentSettings)

        // Exposure is reported on every call, whatever state or card result was chosen.
        experimentClient.report(Experiment.Definition.ASSIGNMENT_SETTINGS_API)
    }

    fun showWebViewLauncher(activity: Activity) {
        // Does nothing when self, its urls or the settings url is null.
        roverData.self?.urls?.web_assignment_settings?.let {
            WebViewLauncher(activity, apiKey, config).showRoverWebsite(it)
        }
    }
}
