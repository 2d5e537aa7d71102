/*
 * Wraps AssignmentRetrofitClient for booking, declining and fetching assignment requests. It also
 * holds two values that the list presenter reads: the wall-clock time of the last successful
 * available-items fetch, and the polling interval, which is 30 seconds by default and can be set
 * by any caller.
 */
package com.eltatra.android.ui.assignment.sitter.assignmentrequest

import android.net.Uri
import com.eltatra.api.assignment.AssignmentRetrofitClient
import com.eltatra.api.assignment.InquiryRequestResponse
import com.eltatra.api.assignment.ResponseType
import com.eltatra.api.dates.ServiceDateTime
import com.eltatra.api.responses.AssignmentUnits
import com.eltatra.api.responses.AvailableItemResponse
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AssignmentRequestRepository @Inject constructor(private val client: AssignmentRetrofitClient) {

    // public fields
    var availableItemLastUpdate: Long? = null
        private set

    /**
     * Held in milliseconds, and it is public and mutable.
     */
    var refreshInterval: Long = TimeUnit.SECONDS.toMillis(30)

    //
    // public methods
    //

    /**
     * Books the inquiry at the given url with an optional preferred date.
     *
     * The "au=1" query parameter is appended when the url does not already carry it.
     */
    fun bookInquiry(url: String, preferredDate: ServiceDateTime? = null): Single<AssignmentUnits> {
        val uri = Uri.parse(url)
        val uriString =
                if ("1" != uri.getQueryParameter("au")) {
                    uri.buildUpon().appendQueryParameter("au", "1").build().toString()
                } else uri.toString()

        return client.bookInquiry(uriString, preferredDate)
    }

    fun declineInquiry(url: String): Completable {
        // A decline is sent without a reason.
        val responseBody = InquiryRequestResponse(responseType = ResponseType.DECLINED, reason = null)
        return client.acceptDeclineInquiry(url, responseBody)
    }

    fun getAvailableAssignmentItems(): Single<List<AvailableItemResponse.Item>> {
        // The timestamp is updated only on success, so a failed fetch leaves the previous value in
        // place.
        return client
                .getAvailableAssignmentItems(200)
                .doOnSuccess { availableItemLastUpdate = System.currentTimeMillis() }
    }

    fun getInquiry(inquiryUrl: String) = client.getInquiry(inquiryUrl)
}
