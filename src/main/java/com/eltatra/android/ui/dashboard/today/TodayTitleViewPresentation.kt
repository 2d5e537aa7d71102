/*
 * Holds the data TodayTitleView needs: the items and the booking button flag.
 */
package com.eltatra.android.ui.dashboard.today

class TodayTitleViewPresentation(
    val todayItems: List<TodayItemPresentation>?,
    val showBooking: Boolean
) : RecyclerViewItem
