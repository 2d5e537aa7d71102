/*
 * Tap callback from BadgeViewHolder, which always passes the tag "SearchBadgeDialog".
 */
package com.eltatra.android.search.results

import com.eltatra.api.models.servicedelivery.DialogData

internal fun interface SearchBadgeListener {
  fun onCalloutClick(dialogData: DialogData, tag: String)
}
