/*
 * Hybrid market callout row. The nullable slug is passed to the view holder for its click
 * analytics.
 */
package com.eltatra.android.search.results

import com.eltatra.android.api.ServiceTypeSlug
import com.eltatra.api.models.servicedelivery.HybridMarketCallout

internal class HybridMarketCalloutItem(
  position: Int,
  val data: HybridMarketCallout,
  val slug: ServiceTypeSlug?
) : CalloutItem(position)
