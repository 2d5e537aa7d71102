/*
 * Loads the walks that can be cancelled and the cancellation reasons from one URL, turns them into
 * display models and posts them to shared LiveData holders. It then sends the user's selection to
 * the same URL and turns the server reply into a CancellationResult. Call loadWalks before
 * submitCancellation, because the single-walk result message looks up that walk in the posted
 * cancellation data. submitCancellation also requires a selected reason to be set first, since it
 * reads that value with !!.
 */
package com.eltatra.android.ui.assignment.cancel

import android.content.res.Resources

import com.eltatra.android.R
import com.eltatra.android.api.ServiceTypeSlug
import com.eltatra.android.utils.LoginHelper
import com.eltatra.android.utils.date.DisplayFormat
import com.eltatra.android.utils.date.UIDates
import com.eltatra.android.utils.inject.PerActivity
import com.eltatra.api.cancellation.CancellationClient
import com.eltatra.api.dates.LongDate
import com.eltatra.api.models.conversation.CancellableWalks
import com.eltatra.api.models.conversation.CancellationReason
import com.eltatra.api.models.conversation.RecurringAssignmentUnit
import com.eltatra.api.models.conversation.ScheduledAssignmentUnit
import com.eltatra.api.models.conversation.TimeFrame

import io.reactivex.Completable
import io.reactivex.Single

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject
import javax.inject.Named

@PerActivity
class CancellationManager @Inject constructor(@Named("cancellableUrl") private val cancellableUrl: String,
                                              @Named("inquiryUrl") private val inquiryUrl: String,
                                              private val cancellationClient: CancellationClient,
                                              private val cancellationData: CancellationLiveData,
                                              private val cancellationReasonsLiveData: CancellationReasonsLiveData,
                                              private val loginHelper: LoginHelper,
                                              private val resources: Resources,
                                              private val selectedScheduledWalksLiveData: SelectedScheduledWalksLiveData,
                                              private val selectedRecurringWalksLiveData: SelectedRecurringWalksLiveData,
                                              private val selectedReasonLiveData: SelectedReasonLiveData,
                                              private val serviceType: ServiceTypeSlug,
                                              private val uiDates: UIDates,
                                              private val userEnteredTextLiveData: UserEnteredTextLiveData) {

    /**
     * Both selection lists start empty, so the !! reads in submitCancellation succeed even when
     * the user picks no walk of that kind.
     */
    init {
        selectedScheduledWalksLiveData.value = arrayListOf()
        selectedRecurringWalksLiveData.value = arrayListOf()
    }

    /**
     * Parses the API's time-of-day strings; only the clock time is used, not the date.
     */
    private val apiTimeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    /**
     * Joins the day names with ", " and lists start times sorted by start. Duplicates are removed
     * by the formatted start and end pair, so Mon 09:00-10:00 and Wed 09:00-10:00 give a single
     * "09:00". Both reduce calls throw on an empty list, so the unit needs at least one day and at
     * least one time slot.
     */
    private fun assignmentUnitToRecurringWalk(au: RecurringAssignmentUnit): Walk {
        val daysOfWeek = au.days
                .map { uiDates.formatDay(it.day, DisplayFormat.DayShort) }
                .reduce { day, nextDay -> "$day, $nextDay" }
        // Start times of all days, sorted and without duplicate time ranges
        val times = au.days.flatMap { it.times }
                .map { apiTimeFormat.parse(it.start) to apiTimeFormat.parse(it.end) }
                .sortedBy { it.first }
                .map { uiDates.format(LongDate.fromEpoch(it.first.time), DisplayFormat.Time) to
                        uiDates.format(LongDate.fromEpoch(it.second.time), DisplayFormat.Time) }
                .distinct()
                .map { it.first }
                .reduce { date, nextDate -> "$date, $nextDate" }

        // With a person, the day list is wrapped in the person format string; otherwise the bare
        // day list is used.
        val date = au.withPerson?.let { resources.getString(R.string.recurring_walks_with_person_format, daysOfWeek, it)
        } ?: daysOfWeek
        // Recurring walks have no single date. The days-and-person text goes into withPerson, and
        // date stays empty.
        return Walk(url = au.url, date = "", withPerson = date, timeFrame = TimeFrame.RECURRING, startTimes = times,
                summaryDay = daysOfWeek)
    }

    /**
     * Only the first date and that date's first time slot are used. first() throws if either list
     * is empty.
     */
    private fun assignmentUnitToWalk(au: ScheduledAssignmentUnit): Walk {
        val time = au.dates.first().times.first()
        val date = au.dates.first()
        val dateObj = LongDate.fromEpoch(apiTimeFormat.parse(time.start).time)
        val formattedDate = uiDates.format(LongDate.fromString(date.date), DisplayFormat.DateShortWithDayFull)
        val summary = uiDates.format(LongDate.fromString(date.date), DisplayFormat.DateShort)
        val times = uiDates.format(dateObj, DisplayFormat.Time)
        return Walk(url = au.url, date = formattedDate, startTimes = times, timeFrame = au.timeFrame,
                summaryDay = summary, withPerson = au.withPerson)
    }

    /**
     * Scheduled walks are grouped by their formatted date. groupBy keeps the order in which each
     * date first appears. The recurring title and subtitle are set only when recurring units are
     * present and non-empty.
     */
    private fun parseAndPostCancellationList(isSitter: Boolean, result: CancellableWalks) {


        val title = result.title
        // A quantity of 2 selects the plural form of the service's short name.
        val subtitle = resources.getString(R.string.cancellation_subtitle,
                resources.getQuantityString(serviceType.displayableText.shortName, 2)
        )

        // A missing scheduled list becomes an empty map, while a missing recurring list stays
        // null.
        val cancellableScheduledWalks = result.scheduledAssignmentUnits
                ?.map { assignmentUnitToWalk(it) }
                ?.groupBy { it.date }
                       ?: emptyMap()

        val recurringTitle = if (!result.recurringAssignmentUnits.isNullOrEmpty()) {
            resources.getString(R.string.recurring_bookings)
        } else null

        val cancellableRecurringWalks = result.recurringAssignmentUnits?.map { assignmentUnitToRecurringWalk(it) }

        val recurringSubtitle = if (!cancellableRecurringWalks.isNullOrEmpty()) {
            resources.getString(R.string.scheduled_walk_through,
                    resources.getQuantityString(serviceType.displayableText.shortName, 2)
            )
        } else null


        val recurringFollowonMessage = if (isSitter) resources.getString(R.string.sitter_cancel_walk_warning) else null

        cancellationData.postValue(CancellableWalkPresentation(title, subtitle, cancellableScheduledWalks, inquiryUrl,
                recurringSubtitle, recurringTitle, cancellableRecurringWalks, recurringFollowonMessage))
    }

    private fun parseAndPostCancellationReasons(reasons: List<CancellationReason>) {
        // The "other" reason always sorts last, the rest by key
        val orderedReasons = reasons.sortedWith(object: Comparator<CancellationReason> {
            override fun compare(reason: CancellationReason, otherReason: CancellationReason): Int {
                return if (reason.key == KEY_OTHER) {
                    1
                } else {
                    if (otherReason.key == KEY_OTHER) {
                        -1
                    } else reason.key.compareTo(otherReason.key)
                }
            }
        })
        // postValue lets this run on whatever thread delivers the network result.
        cancellationReasonsLiveData.postValue(orderedReasons)
    }

    /**
     * Reasons are posted before the walk list. On failure, null is posted to the cancellation
     * data, and the error still reaches the subscriber because the payload is dropped only on
     * success.
     */
    fun loadWalks(isSitter: Boolean): Completable =
            cancellationClient.getCancellable(cancellableUrl)
                    .doOnSuccess {
                        parseAndPostCancellationReasons(it.cancellationReasons)
                        parseAndPostCancellationList(isSitter, it) }
                    .doOnError{cancellationData.postValue(null)}
                    .ignoreElement()

    /**
     * If the reason is "other" and the user typed text, that text is sent as the custom reason.
     * For "other" with no text, the reason's own label is sent. After any mapped result, including
     * the server-error result, a login refresh is started.
     */
    fun submitCancellation(): Single<CancellationResult> {
        val reason = selectedReasonLiveData.value!!
        val instructions = userEnteredTextLiveData.value
        val selectedReason = if (reason.key == CancellationManager.KEY_OTHER && !instructions.isNullOrEmpty()) {
            CancellationReason(reason.key, instructions ?: reason.label)
        } else {
            reason
        }
        val scheduledWalks = selectedScheduledWalksLiveData.value!!
        val recurringWalks = selectedRecurringWalksLiveData.value!!
        val customReason = if (selectedReason.key == CancellationManager.KEY_OTHER) selectedReason.label else null
        return cancellationClient.postCancellation(cancellableUrl, scheduledWalks, recurringWalks, reason.key, customReason)
                .map {
                    val cancellationCount = scheduledWalks.size + recurringWalks.size
                    // An empty reply means the server reported no error.
                    val cancellationServerResult = if (it.isPresent) it.get() else null

                    // A server error description gives code 3. A title is added only for the
                    // "already_started" error type.
                    if (cancellationServerResult?.errorDescription != null) {
                        CancellationResult(
                                code = 3,
                                title = if (cancellationServerResult.errorType == "already_started") {
                                    resources.getString(R.string.cancellation_warning_already_started_title)
                                } else {
                                    null
                                },
                                message = cancellationServerResult.errorDescription!!)
                    } else {

                        // Example with no recurring walks: one scheduled walk gives the single
                        // message with that walk's day and start time, and three give the multiple
                        // message with count 3. With recurring walks: zero scheduled gives
                        // only-recurring, one gives single-plus, and two gives multiple-plus with
                        // 2.
                        val resultMessage = if (recurringWalks.isEmpty()) {

                            // Also covers nothing selected at all. In that case the lookup finds
                            // no walk and both format arguments are null.
                            if (scheduledWalks.size <= 1) {
                                val scheduledWalkDetails = cancellationData.value
                                        ?.walksByDate
                                        ?.values
                                        ?.flatten()
                                        ?.firstOrNull { scheduledWalks.contains(it.url) }

                                resources.getString(R.string.cancellation_result_single_no_recurring,
                                        scheduledWalkDetails?.summaryDay, scheduledWalkDetails?.startTimes)
                            } else {
                                resources.getString(R.string.cancellation_result_multiple_no_recurring,
                                        cancellationCount)
                            }
                        } else {

                            if (scheduledWalks.isEmpty()) {
                                resources.getString(R.string.cancellation_result_only_recurring)
                            } else {
                                if (scheduledWalks.size == 1) {
                                    resources.getString(R.string.cancellation_result_single_plus_recurring)
                                } else {
                                    resources.getString(R.string.cancellation_result_multiple_plus_recurring,
                                            scheduledWalks.size)
                                }
                            }
                        }

                        // Code -1 marks a successful cancellation with no title.
                        CancellationResult(-1, null, resultMessage)
                    }
                }
        .doOnSuccess { loginHelper.startRefresh() }
    }

    companion object {
        /**
         * Reason key whose label the user's free text may replace.
         */
        const val KEY_OTHER = "other"
    }
}
