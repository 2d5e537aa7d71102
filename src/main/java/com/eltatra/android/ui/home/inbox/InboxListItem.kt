/*
 * Display-ready data for one conversation row: preformatted strings, color resource ids, image
 * URLs and flags that InboxItemViewHolder.bind reads.
 */
package com.eltatra.android.ui.home.inbox

import androidx.annotation.ColorRes

class InboxListItem(
  val title: String,
  val status: String,
  val info: String,
  val timestamp: String,
  val lastActivity: String,
  val showLastActivity: Boolean,
  val imageUrls: List<String>,
  @ColorRes val titleTextColor: Int,
  @ColorRes val statusTextColor: Int,
  val showUnreadIcon: Boolean,
  val showYourSitter: Boolean,
  val isInquiry: Boolean
) : InboxListCellType()
