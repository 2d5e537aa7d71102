/*
 * Holds one search's settings plus the responses gathered for it, and answers questions about
 * callouts in those responses. Callers fill responses, query and previous after construction.
 * Validity and callout lookups are recomputed from responses on each read, so entries added later
 * are reflected. Callouts are matched by slug across all non-null responses.
 */
package com.eltatra.android.ui.search

import com.eltatra.android.search.parameters.Parameters
import com.eltatra.api.models.servicedelivery.CalloutData
import com.eltatra.api.responses.SearchResponse
import com.eltatra.api.search.SearchQuery

data class Result(val parameters: Parameters,
                  val pan: Boolean,
                  val showLoadingDialog: Boolean,
                  val mergeResults: Boolean) {
    var previous: Result? = null
    var responses: MutableList<SearchResponse?> = mutableListOf()
    var query: SearchQuery? = null

    companion object {
        private const val BACKGROUND_CHECK_CALLOUT = "search-badge-callout"
        private const val HYBRID_MARKET_CALLOUT = "hybrid-market-callout"
    }
    
    val isValid: Boolean
        get() = responses.all { it == null || it.isValid }

    private fun containsCallout(calloutSlug: String): Boolean {
        return getCalloutData((calloutSlug)) != null
    }

    private fun getCalloutData(calloutSlug: String): CalloutData? {
        // Responses are scanned in list order, so if two carry the same slug, the earlier one's
        // callout wins.
        return responses.mapNotNull { it?.callouts }.flatten().firstOrNull { it.slug == calloutSlug }
    }

    private fun getCalloutPosition(calloutSlug: String): Int {
        // Falls back to position 2 when no response carries this callout.
        return getCalloutData(calloutSlug)?.position ?: 2
    }

    val searchBadgeCallout: CalloutData?
        get() {
            return getCalloutData(BACKGROUND_CHECK_CALLOUT)
        }

    val hybridMarketCallout: CalloutData?
        get() {
            return getCalloutData(HYBRID_MARKET_CALLOUT)
        }

    val searchBadgeCalloutPosition: Int
        get() {
            return getCalloutPosition(BACKGROUND_CHECK_CALLOUT)
        }

    val hybridMarketCalloutPosition: Int
        get() {
            return getCalloutPosition(HYBRID_MARKET_CALLOUT)
        }

    fun containsSearchBadgeCallout(): Boolean {
        return containsCallout(BACKGROUND_CHECK_CALLOUT)
    }

    fun containsHybridMarketCallout(): Boolean {
        return containsCallout(HYBRID_MARKET_CALLOUT)
    }
}
