/*
 * Wraps the conversations client so that both report calls subscribe and unsubscribe on the io
 * scheduler. The presenter's caller is left to choose the thread it observes on.
 */
package com.eltatra.android.ui.conversation.report

import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.api.conversation.ConversationsClient
import com.eltatra.api.conversation.SubmitReportResponse
import com.eltatra.api.models.conversation.report.ReportReason

import io.reactivex.Single
import io.reactivex.Maybe

import javax.inject.Inject

class ReportConversationRepository @Inject constructor(
    private val conversationClient: ConversationsClient,
    private val roverSchedulers: RoverSchedulers,
) {
    fun getReportReasons(): Single<List<ReportReason>> =
        conversationClient
            .getReportReasons()
            .subscribeOn(roverSchedulers.io())
            .unsubscribeOn(roverSchedulers.io())

    /**
     * Passes every argument through unchanged, so a null slug or block reaches the client as null.
     */
    fun reportConversation(
        reportUrl: String,
        reportReasonText: String,
        reasonSlug: String?,
        block: Boolean?
    ): Maybe<SubmitReportResponse> =
        conversationClient
            .postConversationReport(reportUrl, reportReasonText, reasonSlug, block)
            .subscribeOn(roverSchedulers.io())
            .unsubscribeOn(roverSchedulers.io())
}
