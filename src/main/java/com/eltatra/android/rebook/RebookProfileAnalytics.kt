/*
 * Holds a provider flag, the other party's URL and a rank.
 */
package com.eltatra.android.rebook

data class RebookProfileAnalytics(
    val asProvider: Boolean,
    val otherPartyUrl: String,
    val rank: Int
)
