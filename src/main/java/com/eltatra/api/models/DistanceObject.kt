/*
 * Holds a distance value and its unit; only an exact "km" unit counts as kilometers.
 */
package com.eltatra.api.models

import java.io.Serializable

data class DistanceObject(val unit: String, val value: Double) : Serializable {
    fun useKilometers(): Boolean = "km" == unit
}
