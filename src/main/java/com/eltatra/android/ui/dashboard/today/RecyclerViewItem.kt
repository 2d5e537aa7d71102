package com.eltatra.android.ui.dashboard.today

/**
 * This is here so that we can have different types of items in the recycler view
 */
interface RecyclerViewItem
