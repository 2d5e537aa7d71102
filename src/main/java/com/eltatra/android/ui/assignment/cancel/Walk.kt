/*
 * Describes one walk; its url identifies it in selections, and summaryDay and startTimes fill its
 * summary line.
 */
package com.eltatra.android.ui.assignment.cancel

import com.eltatra.api.models.conversation.TimeFrame

data class Walk(
    val url: String,
    val date: String,
    val withPerson: String?,
    val timeFrame: TimeFrame?,
    val startTimes: String,
    val summaryDay: String
)
