/*
 * Adapts report-card and conversation network calls into bolts Task results. Each method passes
 * its URL straight to a Retrofit or conversations call, then converts the returned Single with
 * toAsyncTask on the background executor. The client keeps no state between calls, so they can be
 * made in any order.
 */
package com.eltatra.api.servicedelivery

import bolts.Task
import com.eltatra.api.async.RoverExecutors
import com.eltatra.api.conversation.ConversationsClient
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.servicedelivery.Visit
import com.eltatra.utils.toAsyncTask
import javax.inject.Inject

open class ReportCardNetworkClient @Inject constructor(private val reportCardApi: ReportCardApi, private val conversationsClient: ConversationsClient) {

    fun startGetReportCard(visitUrl: String): Task<Visit> {
        return reportCardApi.startGetReportCard(visitUrl).toAsyncTask(RoverExecutors.BACKGROUND_EXECUTOR())
    }

    fun startGetReportCards(url: String): Task<VisitsPagedResponse> {
        return reportCardApi.startGetReportCards(url).toAsyncTask(RoverExecutors.BACKGROUND_EXECUTOR())
    }

    fun startGetConversation(conversationUrl: String): Task<Conversation> {
        return conversationsClient.getConversation(conversationUrl).toAsyncTask(RoverExecutors.BACKGROUND_EXECUTOR())
    }

    /**
     * Always sends read = true, so this client offers no way to mark a visit unread.
     */
    fun markVisitAsRead(visitUrl: String): Task<Visit> {
        return reportCardApi.markVisitAsRead(visitUrl, ReadVisit(true)).toAsyncTask(RoverExecutors.BACKGROUND_EXECUTOR())
    }
}
