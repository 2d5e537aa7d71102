/*
 * Runs a two-step report flow: an optional reason-picking step, enabled by a feature flag, then a
 * free-text step. Each change is pushed as a new view state through a subject that the view
 * observes. onScreenLoad must run first, because it sets the URL and step flags that the other
 * methods read. Fetched reasons are cached so that a list position maps to a slug, and the text,
 * slug and block choice are sent together in one report.
 */
package com.eltatra.android.ui.conversation.report

import com.eltatra.android.R
import com.eltatra.android.config.Config
import com.eltatra.android.config.FeatureFlag
import com.eltatra.api.conversation.SubmitReportResponse
import com.eltatra.api.models.conversation.report.ReportReason

import io.reactivex.Single
import io.reactivex.Maybe
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class ReportConversationPresenter @Inject constructor(
    private val config: Config,
    private val reportConversationRepository: ReportConversationRepository
) {
    /**
     * This is a hot subject, so states emitted before the view subscribes are lost.
     */
    val reportConversationPresentation: PublishSubject<ReportConversationPresentation> = PublishSubject.create()

    private var reportReasonText: String = ""
    private var reasonsList: List<ReportReason>? = null
    private var selectedReasonSlug: String? = null

    /**
     * This is set only in onScreenLoad, and reading it before that call throws.
     */
    private lateinit var reportUrl: String
    var isBlockUserEnabled: Boolean = false

    /**
     * This is true while the reason list is the visible step. It starts equal to the flag, so the
     * flow opens on the reasons when that step is enabled.
     */
    private var selectReportReasonIsCurrentStep = false
    private var selectReportReasonStepIsEnabled = false

    fun getReportReasonsList(): Single<List<ReportReason>> {
        return reportConversationRepository.getReportReasons()
            .doOnSuccess { reasonsList = it }
            .doOnError {
                // A failed fetch removes the reason step entirely and falls back to the text step.
                // The button stays disabled until text is entered.
                selectReportReasonIsCurrentStep = false
                selectReportReasonStepIsEnabled = false
                reportConversationPresentation.onNext(ReportConversationPresentation(
                    showBlockUser = isBlockUserEnabled,
                    actionButtonEnabled = false))
            }
    }

    /**
     * Returns true when the caller should fetch reasons. In that case it shows the list with a
     * loading bar and a disabled Next button. Otherwise it shows the text step at once.
     */
    fun shouldGetReportReasons() = if (selectReportReasonStepIsEnabled) {
        reportConversationPresentation.onNext(ReportConversationPresentation(
            showReasonsList = true,
            showReportText = false,
            showLoadingBar = true,
            actionButtonEnabled = false,
            actionButtonText = R.string.next
        ))
        true
    } else {
        reportConversationPresentation.onNext(ReportConversationPresentation(
            showBlockUser = isBlockUserEnabled,
            actionButtonEnabled = false))
        false
    }

    fun onScreenLoad(reportUrl: String, blockUserEnabled: Boolean) {
        this.reportUrl = reportUrl
        this.isBlockUserEnabled = blockUserEnabled
        selectReportReasonStepIsEnabled = config.isEnabled(FeatureFlag.ROLLOUT_REPORT_A_CONV_REASON_ANDROID)
        selectReportReasonIsCurrentStep = selectReportReasonStepIsEnabled
    }

    fun onReasonSelected(position: Int) {
        reasonsList?.let {
            // An out-of-range position throws. A call made before the reasons have loaded is
            // ignored.
            selectedReasonSlug = it[position].slug
        }
    }

    fun setReportReasonText(reportReasonText: String) {
        this.reportReasonText = reportReasonText
        reportConversationPresentation.onNext(ReportConversationPresentation(
            showBlockUser = isBlockUserEnabled,
            actionButtonEnabled = reportReasonText.isNotBlank()))
    }

    /**
     * Returns true to let the caller leave the screen, which happens from the reason step or when
     * there is no reason step. From the text step it re-shows the reason list, enables Next and
     * returns false.
     */
    fun goBack(): Boolean = if (selectReportReasonIsCurrentStep || !selectReportReasonStepIsEnabled) {
        true
    } else {
        reportConversationPresentation.onNext(
            ReportConversationPresentation(
                showReasonsList = true,
                showReportText = false,
                showBlockUser = false,
                actionButtonEnabled = true,
                actionButtonText = R.string.next
            ))
        selectReportReasonIsCurrentStep = true
        false
    }

    /**
     * This only advances from the reason step to the text step. Text kept from an earlier visit
     * enables the button immediately.
     */
    fun moveToNextStep(): Boolean = if (selectReportReasonIsCurrentStep) {
        reportConversationPresentation.onNext(ReportConversationPresentation(
            showBlockUser = isBlockUserEnabled,
            actionButtonEnabled = reportReasonText.isNotBlank()))

        selectReportReasonIsCurrentStep = false
        true
    } else {
        false
    }

    /**
     * The block choice is sent only when blocking was offered, and null otherwise. The slug is
     * null if no reason was selected.
     */
    fun submitReportToServer(block: Boolean): Maybe<SubmitReportResponse> {
        return reportConversationRepository.reportConversation(
            reportUrl,
            reportReasonText,
            selectedReasonSlug,
            if (isBlockUserEnabled) block else null
        )
    }

}
