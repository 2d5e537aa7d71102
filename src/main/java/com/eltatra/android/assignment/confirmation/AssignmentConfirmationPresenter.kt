/*
 * Builds the parts of an assignment confirmation screen from an Inquiry loaded by id, and handles
 * declining and leaving the screen. Subclasses decide the toolbar, schedule, action button, the
 * full element list and how booking works, while this base class supplies shared element builders
 * and navigation. getInquiry stores the decline URL, book URL and alternative dates in mutable
 * fields when it succeeds, so decline and subclass booking depend on it having completed first. A
 * failed load or a confirmed decline sends the user away through a deep link chosen by a feature
 * flag.
 */
package com.eltatra.android.assignment.confirmation

import android.content.res.Resources
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import com.eltatra.android.R
import com.eltatra.android.ReactNativeActivity
import com.eltatra.android.assignment.confirmation.AssignmentUiElement.ActionButton
import com.eltatra.android.assignment.confirmation.AssignmentUiElement.Item
import com.eltatra.android.assignment.confirmation.AssignmentUiElement.Toolbar
import com.eltatra.android.RoverData
import com.eltatra.android.config.Config
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.deeplink.DeepLinkLauncher
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestRepository
import com.eltatra.android.utils.RoverCurrencyUtils
import com.eltatra.api.dates.LongDate
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.dates.SimpleTimeI
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.Inquiry

import io.reactivex.Completable
import io.reactivex.Single

import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

import javax.inject.Provider

abstract class AssignmentConfirmationPresenter(
    internal val repository: AssignmentRequestRepository,
    private val apiKey: Provider<ApiKey>,
    private val config: Config,
    private val resources: Resources,
    private val deepLinkLauncher: DeepLinkLauncher,
    private val roverData: RoverData,
    private val experimentClient: ExperimentClient,
    private val activity: FragmentActivity,
    private val analytics: AssignmentConfirmationAnalytics,
    private val dialog: DeclineDialog
) {
    /**
     * Empty until getInquiry succeeds, then overwritten with inquiry.url on every successful load.
     */
    protected var bookUrl = ""

    /**
     * Only replaced when the inquiry has a responses URL, so an earlier value survives a load
     * without one.
     */
    private var declineUrl = ""

    /**
     * Flat list of every alternative date paired with each of its times, rebuilt on each
     * successful load.
     */
    protected var alternativeDates = emptyList<Pair<ShortDate, SimpleTimeI>>()

    abstract fun getUiElements(assignmentId: String): Single<List<AssignmentUiElement>>

    abstract fun book() : Completable

    /**
     * Formats the country-specific distance with at most one fraction digit in the default locale,
     * so 3.46 becomes "3.5". The country is looked up from the current API key.
     */
    private fun getDistanceLabel(inquiry: Inquiry): String {
        val numberFormat = DecimalFormat.getNumberInstance().apply { maximumFractionDigits = 1 }
        val country = config.countryConfig.getCountryConfigurationFromApiKey(apiKey.get())
        val (unit, value) = inquiry.getCountryConsciousDistance(country)
        val number = numberFormat.format(value)
        return resources.getString(R.string.distance_from_location, number, unit)
    }

    abstract protected fun createToolbarElement(inquiry: Inquiry): Toolbar

    abstract protected fun createScheduleElement(inquiry: Inquiry): Schedule

    //region HELPERS TO BUILD ALL UI ELEMENTS START HERE
    @Throws(NoSuchFieldException::class)
    protected open fun createMapElement(inquiry: Inquiry): Map {
        val distanceLabel = getDistanceLabel(inquiry)
        // Throws NoSuchFieldException when the inquiry has no requester area. The fourth argument
        // is always null here.
        return Map(
            inquiry.inquiryRequesterArea
                ?: throw NoSuchFieldException("Can't get requester area -- Is inquiry already booked?"),
            inquiry.url_id(),
            distanceLabel,
            null
        )
    }

    protected fun createPetElement(inquiry: Inquiry): Pet {

        // A null pet list counts as empty, so the plural title is chosen for zero pets.
        val pets = inquiry.pets ?: listOf()
        // The info icon is only shown when the inquiry has a first conversation.
        return Pet(
            title = resources.getQuantityString(
                R.plurals.pets_count,
                pets.size,
                pets.size
            ),
            rightIcon = if (inquiry.firstConversation != null) R.drawable.ic_24_info_prime_1 else null,
            pets = pets
        )
    }

    protected fun createPayoutElement(inquiry: Inquiry): Payout? {

        // A provider payout takes precedence and returns at once with its own title and value.
        inquiry.providerPayout?.payout?.let { providerPayout ->
            return Payout(providerPayout.title, providerPayout.value)
        }

        // Otherwise the total payout is formatted in the currency of the standard price. Recurring
        // inquiries get the per-week label.
        inquiry.totalPayout?.let { payout ->

            val labelId = when (inquiry.timeFrame) {
                Inquiry.TimeFrame.RECURRING -> R.string.payout_per_week
                else -> R.string.payout
            }

            return Payout(
                resources.getString(labelId),
                RoverCurrencyUtils.formatCurrency(payout, inquiry.marketOffering.priceInfo.standardPrice.currencyIso)
            )
        }
        // Returns null when neither payout is present.
        return null
    }

    protected abstract fun createActionButtonElement(inquiry: Inquiry): ActionButton

    protected fun createCountdownTimer(inquiry: Inquiry): Countdown? {

        // Both the feature flag and exclusivity are required. Otherwise no countdown is built.
        if (config.isEnabled(FeatureFlag.DECLINE_EXCLUSIVE_REQUESTS) && inquiry.isExclusive) {
            val title = resources.getString(R.string.exclusive_info_card_title)
            val exclusivityObj = inquiry.exclusivity

            // seconds left until the exclusivity expires, plus one
            val expiration = LongDate.elapsed(LongDate.now(), exclusivityObj.expiration, TimeUnit.SECONDS) + 1L
            // A null duration becomes 0. For example, an expiration 90 seconds away gives 91.
            return Countdown(
                duration = exclusivityObj.duration ?: 0L,
                expiration = expiration,
                title = title,
                subtitle = exclusivityObj?.reason ?: ""
            )
        }

        return null
    }

    protected fun createRequesterInfo(inquiry: Inquiry): Item {
        // Always bound to the requester_image view id.
        return RequesterInfo(
            R.id.requester_image,
            name = inquiry.requester.short_name,
            neighborhood = inquiry.neighborhood,
            imageInfoUrl = inquiry.requester.default_image.icon
        )
    }

    protected fun createPetBehaviorElement(inquiry: Inquiry): Item? {
        // Returns null when there is no behavior text, so no card is built for it.
        return inquiry.petBehavior?.let { behavior ->
            Item(R.id.pet_behavior_card, body = behavior)
        }
    }

    protected fun createAdditionalNotes(inquiry: Inquiry): Item? {
        return inquiry.additionalNotes?.let { notes ->
            Item(R.id.additional_notes_card, body = notes)
        }
    }
    //endregion

    protected fun getInquiry(assignmentId: String): Single<Inquiry> {
        // The success step only records fields and passes the inquiry through unchanged. The error
        // step navigates back, and the error still reaches the subscriber.
        return repository.getInquiry(assignmentId)
            .doOnSuccess { inquiry ->
                declineUrl = inquiry.urls.responses ?: declineUrl
                bookUrl = inquiry.url
                // For example, one entry whose date D has times T1 and T2 yields [(D,T1),(D,T2)].
                // An entry with a null dates list adds nothing, and a null date drops all of its
                // times.
                alternativeDates = inquiry.alternativeDates
                    .flatMap { serviceDateTimeAlternativeDates ->
                        serviceDateTimeAlternativeDates.dates
                            ?.flatMap { serviceDateTime ->
                                serviceDateTime.times
                                    .mapNotNull { simpleTime ->
                                        serviceDateTime.date
                                            ?.let { shortDate ->
                                                shortDate to simpleTime
                                            }
                                    }
                            } ?: emptyList<Pair<ShortDate, SimpleTimeI>>()
                    }
            }.doOnError {
                goBack()
            }
    }

    /**
     * Shows the dialog first. Decline posts to the stored decline URL and goes back only after
     * that completes, while Cancel completes without doing anything.
     */
    fun decline(): Completable {
        return dialog.show()
            .flatMapCompletable { result ->
                when (result) {
                    DeclineResult.Decline -> repository.declineInquiry(declineUrl).doOnComplete { goBack()}
                    DeclineResult.Cancel -> Completable.complete()
                }
            }
    }

    fun goBack() {

        // With the provider flag on, the user returns to the available inquiries list. Otherwise
        // they go to the upcoming inbox.
        val uri = if (config.isEnabled(FeatureFlag.IS_ASSIGNMENT_PROVIDER)) {
            Uri.parse("rover://available-inquiries/")
        } else {
            Uri.parse("rover://inbox/upcoming")
        }
        deepLinkLauncher.launch(activity, uri, true)
    }

    fun onPetClicked(pet: com.eltatra.api.models.Pet) {
        // The analytics event is recorded before the pet profile screen is started.
        analytics.petClickEvent()
        ReactNativeActivity.startActivity(activity, ReactNativeActivity.newPetProfileIntent(activity, pet))
    }
}
