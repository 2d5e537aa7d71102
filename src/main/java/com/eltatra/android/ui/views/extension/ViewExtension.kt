@file:JvmName("ViewExtension")

package com.eltatra.android.ui.views.extension

import android.view.View

/**
 * Shows the view (VISIBLE) when [visible] is true, otherwise removes it from layout (GONE).
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Same as [View.setVisible], for callers that pass the view as an argument.
 */
@JvmName("setVisibleOf")
fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

fun View.visible() {
    visibility = View.VISIBLE
}

@JvmName("visibleOf")
fun visible(view: View) = view.visible()

fun View.gone() {
    visibility = View.GONE
}

@JvmName("goneOf")
fun gone(view: View) = view.gone()

/**
 * Hides the view but keeps its space in the layout (INVISIBLE).
 */
fun View.hidden() {
    visibility = View.INVISIBLE
}

/**
 * True when the view is VISIBLE; setting it shows the view or makes it GONE.
 */
var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    @JvmName("setIsVisible") set(value) = setVisible(value)
