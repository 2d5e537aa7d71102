/*
 * Full rebook screen state: ordered rows plus whether any history rows exist.
 */
package com.eltatra.android.rebook

data class RebookPresentation(
  val isHistoryEmpty: Boolean,
  val items: List<RebookPresentationItem>
)
