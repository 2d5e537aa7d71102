/*
 * Pairs a results-list position with the discover-sitter callout data it shows.
 */
package com.eltatra.android.search.results

import com.eltatra.api.models.servicedelivery.DiscoverSitterCallout

internal class DiscoverCallout(position: Int, val data: DiscoverSitterCallout) : CalloutItem(position)
