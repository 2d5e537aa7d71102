package com.eltatra.api.conversation

import com.eltatra.api.models.Conversation
import com.eltatra.api.requests.UpdateConversationStatusRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * This interface defines the endpoint used to update the status of a Conversation.
 */
interface StayActionHandlerApi {

    @PUT
    fun updateConversationStatus(
            @Url url: String,
            @Body request: UpdateConversationStatusRequest
    ) : Single<Conversation>

}
