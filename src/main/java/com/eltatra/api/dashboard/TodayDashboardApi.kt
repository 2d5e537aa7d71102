package com.eltatra.api.dashboard

import com.eltatra.api.models.Conversation
import com.eltatra.api.models.Inquiry
import com.eltatra.api.models.servicedelivery.Visit
import com.eltatra.api.responses.TodayDashboardResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface TodayDashboardApi {
    /**
     * This GETs a page of today's dashboard items.
     * @param url of the next or first page of dashboard items. When specifying, just the relative
     * path of the URL without the hostname (e.g. '/api/v6/dashboard/today/')
     */
    @GET
    fun getTodayItemPage(@Url url: String): Single<TodayDashboardResponse>

    /**
     * This GETs a conversation at the URL, with the given query params.
     *
     * @param conversationUrl partial URL of conversation
     */
    @GET
    fun getConversation(@Url conversationUrl: String, @QueryMap args: Map<String, String>): Single<Conversation>

    /**
     * This GETs the assignment unit (inquiry) at the given partial URL.
     *
     * @param url of the assignment unit
     */
    @GET
    fun getAssignmentUnit(@Url url: String): Single<Inquiry>

    /**
     * This retrieves a page of ad hoc stays.
     */
    @GET("/api/v6/conversations/adhoc/")
    fun getAdHocConversations(): Single<AdHocResponse>

    /**
     * This creates a visit associated with the conversation and client identified in the provided
     * body.
     *
     * @param body contains info detailing a  new Visit to be created
     */
    @POST("/api/v6/service-deliveries/")
    fun startVisit(@Body body: StartVisitPost): Single<Visit>
}
