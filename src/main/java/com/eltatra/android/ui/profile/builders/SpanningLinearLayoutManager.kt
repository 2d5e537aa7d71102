/*
 * Lays out RecyclerView children in a single row or column. Each child's size along the
 * orientation is set to an equal share of the padded space. All three layout-param factories pass
 * their result through spanLayoutSize, so whichever one RecyclerView calls returns params that are
 * already resized. Both scroll checks return false, so the items must fit in the space they share.
 */
package com.eltatra.android.ui.profile.builders

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class SpanningLinearLayoutManager
    : LinearLayoutManager {

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) :
            super(context, orientation, reverseLayout)

    // The width left for children once start and end padding are removed.
    private fun getHorizontalSpace(): Int {
        return width - paddingStart - paddingEnd
    }

    // The height left for children once top and bottom padding are removed.
    private fun getVerticalSpace(): Int {
        return height - paddingBottom - paddingTop
    }

    // Gives every item an equal share of the available space along the layout orientation.
    private fun spanLayoutSize(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        // Example: width 300, padding 10 on each side and 3 items gives 280 / 3 = 93.33, rounded
        // to 93 px each. Only the dimension along the orientation changes; the other keeps the
        // value the superclass set.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            layoutParams.width = (getHorizontalSpace().toDouble() / itemCount).roundToInt()
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            layoutParams.height = (getVerticalSpace().toDouble() / itemCount).roundToInt()
        }
        return layoutParams
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return spanLayoutSize(super.generateDefaultLayoutParams())
    }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        return spanLayoutSize(super.generateLayoutParams(c, attrs))
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return spanLayoutSize(super.generateLayoutParams(lp))
    }

    // Returning false here and in canScrollVertically disables scrolling in both directions.
    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun canScrollVertically(): Boolean {
        return false
    }

}
