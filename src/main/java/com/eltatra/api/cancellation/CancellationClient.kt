/*
 * Wraps CancellationApi for injection. It passes the cancellable-walks fetch through unchanged.
 * For a cancellation it builds the request body from plain arguments, posts it and maps the raw
 * response into an optional Cancellation.
 */
package com.eltatra.api.cancellation

import com.google.common.base.Optional
import com.eltatra.api.models.conversation.CancellableWalks

import io.reactivex.Single

import javax.inject.Inject

open class CancellationClient @Inject constructor(
    private val api: CancellationApi
) {

    open fun getCancellable(url: String): Single<CancellableWalks> = api.getCancellable(url)

    open fun postCancellation(
        url: String,
        scheduledWalkUrls: List<String>,
        recurringWalksUrl: List<String>,
        reasonKey: String,
        reasonInput: String?
    ): Single<Optional<Cancellation>> {
        val body = PostCancellationBody(
            assignmentUnits = scheduledWalkUrls,
            recurringInquiries = recurringWalksUrl,
            reasonKey = reasonKey,
            reasonInput = reasonInput
        )

        // The mapper runs when the Single emits, so a non-2xx status turns into a RoverApiError
        // error signal instead of a value.
        return api.postCancellation(url, body)
            .map(PostCancellationResponseMapper)
    }

}
