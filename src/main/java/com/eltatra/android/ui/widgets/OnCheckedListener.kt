package com.eltatra.android.ui.widgets

/**
 * Told when a toggle with the given tag is checked or unchecked.
 */
fun interface OnCheckedListener {
    fun onCheckedChanged(tag: String, checked: Boolean)
}
