package com.eltatra.api.dates

import java.io.Serializable

/**
 * This is an inclusive range from start to end.
 */
data class ShortDayRange(val start: ShortDate, val end: ShortDate) : Serializable
