package com.eltatra.android.assignment.confirmation

/**
 * Assignment UI element with total and remaining amounts plus title and subtitle.
 */
data class Countdown(val duration: Long, val expiration: Long, val title: String, val subtitle: String) :
    AssignmentUiElement()
