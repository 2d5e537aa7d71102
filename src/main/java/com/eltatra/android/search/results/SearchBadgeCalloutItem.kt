/*
 * Callout row that carries badge callout data for BadgeViewHolder.
 */
package com.eltatra.android.search.results

import com.eltatra.api.models.servicedelivery.SearchBadgeCallout

internal class SearchBadgeCalloutItem(
  position: Int,
  val data: SearchBadgeCallout
) : CalloutItem(position)
