package com.eltatra.android.ui.servicedelivery

import bolts.Task
import com.eltatra.api.Client
import com.eltatra.api.ClientBase
import com.eltatra.api.UrlKey
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.servicedelivery.Visit
import com.eltatra.api.requests.GetPagedRequest
import com.eltatra.api.requests.SimpleRequest
import javax.inject.Provider

/**
 * apiKey.get() is called for each request, so every call uses the key current at that moment.
 */
class ReportCardNetworkClient(private val apiKey: Provider<ApiKey>,
                              private val mainClient: Client) : ClientBase(mainClient) {

    fun markVisitAsRead(visitUrl: String): Task<Visit?> {
        // visitUrl is the visit's own url, resolved through the api's url builder.
        val url = api.createUrl(visitUrl)
        return asyncBolts(MarkVisitAsReadRequest(apiKey.get(), url))
    }

    /**
     * Start getting a conversation
     *
     * @param conversationUrl the url of the conversation
     * @return the Task to listen for the result of the conversation fetch
     */
    fun startGetConversation(conversationUrl: String): Task<Conversation> {
        return mainClient.startGetConversation(apiKey.get(), conversationUrl, null)
    }

    /**
     * Start fetching a specific report card
     * @param visitUrl url of the visit
     * @return the Task to listen for the result of the report card fetch
     */
    fun startGetReportCard(visitUrl: String): Task<Visit> {
        val url = api.createUrl(visitUrl)
        return asyncBolts(object : SimpleRequest<Visit>(apiKey.get(), url) {})
    }

    /**
     * Start fetching the report cards
     *
     * @param pageUrl the url of the page of report cards, or null for the first page
     * @return the Task to listen for the result of the report cards fetch
     */
    fun startGetReportCards(pageUrl: String?): Task<VisitsPagedResponse> {
        // A given pageUrl, such as a next-page link, is used as it is. Null builds the first page
        // of SERVICE_DELIVERIES with PAGE_SIZE items per page.
        val url = if (pageUrl != null) {
            api.createUrl(pageUrl)
        } else {
            api.createUrl(UrlKey.SERVICE_DELIVERIES).addParam("page_size", ReportCardDataClient.PAGE_SIZE)
        }
        return asyncBolts(object : GetPagedRequest<VisitsPagedResponse>(apiKey.get(), url) {})
    }
}
