/*
 * Request body for confirmAssignmentInquiry, holding only the booking request status.
 */
package com.eltatra.api.assignment

import com.eltatra.api.models.BookingRequestStatus

data class ConfirmAssignmentInquiryBody (
        val status: BookingRequestStatus
)
