/*
 * Two possible outcomes of the decline dialog: confirm the decline or cancel.
 */
package com.eltatra.android.assignment.confirmation

sealed class DeclineResult {
    object Decline : DeclineResult()
    object Cancel : DeclineResult()
}
