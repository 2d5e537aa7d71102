/*
 * Pairs one Days value with its list of WalkTime ranges as an immutable value.
 */
package com.eltatra.api.models.conversation

import com.eltatra.api.search.Days

data class WalkDay(val day: Days, val times: List<WalkTime>)
