/*
 * Model for the loading row; show defaults to false, hiding the spinner.
 */
package com.eltatra.android.ui.home.inbox

class InboxListLoading(
  val show: Boolean = false
) : InboxListCellType()
