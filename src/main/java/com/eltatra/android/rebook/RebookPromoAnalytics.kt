/*
 * Pairs a service type with an optional zip code, which may be null.
 */
package com.eltatra.android.rebook

import com.eltatra.api.models.Service

data class RebookPromoAnalytics(
    val zip: String?,
    val serviceType: Service.Type
)
