package com.eltatra.android.ui.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts a top margin of [margin] pixels above the items of the first row of a grid of
 * [columnCount] columns.
 */
class FirstRowDecoration(private val columnCount: Int, private val margin: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position < columnCount) {
            outRect.top = margin
        }
    }
}
