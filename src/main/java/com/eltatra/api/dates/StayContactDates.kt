/*
 * Abstract serializable base holding optional start and end dates under Gson names; subclasses
 * define emptiness and their total unit count.
 */
package com.eltatra.api.dates

import com.google.gson.annotations.SerializedName
import java.io.Serializable

abstract class StayContactDates(@SerializedName("start_date") val startDate: ShortDate? = null,
                     @SerializedName("end_date") val endDate: ShortDate? = null) : Serializable {
    abstract fun isEmpty() : Boolean
    abstract fun getTotalNumUnits() : Int
}
