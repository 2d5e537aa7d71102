/*
 * Drives the report confirmation screen. onScreenLoad stores the report data, maps its block
 * status to one presentation pushed through a subject, and sends a matching analytics event tagged
 * with the conversation id. The emergency number comes straight from the repository. The view must
 * subscribe before onScreenLoad runs, because a PublishSubject does not replay earlier values.
 */
package com.eltatra.android.ui.conversation.report.confirmation

import com.eltatra.android.R
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.tracking.Trackers
import com.eltatra.api.conversation.BlockStatus
import io.reactivex.Maybe
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class ReportConfirmationPresenter @Inject constructor(
    private val reportConfirmationRepository: ReportConfirmationRepository,
    private val trackers: Trackers
) {

    /**
     * Set only by onScreenLoad. trackEvent reads it, so calling trackEvent first throws because
     * the property is still uninitialised.
     */
    lateinit var reportConfirmationData: ReportConfirmationData
    val reportConfirmationPresentation: PublishSubject<ReportConfirmationPresentation> = PublishSubject.create()

    fun getEmergencyPhoneNumber(): Maybe<String> {
        return reportConfirmationRepository.getEmergencyPhoneNumber()
    }

    fun onScreenLoad(reportConfirmationData: ReportConfirmationData) {
        this.reportConfirmationData = reportConfirmationData
        // Each branch emits exactly one presentation and then sends exactly one analytics event.
        when(reportConfirmationData.status) {
            BlockStatus.ACTIVE -> {
                reportConfirmationPresentation.onNext(
                    ReportConfirmationPresentation(
                        reloadData = true,
                        blockedPersonShortName = reportConfirmationData.personName,
                        reportConfirmationTitle = R.string.report_received_and_user_blocked_title,
                        reportConfirmationDescription = R.string.confirm_report_and_user_blocked_message
                    )
                )
                trackEvent(AnalyticEvent(AnalyticEvent.Type.ConfirmReportBlock))
            }
            BlockStatus.PENDING -> {
                reportConfirmationPresentation.onNext(
                    ReportConfirmationPresentation(
                        cancelBookingUrl = reportConfirmationData.cancelBookedStayUrl,
                        showCancelBooking = if(reportConfirmationData.canCancelActiveBookings == true &&
                                reportConfirmationData.cancelBookedStayUrl.isNotBlank()) { true } else false,
                        reportConfirmationTitle = R.string.report_received_cannot_block_user_title,
                        reportConfirmationDescription = R.string.cancel_booking_then_request_block
                    )
                )
                trackEvent(AnalyticEvent(AnalyticEvent.Type.PendingReportBlock))
            }
            else -> {
                // Any other status falls back to the default report-received title and message,
                // with nothing to reload or cancel.
                reportConfirmationPresentation.onNext(ReportConfirmationPresentation())
                trackEvent(AnalyticEvent(AnalyticEvent.Type.ConfirmReportModal))
            }
        }
    }

    fun trackEvent(analyticEvent: AnalyticEvent) {
        trackers.sendAnalyticEvent(
            analyticEvent.putExtra(
                "conversationId",
                reportConfirmationData.conversationId
            )
        )
    }
}
