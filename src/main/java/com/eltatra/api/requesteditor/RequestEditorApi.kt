/*
 * Declares the Retrofit endpoints used while editing a request: contactability checks, pricing,
 * creating conversations and recurring relationships, reading conversations and person summaries,
 * updating add-ons, and person images. Most endpoints take the full URL per call through @Url, and
 * the creation calls use fixed v6 paths. Each one returns an RxJava Single that emits the parsed
 * response body.
 */
package com.eltatra.api.requesteditor

import com.eltatra.api.models.ContactabilityBlockResponse
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.ImageInfo
import com.eltatra.api.models.PersonSummary
import com.eltatra.api.models.PricingResponse
import com.eltatra.api.models.RecurringConversation
import com.eltatra.api.responses.EnhancedAddOnsResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface RequestEditorApi {

    @POST
    fun getContactabilityBlocks(@Url contactabilityUrl: String,
            @Body contactabilityBlockRequest: ContactabilityRequest): Single<ContactabilityBlockResponse>

    @POST
    fun getConversationPricing(@Url conversationPricingUrl: String,
                               @Body request: ConversationPricingRequestBody): Single<PricingResponse>

    @POST
    fun getRecurringConversationPricing(@Url recurringConversationPricingUrl: String,
                               @Body request: RecurringConversationPricingRequestBody): Single<PricingResponse>

    /**
     * Both recurring creation methods post to this one path. They differ only in the body class,
     * which changes how the days are serialized.
     */
    @POST("/api/v6/recurring-relationships/")
    fun createRecurringRelationship(@Body recurringConversationRequest: RecurringConversationRequest):
            Single<RecurringConversation>

    @POST("/api/v6/recurring-relationships/")
    fun createRecurringRelationshipWithTime(@Body recurringConversationRequest: RecurringConversationRequestWithTime):
            Single<RecurringConversation>

    /**
     * Shares its path with createNewConversationWithTime. The body class decides which shape the
     * server receives.
     */
    @POST("/api/v6/conversations/")
    fun createNewConversation(@Body newConversationRequest: NewConversationRequest): Single<Conversation>

    @POST("/api/v6/conversations/")
    fun createNewConversationWithTime(@Body newConversationRequest: NewConversationRequestWithTime):
            Single<Conversation>

    /**
     * Posts with no body, so the URL alone carries the request.
     */
    @POST
    fun startGetConversationSwitch(@Url conversationSwitchUrl: String): Single<Conversation>

    @GET
    fun getConversation(@Url conversationUrl: String): Single<Conversation>

    @GET
    fun getPersonSummary(@Url getPersonSummaryUrl: String): Single<PersonSummary>

    @GET
    fun getEnhancedAddOns(@Url getEnhancedAddOnsUrl: String): Single<EnhancedAddOnsResponse>

    /**
     * The three add-on updates differ in body type and result. The two single-stay variants return
     * a Conversation, and the recurring one returns a RecurringConversation.
     */
    @PUT
    fun updateStayAddOns(@Url updateBookingAddOnsUrl: String,
                         @Body updateBookingAddOnsRequestBody: UpdateBookingAddOnsRequestBody): Single<Conversation>

    @PUT
    fun updateStayAddOnsWithTimes(@Url updateBookingAddOnsUrl: String,
                         @Body updateBookingAddOnsRequestBody: UpdateBookingAddOnsWithTimesRequestBody): Single<Conversation>

    @PUT
    fun updateRecurringStayAddOns(@Url updateRecurringBookingAddOnsUrl: String,
                         @Body updateBookingAddOnsRequestBody: UpdateRecurringBookingAddOnsRequestBody): Single<RecurringConversation>

    /**
     * Creates an image from a PersonImageRequestBody and returns its ImageInfo.
     */
    @POST
    fun postPersonImage(@Url personImageUrl: String,
                        @Body request: PersonImageRequestBody): Single<ImageInfo>

    /**
     * Sends only an image URL, wrapped as the url key by PersonProfilePhotoRequestBody.
     */
    @PUT
    fun putPersonProfilePhoto(@Url profilePhotoUrl: String,
                              @Body request: PersonProfilePhotoRequestBody): Single<ImageInfo>
}
