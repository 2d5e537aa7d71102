/*
 * Abstract base holding only an optional start date; subclasses define emptiness and their total
 * unit count.
 */
package com.eltatra.api.dates

import com.google.gson.annotations.SerializedName
import java.io.Serializable

abstract class StayContactDays(@SerializedName("start_date") val startDate: ShortDate? = null) : Serializable {
    abstract fun isEmpty() : Boolean
    abstract fun getTotalNumUnits() : Int
}
