/*
 * Immutable text and icon set for StartStopViewV2; the end fields fill its stop views.
 */
package com.eltatra.android.ui.servicedelivery

import com.eltatra.android.ui.FontRover

data class StartStopPresentation(
    val icon: FontRover.Icon,
    val summaryTitle: String,
    val summaryText: String,
    val startTitle: String,
    val startText: String,
    val endTitle: String,
    val endText: String
)
