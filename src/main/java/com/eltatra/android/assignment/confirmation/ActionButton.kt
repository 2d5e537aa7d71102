package com.eltatra.android.assignment.confirmation

/**
 * The primary label is required. The secondary label may be null.
 */
data class ActionButton(val primaryButtonLabel: String, val secondaryButtonLabel: String?) : AssignmentUiElement()
