/*
 * Wraps a callout's raw JSON; each getter re-parses it with Gson into a typed callout on every
 * access, with no caching.
 */
package com.eltatra.api.models.servicedelivery

import com.google.gson.JsonObject
import com.eltatra.api.Utils

class CalloutData(val position: Int, val slug: String, val data: JsonObject) {

    val hybridMarketCalloutData: HybridMarketCallout
        get() = Utils.getGson().fromJson(data, HybridMarketCallout::class.java)

    val searchBadgeCalloutData: SearchBadgeCallout
        get() = Utils.getGson().fromJson(data, SearchBadgeCallout::class.java)

}
