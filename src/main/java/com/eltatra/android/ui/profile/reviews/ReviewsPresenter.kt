/*
 * Deletes a review's reply through the repository and returns the same review. On success, its
 * response is removed from the review; on error, the error is sent to remote logging.
 */
package com.eltatra.android.ui.profile.reviews

import com.eltatra.api.LogManager
import com.eltatra.api.models.Review
import io.reactivex.Single
import javax.inject.Inject

internal class ReviewsPresenter @Inject constructor(private val reviewsRepository: ReviewsRepository) {
    fun deleteReply(review: Review): Single<Review> {
        // A review with no response URL fails at once, without calling the repository.
        val responseUrl = review.reviewResponse?.url ?: return Single.error(Exception("The review response url is null"))
        return reviewsRepository.deleteReply(responseUrl)
                .doOnComplete { review.removeResponse() }
                .doOnError { error -> LogManager.Remote.send("delete_review_reply_error", error) }
                .toSingleDefault(review)
    }
}
