/*
 * Holds inclusive date ranges; `in` scans them in order and is true if any range covers the date.
 */
package com.eltatra.api.dates

class ShortDayRangeList : ArrayList<ShortDayRange>() {

    operator fun contains(element: ShortDate): Boolean {
        if (isEmpty()) return false

        for (range in this) {
            if (range.start <= element && range.end >= element) {
                return true
            }
        }
        return false
    }
}
