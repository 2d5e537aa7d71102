/*
 * Holds the settings a TimeRangePicker hands to its dialog: minute step, title and selection
 * callback.
 */
package com.eltatra.android.ui.forms.widgets

import com.eltatra.api.dates.SimpleTimeRange

data class TimeRangePickerPresentation(
    val timeInterval: Int = 30,
    val titleText: String = "",
    val callback: (timeRange: SimpleTimeRange) -> Unit = {}
)
