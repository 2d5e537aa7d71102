package com.eltatra.android.ui.widgets

/**
 * Told when the call to action of a [BadgeInfoView] is tapped, with the item's action.
 */
fun interface DescriptionListener {
    fun onClick(action: String)
}
