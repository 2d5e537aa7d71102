@file:JvmName("SearchAnalyticsKt")

package com.eltatra.android.ui.search

/**
 * Category and page names passed to AnalyticEvent by SearchAnalytics.
 */
const val SEARCH_CATEGORY = "search"
const val FILTERS_ON_SCREEN = "filters"
const val ON_CLICK_SEARCH_FILTER = "search-filters"
