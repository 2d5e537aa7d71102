/*
 * Overrides the base confirmation presenter for on-demand requests, supplying their own booking
 * flow, action buttons, schedule, toolbar and element list. book asks the booking dialog first and
 * books only when the user confirms. After a successful booking it launches the deep link for the
 * first inquiry returned. Failures are rewrapped as plain Exceptions whose message the activity
 * shows in a toast. getUiElements fetches the inquiry and builds the elements in display order.
 */
package com.eltatra.android.assignment.confirmation

import android.content.Context
import android.content.res.Resources

import androidx.fragment.app.FragmentActivity

import com.eltatra.android.R
import com.eltatra.android.RoverData
import com.eltatra.android.api.ServiceTypeFromSlug
import com.eltatra.android.config.Config
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.deeplink.DeepLinkCreator
import com.eltatra.android.deeplink.DeepLinkLauncher
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestRepository
import com.eltatra.android.utils.date.UIDates
import com.eltatra.android.utils.parseError
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.Inquiry

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Provider

import retrofit2.HttpException

/**
 * Confirmation presenter for on-demand (walking, drop-in, potty break) requests. After a booking
 * the screen follows the deep link built for the booked inquiry.
 */
class RoverNowConfirmationPresenter @Inject constructor(
    private val requestRepository: AssignmentRequestRepository,
    apiKey: Provider<ApiKey>,
    private val config: Config,
    private val resources: Resources,
    private val deepLinkLauncher: DeepLinkLauncher,
    private val deepLinkCreator: DeepLinkCreator,
    private val uiDates: UIDates,
    roverData: RoverData,
    experimentClient: ExperimentClient,
    private val activity: FragmentActivity,
    analytics: AssignmentConfirmationAnalytics,
    declineDialog: RoverNowDeclineDialog,
    private val bookDialog: RoverNowBookDialog,
    private val context: Context
) : AssignmentConfirmationPresenter(requestRepository, apiKey, config, resources, deepLinkLauncher, roverData,
    experimentClient, activity, analytics, declineDialog) {

    /**
     * Any dialog result other than Book completes at once without booking.
     */
    override fun book(): Completable =
        bookDialog.show()
            .flatMapCompletable {
                when (it) {
                    BookResult.Book -> startBook()
                    else -> Completable.complete()
                }
            }

    /**
     * Errors thrown while launching the deep link in doOnSuccess pass through the same mapping
     * below. An HttpException carries the server's parsed message; any other error becomes the
     * generic network-error text.
     */
    private fun startBook(): Completable =
        requestRepository.bookInquiry(bookUrl)
            .doOnSuccess {
                // The booked inquiry is the first returned one; its deep link opens the booking.
                deepLinkLauncher.launch(activity, deepLinkCreator.createDeepLink(it[0]), true)
            }.onErrorResumeNext { error: Throwable ->
                Single.error(
                    when (error) {
                        is HttpException -> Exception(error.parseError())
                        else -> Exception(context.getString(R.string.unexpected_network_error))
                    }
                )
            }
            .ignoreElement()

    /**
     * Exclusive requests (with the decline flag on) can be accepted or declined; others only
     * booked.
     */
    override fun createActionButtonElement(inquiry: Inquiry): AssignmentUiElement.ActionButton =
        if (config.isEnabled(FeatureFlag.DECLINE_EXCLUSIVE_REQUESTS) && inquiry.isExclusive) {
            // Exclusive requests get accept and decline buttons, but only while the decline
            // feature flag is on.
            AssignmentUiElement.ActionButton(resources.getString(R.string.accept), resources.getString(R.string.decline))
        } else {
            // A null secondary label makes the activity hide the decline button.
            AssignmentUiElement.ActionButton(resources.getString(R.string.book), null)
        }

    /**
     * Recurring requests are titled as a weekly schedule; every other time frame is titled with
     * the requested dates.
     */
    override fun createScheduleElement(inquiry: Inquiry): Schedule =
        Schedule(
            title = resources.getString(
                if (inquiry.timeFrame == Inquiry.TimeFrame.RECURRING) R.string.weekly_schedule
                else R.string.confirm_requested_dates
            ),
            dateTimes = inquiry.dateTimes
        )

    /**
     * A missing requester gives an empty name. A quantity of 1 picks the singular service name.
     */
    override fun createToolbarElement(inquiry: Inquiry): AssignmentUiElement.Toolbar =
        AssignmentUiElement.Toolbar(
            ownerShortName = inquiry.requester?.short_name ?: "",
            serviceName = resources.getQuantityString(
                ServiceTypeFromSlug.getServiceTypeSlug(inquiry).displayableText.shortName, 1
            )
        )

    /**
     * listOfNotNull drops the creators that return null for this inquiry. The rest keep this
     * order, which is the on-screen order of rows. The toolbar and action-button elements change
     * existing views instead of adding rows.
     */
    override fun getUiElements(assignmentId: String): Single<List<AssignmentUiElement>> =
        getInquiry(assignmentId).map {
            listOfNotNull(
                createMapElement(it),
                createToolbarElement(it),
                createActionButtonElement(it),
                createCountdownTimer(it),
                createScheduleElement(it),
                createPayoutElement(it),
                createPetElement(it),
                createPetBehaviorElement(it),
                createAdditionalNotes(it),
                createRequesterInfo(it)
            )
        }
}
