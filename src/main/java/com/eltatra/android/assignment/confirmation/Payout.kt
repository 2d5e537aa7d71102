/*
 * Pairs a title label with a payment label as one UI element.
 */
package com.eltatra.android.assignment.confirmation

/**
 * Both labels are plain display strings with no formatting applied here.
 */
data class Payout(
    val titleLabel: String,
    val paymentLabel: String
) : AssignmentUiElement()
