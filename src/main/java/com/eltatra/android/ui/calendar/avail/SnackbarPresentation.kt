package com.eltatra.android.ui.calendar.avail

/**
 * Defines a data structure for decoupling the callers of an operation that results in the need
 * to present a snackbar event.  When presentation is all that is needed, text and a retry button
 * are enough to define a snackbar.
 */
data class SnackbarPresentation(val snackbarText: String, val showRetry: Boolean = false)
