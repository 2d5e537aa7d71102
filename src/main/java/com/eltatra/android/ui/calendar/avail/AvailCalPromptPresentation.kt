package com.eltatra.android.ui.calendar.avail

import android.view.View

/**
 * DTO for creating an availability calendar prompt view
 */
class AvailCalPromptPresentation(
    val titleText: String,
    val button1Text: String,
    val button1Action: View.OnClickListener,
    val button2Text: String,
    val button2Action: View.OnClickListener
)
