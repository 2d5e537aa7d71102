/*
 * Bundles a provider flag, a service, the other party's URL and a rank.
 */
package com.eltatra.android.rebook

import com.eltatra.api.models.Service

data class RebookServiceAnalytics(
    val asProvider: Boolean,
    val service: Service,
    val otherPartyUrl: String,
    val rank: Int
)
