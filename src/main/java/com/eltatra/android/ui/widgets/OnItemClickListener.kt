package com.eltatra.android.ui.widgets

/**
 * Told when the item (button) with the given tag is clicked.
 */
fun interface OnItemClickListener {
    fun onClick(tag: String)
}
