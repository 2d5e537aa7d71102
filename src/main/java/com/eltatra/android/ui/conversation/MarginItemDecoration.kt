package com.eltatra.android.ui.conversation

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [margin] pixels between neighbouring items of a horizontal list: every item but the first
 * gets it as its left offset.
 */
class MarginItemDecoration @JvmOverloads constructor(private val margin: Int = 0) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = if (position > 0) margin else 0
    }
}
