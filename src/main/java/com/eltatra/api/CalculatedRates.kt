/*
 * Gson model for the locked_service_add_ons list in a rates response.
 */
package com.eltatra.api

import com.google.gson.annotations.SerializedName
import com.eltatra.api.models.LockedServiceAddOn

class CalculatedRates(
    @SerializedName("locked_service_add_ons") val lockedServiceAddOns: List<LockedServiceAddOn>
)
