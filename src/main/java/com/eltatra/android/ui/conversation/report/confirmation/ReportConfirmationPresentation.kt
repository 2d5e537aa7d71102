/*
 * Immutable state for the report confirmation screen. Its defaults give a plain report-received
 * message with no reload, no cancel-booking option and no blocked name.
 */
package com.eltatra.android.ui.conversation.report.confirmation

import androidx.annotation.StringRes
import com.eltatra.android.R

data class ReportConfirmationPresentation(
    val reloadData: Boolean = false,
    val cancelBookingUrl: String? = null,
    val showCancelBooking: Boolean = false,
    val blockedPersonShortName: String? = null,
    @StringRes val reportConfirmationTitle: Int = R.string.report_received_title,
    @StringRes val reportConfirmationDescription: Int = R.string.report_received_message
)
