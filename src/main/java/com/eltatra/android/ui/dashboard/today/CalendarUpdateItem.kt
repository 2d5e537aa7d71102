package com.eltatra.android.ui.dashboard.today

/**
 * the item to display when there is no service listed
 */
internal class CalendarUpdateItem : RecyclerViewItem
