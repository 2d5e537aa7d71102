/*
 * Asks the user to confirm booking the inquiry carried in the activity intent, and reports the
 * answer as a Single that emits Book or Cancel. The message depends on the inquiry time frame. NOW
 * and RECURRING name the requester, while LATER uses the subclass's getNames and getService
 * strings plus a formatted date list. Analytics events are sent when the message is built, on
 * cancel and on confirm, each tagged with the inquiry id.
 */
package com.eltatra.android.assignment.confirmation

import android.content.DialogInterface
import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import com.eltatra.android.R
import com.eltatra.android.api.DisplayableText
import com.eltatra.android.api.ServiceTypeFromSlug
import com.eltatra.android.ui.app.RRoverDialog
import com.eltatra.android.utils.RoverTextUtils
import com.eltatra.android.utils.date.Concat
import com.eltatra.android.utils.date.DisplayFormat
import com.eltatra.android.utils.date.UIDates
import com.eltatra.api.dates.ServiceDateTime
import com.eltatra.api.dates.ServiceDayTime
import com.eltatra.api.models.Inquiry
import com.eltatra.api.models.Inquiry.TimeFrame
import com.eltatra.api.search.Days
import com.eltatra.func.RoverLists
import io.reactivex.Single

abstract class BookDialog(private val activity: FragmentActivity, private val uiDates: UIDates, private val analytics: AssignmentConfirmationAnalytics) {
    protected val inquiry by lazy { activity.intent.getSerializableExtra("inquiry") as Inquiry }
    protected val resources: Resources = activity.resources
    /**
     * Unlike the lazy inquiry, this is evaluated during construction, so the intent must already
     * hold the inquiry extra when the dialog object is created.
     */
    protected val text: DisplayableText = ServiceTypeFromSlug.getServiceTypeSlug(inquiry).displayableText

    abstract protected fun getService() : String

    abstract protected fun getNames(): String

    /**
     * Nothing is shown until subscription, and each subscriber gets its own dialog and its own
     * bookRequest event; the Single completes only when the user books or cancels.
     */
    fun show(): Single<BookResult> = Single.create<BookResult> { emitter ->
        val dialog =
            RRoverDialog.newInstance(
            resources.getString(
                R.string.confirm_booking_title,
                resources.getQuantityString(text.shortNameLowercase, 1)
            ), getMessage(),
            resources.getString(R.string.cancel), resources.getString(R.string.book)
        ).apply {
            // Runs for every cancellation path, including back press, outside touch and the
            // secondary button below, so cancel analytics and the Cancel result come from one
            // place.
            onCancelListener = DialogInterface.OnCancelListener {
                analytics.cancelBookRequest(inquiry.url_id())
                emitter.onSuccess(BookResult.Cancel)
            }

            setSecondaryClickListener { cancel() }
            setPrimaryClickListener {
                // Book is emitted before the dialog is dismissed, and the confirm event also
                // records the time frame.
                analytics.confirmBookRequest(inquiry.url_id(), inquiry.timeFrame)
                emitter.onSuccess(BookResult.Book)
                dismiss()
            }
        }

        dialog.show(activity.supportFragmentManager, null)
    }

    private fun getMessage(): String {
        // This logs bookRequest every time the message is built, which happens once per show()
        // subscription.
        analytics.bookRequest(inquiry.url_id())
        // The potty_break slug swaps the NOW template and, for RECURRING, the plural word used for
        // the visits.
        val isPottyBreak = inquiry.marketOfferingSlug == "potty_break"

        // Any other time frame value falls to the else branch and yields an empty message.
        return when (inquiry.timeFrame) {
            TimeFrame.NOW -> {
                val id = if (isPottyBreak) {
                    R.string.confirm_request_message_asap_potty_break
                } else {
                    R.string.confirm_request_message_asap
                }
                resources.getString(
                    id,
                    inquiry.requester.first_name,
                    inquiry.marketOfferingDurationInMinutes,
                    resources.getQuantityString(text.providerStringLowercase, 1),
                    resources.getQuantityString(text.shortNameLowercase, 1)
                )
            }
            TimeFrame.LATER -> {
                val totalNumWalks = inquiry.totalNumWalks

                // The plural form is picked from totalNumWalks, which is also a format argument,
                // so with 3 walks the other form is used and 3 appears in the text. Dates are
                // shortened, nulls are dropped, and the rest are joined with an And conjunction.
                resources.getQuantityString(
                    R.plurals.confirm_request_message_later,
                    totalNumWalks,
                    getNames(),
                    totalNumWalks,
                    getService(),
                    inquiry.marketOfferingDurationInMinutes,
                    uiDates.formatList(
                        ServiceDateTime.toShortDateList(inquiry.dateTimes).filterNotNull(),
                        DisplayFormat.DateShort,
                        setOf(Concat.And)
                    ),
                    resources.getQuantityString(text.providerStringLowercase, 1)
                )
            }
            TimeFrame.RECURRING -> {
                val totalNumWalks = inquiry.totalNumWalks
                // Keeps only the day from each ServiceDayTime, through its first destructuring
                // component, for the weekday list.
                val daysList = RoverLists.map<ServiceDayTime, Days?>(inquiry.dayTimes) { (day) -> day }
               val walksString = if (isPottyBreak)
                    resources.getQuantityString(R.plurals.potty_break, totalNumWalks)
                else
                    resources.getQuantityString(text.shortNameLowercase, totalNumWalks)

                resources.getQuantityString(
                    R.plurals.confirm_request_message_recurring,
                    totalNumWalks,
                    inquiry.requester.first_name,
                    totalNumWalks,
                    walksString,
                    inquiry.marketOfferingDurationInMinutes,
                    RoverTextUtils.daysOfTheWeek(activity, daysList),
                    resources.getQuantityString(text.providerStringLowercase, 1)
                )
            }
            else -> ""
        }
    }
}
