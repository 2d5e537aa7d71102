/*
 * Enumerates three capitalization modes, each usable as a UIDates Modification.
 */
package com.eltatra.android.utils.date

enum class Capitolization: UIDates.Modification {
    Default, Today, YesTodayTom
}
