/*
 * Turns a requested booking status into an API call that updates a conversation. It puts the
 * status and the current request version into an update request, sends it to the conversation's
 * URL, and returns the client's Single of the updated conversation.
 */
package com.eltatra.android.ui.conversation

import com.eltatra.api.conversation.StayActionHandlerClient
import com.eltatra.api.models.BookingRequestInfo
import com.eltatra.api.models.BookingRequestStatus
import com.eltatra.api.models.Conversation
import com.eltatra.api.requests.UpdateConversationStatusRequest
import io.reactivex.Single
import javax.inject.Inject

class StayActionHandlerRepository @Inject constructor(private val stayActionHandlerClient: StayActionHandlerClient) {
    fun updateConversationStatus(
        conversation: Conversation,
        bookingRequestStatus: BookingRequestStatus
    ): Single<Conversation> {
        val bookingRequestInfo = BookingRequestInfo().apply {
            status = bookingRequestStatus
        }
        val request = conversation.request
        // This is null when the conversation has no request.
        bookingRequestInfo.request_version = request?.request_version
        val statusRequest =
            UpdateConversationStatusRequest(bookingRequestInfo)
        return stayActionHandlerClient.updateConversationStatus(conversation.url, statusRequest)
    }
}
