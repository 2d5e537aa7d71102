/*
 * Immutable view state for the report screen: flags toggle the reasons list, text field, loading
 * bar, block option and button enablement, plus the button's label.
 */
package com.eltatra.android.ui.conversation.report

import androidx.annotation.StringRes

import com.eltatra.android.R

data class ReportConversationPresentation(
        val showReasonsList: Boolean = false,
        val showReportText: Boolean = true,
        val showLoadingBar: Boolean = false,
        val showBlockUser: Boolean = false,
        val actionButtonEnabled: Boolean = true,
        @StringRes val actionButtonText: Int = R.string.submit)
