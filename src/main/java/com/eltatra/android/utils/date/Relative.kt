package com.eltatra.android.utils.date

/**
 * A specification for a date formatter
 */
enum class Relative: UIDates.Modification {
    /**
     * LastUpdated is the only value beyond those in Capitolization.
     */
    Default, Today, YesTodayTom, LastUpdated
}
