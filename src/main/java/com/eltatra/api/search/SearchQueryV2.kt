/*
 * Adds repeat-booking parameters to the parent query's map, but only when the service type
 * supports repeat bookings; otherwise the map is returned unchanged.
 */
package com.eltatra.api.search

import com.eltatra.api.location.Location
import com.eltatra.api.models.Service

class SearchQueryV2(type: Service.Type, location: Location) : SearchQuery(type, location) {

    override fun toMap(): MutableMap<String, Any> {
        val map = super.toMap()
        if (this.type.supports_repeat_bookings) {
            this.days?.forEach {
                // Each day adds its own key set to "true"; a null days list adds nothing.
                map[it.apiName()] = "true"
            }
            this.fromDate?.let {
                map["start_date"] = it.toString()
            }
            this.toDate?.let {
                map["end_date"] = it.toString()
            }
        }
        return map
    }
}
