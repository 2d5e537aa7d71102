package com.eltatra.android.ui.widgets

/**
 * View configuration for a [ToggleButton] block
 */
data class ToggleButtonPresentation(
    val iconString: String?,
    val text: String?,
    val tag: String,
    val checkListener: OnCheckedListener?
)
