package com.eltatra.api.conversation

import com.eltatra.api.models.Conversation
import com.eltatra.api.requests.UpdateConversationStatusRequest
import io.reactivex.Single
import javax.inject.Inject

/**
 * This class is the client used to communicate with the [StayActionHandlerApi].
 */
class StayActionHandlerClient @Inject constructor(private val stayActionHandlerApi: StayActionHandlerApi) {
    /**
     * Passes straight through; nothing is sent until the returned Single is subscribed to.
     */
    fun updateConversationStatus(url: String, request: UpdateConversationStatusRequest): Single<Conversation> =
            stayActionHandlerApi.updateConversationStatus(url, request)

}
