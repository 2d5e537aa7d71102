package com.eltatra.android.assignment.confirmation

/**
 * Sealed, so a `when` over elements can be exhaustive.
 */
sealed class AssignmentUiElement {
}
