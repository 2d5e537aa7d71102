/*
 * Sends the search screen's analytics. Filter clicks and page views go through AnalyticEvent's
 * static helpers. Search and SearchBadgeBanner events are built from the given data and handed to
 * the injected Trackers.
 */
package com.eltatra.android.ui.search

import com.google.common.base.Joiner
import com.eltatra.android.search.parameters.Parameters
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.tracking.Trackers
import com.eltatra.api.search.HomeType

import javax.inject.Inject

const val SEARCH_CATEGORY = "search"
const val FILTERS_ON_SCREEN = "filters"
const val ON_CLICK_SEARCH_FILTER = "search-filters"

class SearchAnalytics @Inject constructor(private val trackers: Trackers) {

    fun onClickFilters() {
        AnalyticEvent.sendClick(ON_CLICK_SEARCH_FILTER)
    }

    fun filtersOnScreen() {
        AnalyticEvent.sendPageView(FILTERS_ON_SCREEN, SEARCH_CATEGORY)
    }

    /**
     * Builds one Search event from the parameters. Location fields are added only when a location
     * is set, and a latitude or longitude of exactly 0.0 is sent as null instead of "0.0".
     */
    fun sendSearchAnalytics(parameters: Parameters) {
        AnalyticEvent(AnalyticEvent.Type.Search).apply {
            putExtra("serviceType", parameters.serviceType)
            putExtra("dropOffDate", parameters.start)
            putExtra("pickUpDate", parameters.end)
            putExtra("priceRangeMin", parameters.minPrice)
            putExtra("priceRangeMax", parameters.maxPrice)
            putExtra("numberOfDogs", parameters.pets.size)
            parameters.location?.let {
                putExtra("name", it.name)
                putExtra("zip", it.zip)
                putExtra("latitude", it.latitude.takeIf { it != 0.0 }?.toString())
                putExtra("longitude", it.longitude.takeIf { it != 0.0 }?.toString())
            }
            // Days are added only when there are some, comma-joined from their string forms, so
            // two days "a" and "b" become "a,b".
            if (parameters.days.isNotEmpty())
                putExtra("serviceDays", Joiner.on(",").join(parameters.days))

            // filters
            with(mutableListOf<String>()) {
                // Home type is the only filter reported: HOUSE gives "home-house", APARTMENT gives
                // "home-apartment", and anything else adds nothing. When the list stays empty,
                // filtersSelected is left out entirely.
                when (parameters.homeType) {
                    HomeType.HOUSE -> add("home-house")
                    HomeType.APARTMENT -> add("home-apartment")
                    else -> {
                        //noop
                    }
                }
                if (isNotEmpty()) putExtra("filtersSelected", Joiner.on(",").join(this))
            }
        }.also { trackers.sendAnalyticEvent(it) }
    }

    /**
     * Sends a single SearchBadgeBanner event carrying the given badge slug.
     */
    fun showSearchBadgeDialog(badgeSlug: String) {
        AnalyticEvent(AnalyticEvent.Type.SearchBadgeBanner).
                putExtra("badgeSlug", badgeSlug)
                .also {
                    trackers.sendAnalyticEvent(it)
                }
    }
}
