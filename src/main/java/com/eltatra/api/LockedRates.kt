/*
 * Gson-mapped body of getLockedRates, where SerializedName binds each snake_case JSON key to one
 * of the two lists.
 */
package com.eltatra.api

import com.google.gson.annotations.SerializedName
import com.eltatra.api.models.BookingAddOn
import com.eltatra.api.models.LockedServiceAddOn

class LockedRates constructor(
		@SerializedName("locked_service_add_ons") val lockedServiceAddOns: List<LockedServiceAddOn>,
		@SerializedName("service_add_ons")
		val serviceAddOns: List<BookingAddOn>
)
