/*
 * Holds the three strings shown on the cancellation confirmation.
 */
package com.eltatra.android.ui.assignment.cancel

data class ConfirmationSummary(val walkTitle: String, val walkPreview: String, val reason: String)
