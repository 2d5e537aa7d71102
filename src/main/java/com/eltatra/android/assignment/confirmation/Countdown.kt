package com.eltatra.android.assignment.confirmation

/**
 * Assignment UI element with total and remaining amounts plus display text and reason.
 */
data class Countdown(val duration: Long, val remaining: Long, val text: String, val reason: String) :
    AssignmentUiElement()
