/*
 * Passes reply deletion to the conversations client by response URL and returns that client's
 * Completable unchanged.
 */
package com.eltatra.android.ui.profile.reviews

import com.eltatra.api.conversation.ConversationsClient
import io.reactivex.Completable
import javax.inject.Inject

internal class ReviewsRepository @Inject constructor(private val conversationsClient: ConversationsClient) {
    fun deleteReply(responseUrl: String) : Completable {
        return this.conversationsClient.deleteReviewResponse(responseUrl)
    }
}
