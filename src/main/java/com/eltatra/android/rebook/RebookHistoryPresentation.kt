/*
 * Holds one rebooking history row for display, and the overrides let list diffing treat rows for
 * the same other person as one item while comparing full contents separately.
 */
package com.eltatra.android.rebook

import com.eltatra.api.models.PersonSummary
import com.eltatra.api.models.RebookingBanner

data class RebookHistoryPresentation(
  val otherPerson: PersonSummary,
  val requesterUrl: String,
  val providerUrl: String,
  val title: String,
  val subtitle: String?,
  val avatarImages: List<String?>,
  val recentBookingText: String?,
  val services: List<RebookHistoryService>,
  val rebookingBanner: RebookingBanner?
) : RebookPresentationItem() {
    override fun isContentEqualTo(other: RebookPresentationItem): Boolean = if (other is RebookHistoryPresentation) {
        this == other
    } else false

    /**
     * Identity is the other person's URL alone, so a row whose services or banner change still
     * counts as the same item.
     */
    override fun isSameAs(other: RebookPresentationItem): Boolean = if (other is RebookHistoryPresentation) {
        other.otherPerson.url == otherPerson.url
    } else false
}
