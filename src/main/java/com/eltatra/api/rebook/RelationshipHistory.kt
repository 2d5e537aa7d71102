/*
 * Models one provider–requester relationship in the rebook history, which Gson fills from the
 * snake_case keys given in SerializedName. Because it is Serializable, Java serialization of it
 * works only if every field type, such as PersonSummary and RelationshipUrls, is Serializable too.
 */
package com.eltatra.api.rebook

import com.google.gson.annotations.SerializedName
import com.eltatra.api.models.PersonSummary
import com.eltatra.api.models.RebookingBanner
import com.eltatra.api.models.Service
import java.io.Serializable

data class RelationshipHistory(
        val provider: PersonSummary,
        val requester: PersonSummary,
        val type: RelationshipType,
        @SerializedName("booked_stay_count") val bookedStayCount: Int,
        @SerializedName("conversation_count") val conversationCount: Int,
        @SerializedName("most_recent_conversation_url") val mostRecentConversationUrl: String?,
        @SerializedName("most_recent_service_url") val mostRecentServiceUrl: String?,
        @SerializedName("most_recent_booked_conversation_url") val mostRecentBookedConversationUrl: String?,
        @SerializedName("provider_notify_phone") val providerNotifyPhone: String?,
        @SerializedName("requester_notify_phone") val requesterNotifyPhone: String?,
        @SerializedName("provider_call_preference") val providerCallPreference: CallPreference,
        @SerializedName("requester_call_preference") val requesterCallPreference: CallPreference,
        @SerializedName("ratings_average") val ratingsAverage: Float,
        @SerializedName("is_favorite") val isFavorite: Boolean,
        @SerializedName("can_propose_meet_and_greet") val canProposeMeetAndGreet: Boolean,
        val urls: RelationshipUrls,
        @SerializedName("rebooking_banner") val rebookingBanner: RebookingBanner? = null,
        @SerializedName("bookable_service_types") val bookableServices: List<Service.Type>): Serializable
