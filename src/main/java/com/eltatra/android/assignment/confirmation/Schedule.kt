package com.eltatra.android.assignment.confirmation

import com.eltatra.api.dates.ServiceDateTime

/**
 * The requested dates of an assignment under a title; GroomingSchedule adds grooming details.
 */
open class Schedule(
    val title: String,
    val dateTimes: List<ServiceDateTime>
) : AssignmentUiElement()
