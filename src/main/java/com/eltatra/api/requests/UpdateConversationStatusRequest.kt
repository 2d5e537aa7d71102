/*
 * Payload wrapping one BookingRequestInfo under the name request.
 */
package com.eltatra.api.requests

import com.eltatra.api.models.BookingRequestInfo

data class UpdateConversationStatusRequest(val request: BookingRequestInfo)
