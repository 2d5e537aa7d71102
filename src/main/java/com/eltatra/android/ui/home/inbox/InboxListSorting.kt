/*
 * Model for the sorting row: its visibility, the chosen Sorting and a message.
 */
package com.eltatra.android.ui.home.inbox

class InboxListSorting(
  val show: Boolean,
  val method: Sorting,
  val message: String
) : InboxListCellType()
