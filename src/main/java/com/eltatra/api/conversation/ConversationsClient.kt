/*
 * Turns app models and simple arguments into ConversationsApi calls by building query maps,
 * request bodies and fixed values. Each method returns the API's RxJava type unchanged, so callers
 * choose when to subscribe and on which threads. Methods are open so that subclasses can override
 * them. No state is kept beyond the injected api.
 */
package com.eltatra.api.conversation

import com.github.salomonbrys.kotson.jsonObject
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.HomeProfile
import com.eltatra.api.models.RoverIncomingNotification
import com.eltatra.api.models.conversation.EventList
import com.eltatra.api.models.conversation.report.ReportReason

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import javax.inject.Inject

import retrofit2.Response

/**
 * A client for interacting with the [ConversationsApi] network interface.
 */
open class ConversationsClient @Inject constructor(private val api: ConversationsApi) {

    open fun markConversationAsRead(conversation: Conversation): Completable {
        // Read state is set by an empty PUT to the legacy submit URL carried on the conversation.
        return api.markConversation(conversation.legacy_messages.legacy_submit_url)
    }

    open fun getConversation(url: String): Single<Conversation> {
        // Both flags go out as query parameters with the value 1, as in
        // ?exclude-messages=1&exclude-events=1.
        val options = mapOf(
                "exclude-messages" to "1",
                "exclude-events" to "1")

        return api.getConversation(url, options)
    }

    open fun getConversationEventList(url: String, pageSize: Int?, excludeMessages: Boolean): Single<EventList> {
        val options = mutableMapOf<String, String>()
        // Parameters are added only when asked for. A pageSize of 20 with excludeMessages true
        // sends page_size=20&exclude_message_events=1, while null and false send no parameters.
        pageSize?.let { options["page_size"] = pageSize.toString() }
        if (excludeMessages) {
            options["exclude_message_events"] = "1"
        }
        return api.getConversationEventList(url, options)
    }

    open fun getNextPageEventList(url: String): Single<EventList> {
        // The next-page URL is requested as is, with no page size or exclusion flag added.
        return getConversationEventList(url, null, false)
    }

    open fun getHomeProfile(url: String): Single<Response<HomeProfile>> {
        return api.getHomeProfile(url)
    }

    open fun getReportReasons(): Single<List<ReportReason>> {
        return api.getReportReasons()
    }

    open fun postConversationReport(url: String,
                               reportReasonText: String,
                               reasonSlug: String?,
                               block: Boolean?): Maybe<SubmitReportResponse> {
        return api.postConversationReport(url, ReportConversationPost(
                comment = reportReasonText,
                reason = reasonSlug,
                block = block))
    }

    open fun archiveConversation(url: String, reason: String, reasonContext: String? = null): Completable {

        // For reason "spam" and context "other", the body is
        // {"provider_archived_status":{"reason":"spam","followup_reason":"other"}}. A null context
        // leaves out followup_reason.
        val properties = jsonObject(
                "reason" to reason
        )

        reasonContext?.let {
            properties.addProperty("followup_reason", it)
        }

        val archiveRequestBody = jsonObject(
                "provider_archived_status" to properties
        )

        return api.archiveConversation(url, archiveRequestBody)
    }

    open fun postNextProviderTier(url: String): Completable {
        // The body always carries the status "active", and no other tier status is sent from here.
        return api.postNextProviderTier(url, ProviderTierStatus(status = "active"))
    }

    open fun deleteReviewResponse(responseUrl: String): Completable {
        return api.deleteReviewResponse(responseUrl)
    }

    open fun postMessageReceipt(notification: RoverIncomingNotification, action: String, notDisplayed: String?): Completable {
        // Every receipt is typed "push", and a null uuid becomes an empty list, so this field is
        // never null.
        val receiptPost = MessageReceiptPost(
                type = "push",
                action = action,
                not_displayed = notDisplayed,
                content = notification.content,
                to_address = notification.to_address,
                uuid = notification.uuid ?: emptyList())

        return api.postMessageReceipt(receiptPost)
    }
}
