/*
 * Reports events for the booking-request flow, tagging each inquiry event with the urlId as
 * inquiryID.
 */
package com.eltatra.android.assignment.confirmation

import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.tracking.AnalyticEvent.Type
import com.eltatra.android.tracking.Trackers
import com.eltatra.api.models.Inquiry

import javax.inject.Inject

class AssignmentConfirmationAnalytics @Inject constructor(private val trackers: Trackers) {

    fun bookRequest(urlId: String) {
        AnalyticEvent(Type.BookRequest).putExtra("inquiryID", urlId).send()
    }

    fun cancelBookRequest(urlId: String) {
        AnalyticEvent(Type.CancelBookRequest).putExtra("inquiryID", urlId).send()
    }

    fun confirmBookRequest(urlId: String, timeFrame: Inquiry.TimeFrame) {
        // The time frame is attached as inquiryType alongside the inquiry id.
        AnalyticEvent(Type.ConfirmBookRequest).putExtra("inquiryID", urlId).putExtra("inquiryType", timeFrame).send()
    }

    /**
     * This event goes through the injected Trackers, while the other three call send on the event
     * itself.
     */
    fun petClickEvent() {
        trackers.sendAnalyticEvent(AnalyticEvent(Type.RequestPetClick))
    }
}
