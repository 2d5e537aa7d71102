/*
 * Retrofit declarations of the conversation endpoints, each returning an RxJava type that performs
 * the request when subscribed. Most methods take a full @Url from the caller instead of a fixed
 * path, so links supplied at runtime decide the endpoint. Report reasons and message receipts use
 * fixed paths instead.
 */
package com.eltatra.api.conversation

import com.google.gson.JsonObject
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.HomeProfile
import com.eltatra.api.models.conversation.EventList
import com.eltatra.api.models.conversation.report.ReportReason

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ConversationsApi {

    @GET
    fun getConversation(@Url url: String,
                        @QueryMap options: Map<String, String>): Single<Conversation>

    /**
     * The empty-map default applies only to Kotlin callers, since Retrofit sees only the declared
     * parameters.
     */
    @GET
    fun getConversationEventList(@Url url: String,
      @QueryMap params: Map<String, String> = emptyMap()): Single<EventList>

    @PUT
    fun markConversation(@Url url: String): Completable

    /**
     * Wrapping the body in Response lets the caller read the status code and headers instead of
     * receiving an error for non-2xx replies.
     */
    @GET
    fun getHomeProfile(@Url url: String): Single<Response<HomeProfile>>

    @GET("/api/v6/conversations/report/reasons/")
    fun getReportReasons(): Single<List<ReportReason>>

    @POST
    fun postConversationReport(@Url url: String,
                               @Body body: ReportConversationPost): Maybe<SubmitReportResponse>

    @PUT
    fun archiveConversation(@Url url: String,
                            @Body body: JsonObject): Completable

    @PUT
    fun postNextProviderTier(@Url url: String,
                                       @Body status: ProviderTierStatus): Completable

    @DELETE
    fun deleteReviewResponse(@Url url: String): Completable

    @POST("/api/v6/messages/receipt/")
    fun postMessageReceipt(@Body messageReceipt: MessageReceiptPost): Completable
}
