/*
 * Lists time-alone ranges, each carrying a short range label string.
 */
package com.eltatra.api.search

enum class TimeAlone(val string: String?) {
    NONE(""),
    LOWER_THAN_TWO("<2"),
    TWO_TO_FOUR("2-4"),
    FOUR_TO_EIGHT("4-8"),
    HIGHER_THAN_EIGHT(">8")
}
