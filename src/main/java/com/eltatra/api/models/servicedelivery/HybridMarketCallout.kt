/*
 * Gson-mapped callout with a title, bullets, an optional price label and a call-to-action whose
 * snake_case JSON keys map to camelCase properties.
 */
package com.eltatra.api.models.servicedelivery

import com.google.gson.annotations.SerializedName

class HybridMarketCallout(
        val title: String,
        val bullets: List<BulletItem>,
        @SerializedName("price_label") val priceLabel: String?,
        @SerializedName("cta_action") val ctaAction: String,
        @SerializedName("cta_label") val ctaLabel: String,
        @SerializedName("cta_action_deeplink") val ctaActionDeeplink: String
)
