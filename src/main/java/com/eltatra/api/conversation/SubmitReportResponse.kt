package com.eltatra.api.conversation

import com.google.gson.annotations.SerializedName

/**
 *  Response after submitting the report
 */
data class SubmitReportResponse (
        @SerializedName("block_status")
        val block_status: BlockStatus?,

        @SerializedName("can_cancel_active_bookings")
        val canCancelActiveBookings: Boolean?
)
