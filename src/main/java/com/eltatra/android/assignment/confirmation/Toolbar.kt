package com.eltatra.android.assignment.confirmation

/**
 * Holds the title and subtitle as one assignment UI element.
 */
data class Toolbar(
        val title: String,
        val subtitle: String
) : AssignmentUiElement()
