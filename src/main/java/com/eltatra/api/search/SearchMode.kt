/*
 * Defines two search modes, each with a numeric id and two string labels.
 */
package com.eltatra.api.search

enum class SearchMode(val id: Int, val tag: String, val frequency: String) {
    ONE_TIME(0, "oneTime", "onetime"),
    REPEAT_WEEKLY(1, "repeatWeekly", "repeat")
}
