/*
 * Wraps TodayDashboardApi for the today dashboard: it fetches dashboard pages, one conversation,
 * an assignment unit and ad hoc stays, and starts visits. Each method hands back the API's Single
 * without adding operators.
 */
package com.eltatra.api.dashboard

import com.eltatra.api.models.Conversation
import com.eltatra.api.models.Inquiry
import com.eltatra.api.models.servicedelivery.PendingVisit
import com.eltatra.api.models.servicedelivery.Visit
import com.eltatra.api.responses.TodayDashboardResponse
import io.reactivex.Single
import javax.inject.Inject

class TodayDashboardClient @Inject constructor(private val api: TodayDashboardApi) {

    fun getAssignmentUnit(url: String): Single<Inquiry> {
        return api.getAssignmentUnit(url)
    }

    fun getTodayAdHocStays() : Single<AdHocResponse> {
        return api.getAdHocConversations()
    }

    fun getTodayItemPage(url: String?): Single<TodayDashboardResponse> {

        // A null url requests the first page at the fixed path, while a non-null url, such as a
        // next-page link, is passed through unchanged.
        return if (url == null) api.getTodayItemPage("/api/v6/dashboard/today/") else api.getTodayItemPage(url)
    }

    fun startGetConversation(conversationUrl: String): Single<Conversation> {
        // Every call sends both exclusion flags set to "1", and no variant of this method omits
        // them.
        val queryParams = mapOf("exclude-messages" to "1", "exclude-events" to "1")
        return api.getConversation(conversationUrl, queryParams)
    }

    /**
     * Copies the pending visit's ad hoc flag, conversation, client id and start date into the POST
     * body in constructor order.
     */
    fun startVisit(pendingVisit: PendingVisit): Single<Visit> {
        return api.startVisit(StartVisitPost(
                pendingVisit.isAdHoc,
                pendingVisit.conversation,
                pendingVisit.client_id,
                pendingVisit.start))
    }
}
