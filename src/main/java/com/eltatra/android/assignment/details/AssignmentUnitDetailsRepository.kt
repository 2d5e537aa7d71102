/*
 * Thin layer over the assignment Retrofit client. One call loads the inquiry and the other fetches
 * a tracker, each as a single-response Single that the presenter chains and repeats.
 */
package com.eltatra.android.assignment.details

import com.eltatra.api.assignment.AssignmentRetrofitClient
import com.eltatra.api.models.Inquiry
import com.eltatra.api.models.statustracker.InquiryTracker
import io.reactivex.Single
import javax.inject.Inject

class AssignmentUnitDetailsRepository @Inject constructor(private val client: AssignmentRetrofitClient) {

    fun getInquiry(inquiryUrl: String): Single<Inquiry> = client.getInquiry(inquiryUrl)

    /**
     * The presenter passes the inquiry's tracker URL here.
     */
    fun pollInquiryTracker(inquiryUrl: String): Single<InquiryTracker> =
        client.fetchInquiryTracker(inquiryUrl)
}
