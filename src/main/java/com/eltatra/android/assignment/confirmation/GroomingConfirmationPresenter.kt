package com.eltatra.android.assignment.confirmation

import androidx.fragment.app.FragmentActivity

import com.eltatra.android.R
import com.eltatra.android.RoverData
import com.eltatra.android.api.ServiceTypeFromSlug
import com.eltatra.android.config.Config
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.deeplink.DeepLinkCreator
import com.eltatra.android.deeplink.DeepLinkLauncher
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.ui.assignment.sitter.GroomingBookedConfirmationActivity
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestRepository
import com.eltatra.android.utils.parseError
import com.eltatra.android.utils.RoverTextUtils
import com.eltatra.android.utils.date.DisplayFormat
import com.eltatra.android.utils.date.UIDates
import com.eltatra.api.dates.LongDate
import com.eltatra.api.dates.ServiceDateTime
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.Inquiry
import com.eltatra.api.models.MarketOffering

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Provider

import retrofit2.HttpException

class GroomingConfirmationPresenter @Inject constructor(
        private val requestRepository: AssignmentRequestRepository,
        apiKey: Provider<ApiKey>,
        private val config: Config,
        val resources: android.content.res.Resources,
        deepLinkLauncher: DeepLinkLauncher,
        private val deepLinkCreator: DeepLinkCreator,
        private val uiDates: UIDates,
        roverData: RoverData,
        experimentClient: ExperimentClient,
        private val activity: FragmentActivity,
        analytics: AssignmentConfirmationAnalytics,
        declineDialog: GroomingDeclineDialog,
        private val bookDialog: GroomingBookDialog,
        private val timeSelectorBookDialog: TimeSelectorBookDialog)
    : AssignmentConfirmationPresenter(requestRepository, apiKey, config, resources, deepLinkLauncher, roverData,
        experimentClient, activity, analytics, declineDialog) {

    /**
     * Omitted when there is no last-groomed text; only null is checked, so an empty string still
     * shows.
     */
    private fun createLastGroomed(inquiry: Inquiry): AssignmentUiElement? =
        inquiry.lastGroomedDisplay?.let {
            AssignmentUiElement.Item(
                header = resources.getString(R.string.confirm_grooming_last_groomed),
                body = it
            )
        }

    /**
     * Either value may stand alone: type and notes are joined with text_break_text, otherwise
     * whichever is non-empty is used. Null or empty in both omits the element.
     */
    private fun createParkingElement(inquiry: Inquiry): AssignmentUiElement? =
        (inquiry
            .takeIf { !it.parkingTypeDisplay.isNullOrEmpty() }
            ?.let {
                when {
                    !it.parkingNotes.isNullOrEmpty() -> {
                        resources.getString(R.string.text_break_text, it.parkingTypeDisplay, it.parkingNotes)
                    }
                    else -> it.parkingTypeDisplay
                }
            } ?: inquiry.takeIf { !it.parkingNotes.isNullOrEmpty() }?.parkingNotes)
        ?.let {
            AssignmentUiElement.Item(
                header = resources.getString(R.string.confirm_grooming_parking),
                body = it
            )
        }

    private fun createPetStyleElement(inquiry: Inquiry): AssignmentUiElement? =
        inquiry.petStyleDescription?.let {
            AssignmentUiElement.Item(
                header = resources.getString(R.string.confirm_grooming_style_description),
                body = it
            )
        }

    private fun createStairsNotes(inquiry: Inquiry): AssignmentUiElement? =
        inquiry.stairsNotes?.let {
            AssignmentUiElement.Item(
                header = resources.getString(R.string.confirm_grooming_stairs),
                body = it
            )
        }

    /**
     * Same pattern as parking: location type and table location are joined when both are
     * non-empty, either alone is used otherwise, and neither omits the element.
     */
    private fun createTableLocationElement(inquiry: Inquiry): AssignmentUiElement? =
        (inquiry
            .takeIf { !it.groomingLocationTypeDisplay.isNullOrEmpty() }
            ?.let {
                when {
                    !it.groomingTableLocation.isNullOrEmpty() -> {
                        resources.getString(
                            R.string.text_break_text,
                            it.groomingLocationTypeDisplay,
                            it.groomingTableLocation
                        )
                    }
                    else -> it.groomingLocationTypeDisplay
                }
            } ?: inquiry.takeIf { !it.groomingTableLocation.isNullOrEmpty() }?.groomingTableLocation)
        ?.let {
            AssignmentUiElement.Item(
                header = resources.getString(R.string.confirm_grooming_table_location),
                body = it
            )
        }

    /**
     * Window starts at the first time of the date and is always 60 minutes long, e.g. 9:00 gives
     * 9:00–10:00. Needs at least one entry in times.
     */
    private fun getArrivalWindow(time: ServiceDateTime): Pair<String, String> {
        val beginDate = LongDate.fromShortDate(time.date, time.times[0])
        val endDate = beginDate.addMinutes(60)
        val begin = uiDates.format(beginDate, DisplayFormat.Time)
        val end = uiDates.format(endDate, DisplayFormat.Time)

        return Pair(begin, end)
    }

    /**
     * Empty for a missing offering; slugs match ignoring case, and anything else gets the
     * unknown-service text.
     */
    private fun getGroomingMarketName(marketOffering: MarketOffering?): String {
        val slug = marketOffering?.slug ?: return ""
        return when {
            slug.equals("clean-only", true) -> resources.getString(R.string
                .service_grooming_clean_only)
            slug.equals("haircut-and-clean", true) -> resources.getString(R.string
                .service_grooming_haircut_clean)
            else -> resources.getString(R.string.service_unknown_empty)
        }
    }

    override fun book(): Completable =
            when {
                // The time selector is only offered when the rollout is on and there are
                // alternative dates to pick from; otherwise the plain dialog is shown.
                config.isEnabled(FeatureFlag.ROLLOUT_GROOMING_OWNER_FLEXIBILITY) &&
                        alternativeDates.isNotEmpty() ->
                    timeSelectorBookDialog.show(alternativeDates)
                else ->
                    bookDialog.show()
            }.flatMapCompletable {
                // Any other result books nothing and completes.
                when (it) {
                    BookResult.Book -> startBook()
                    is BookResult.BookWithValue<*> -> startBook(it.value as? ServiceDateTime)
                    else -> Completable.complete()
                }
            }

    private fun startBook(preferredDate: ServiceDateTime? = null): Completable {
        // Read once here so the choice of date below matches the flag state when the booking
        // started.
        val ownerFlexibility = config.isEnabled(FeatureFlag.ROLLOUT_GROOMING_OWNER_FLEXIBILITY)
        return requestRepository.bookInquiry(bookUrl, preferredDate)
                .doOnSuccess {
                    // Only the first returned inquiry is shown. The arrival window always comes
                    // from its first requested date time, even when a preferred date replaces the
                    // day.
                    val inquiry = it[0]
                    val (timeBegin, timeEnd) = getArrivalWindow(inquiry.dateTimes[0])
                    val address = RoverTextUtils.getMultilineAddress(inquiry.inquiryAddress) ?: ""
                    val deepLink = deepLinkCreator.createDeepLink(inquiry)
                    // The preferred date is only used when owner flexibility is rolled out
                    val date = when {
                        preferredDate == null || !ownerFlexibility -> inquiry.dateTimes[0].date
                        else -> preferredDate.date
                    }
                    val groomingName = getGroomingMarketName(inquiry.marketOffering)
                    val petName = inquiry.pets.firstOrNull()?.name ?: ""
                    val dateString = uiDates.format(date, DisplayFormat.DayFullWithDateLongWithoutYear)
                    val intent = GroomingBookedConfirmationActivity.newIntent(
                        context = activity,
                        serviceName = groomingName,
                        petName = petName,
                        appointmentTime = dateString,
                        startDate = timeBegin,
                        endDate = timeEnd,
                        ownerName = inquiry.requester.short_name,
                        address = address,
                        inquiryUrl = deepLink
                    )
                    // The confirmation screen replaces this one, so finishing here keeps back
                    // navigation from returning to the booked request.
                    activity.startActivity(intent)
                    activity.finish()
                }.onErrorResumeNext { error: Throwable ->
                    Single.error(
                        when (error) {
                            is HttpException -> Exception(error.parseError())
                            else -> Exception(resources.getString(R.string.unexpected_network_error))
                        }
                    )
                }.doOnError { goBack() }
                .ignoreElement()
    }


    override fun createActionButtonElement(inquiry: Inquiry) =
            AssignmentUiElement.ActionButton(
                    resources.getString(R.string.book),
                    resources.getString(R.string.decline))

    /**
     * The repeat-client marker is set only for rebooks; otherwise the marker type is null.
     */
    override fun createMapElement(inquiry: Inquiry) =
            super.createMapElement(inquiry)
            .copy(rebookLabel = (inquiry.isRebook!!).takeIf { it }?.let {
                resources.getString(R.string.confirm_grooming_repeat_client)
            })

    override fun createScheduleElement(inquiry: Inquiry) =
            GroomingSchedule(
                title = resources.getString(R.string.confirm_grooming_requested_dates),
                groomingDateTimes = inquiry.dateTimes,
                uiDates = uiDates,
                alternativeDateTimes = inquiry.alternativeDatesMap,
                isOwnerFlexibilityEnabled = config
                    .isEnabled(FeatureFlag.ROLLOUT_GROOMING_OWNER_FLEXIBILITY),
                serviceType = ServiceTypeFromSlug.getServiceTypeSlug(inquiry)
        )

    /**
     * Owner name falls back to empty when there is no requester.
     */
    override fun createToolbarElement(inquiry: Inquiry) =
            AssignmentUiElement.Toolbar(
                ownerShortName = inquiry.requester?.short_name ?: "",
                serviceName = getGroomingMarketName(inquiry.marketOffering)
            )

    /**
     * List order is the on-screen order; builders returning null are dropped, so absent details
     * leave no gap.
     */
    override fun getUiElements(assignmentId: String): Single<List<AssignmentUiElement>> =
        getInquiry(assignmentId).map {
            listOfNotNull(
                createMapElement(it),
                createToolbarElement(it),
                createActionButtonElement(it),
                createCountdownTimer(it),
                createLastGroomed(it),
                createPetStyleElement(it),
                createParkingElement(it),
                createStairsNotes(it),
                createTableLocationElement(it),
                createScheduleElement(it),
                createPayoutElement(it),
                createPetElement(it),
                createPetBehaviorElement(it),
                createAdditionalNotes(it),
                createRequesterInfo(it)
            )
        }
}
