/*
 * Pairs a service type with an optional zip code, as built by promotedService.
 */
package com.eltatra.android.rebook

import com.eltatra.api.models.Service

data class RebookPromoData(
    val service: Service.Type,
    val zip: String?
)
