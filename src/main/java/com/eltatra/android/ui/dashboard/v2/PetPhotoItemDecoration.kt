package com.eltatra.android.ui.dashboard.v2

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps between the photos of a visit's photo grid: each cell gets half the gap on every side,
 * so neighbouring cells are a whole gap apart.
 */
class PetPhotoItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = (parent.resources.displayMetrics.density * GAP_DP / 2).toInt()
        val columns = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        outRect.set(half, half, half, half)
        // The first row gets no top gap, so the grid lines up with the card edge.
        if (position in 0 until columns) {
            outRect.top = 0
        }
    }

    companion object {
        private const val GAP_DP = 4
    }
}
