/*
 * Arranges children in a horizontal row with transparent gaps between them, and sends their clicks
 * and touches to a toggle bar. Every added child gets this group as its click listener, and each
 * click goes to the toggle bar's onItemClicked. Touches on the group itself are passed to
 * whichever child spans the touch's x position. setToggleBar must be called before any child is
 * clicked, because reading an unset lateinit property throws.
 */
package com.eltatra.android.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import com.eltatra.android.R

/**
 * Adds a divider between children views.
 */
class RSlidingToggleBarGroup : LinearLayout, View.OnTouchListener, View.OnClickListener {

    private lateinit var toggleBar: RSlidingToggleBar

    /**
     * Property initializers run after the super constructor call but before the constructor
     * bodies, so setupDivider already sees this value.
     */
    private val dividerWidth = context.resources.getDimension(R.dimen.togglebar_divider_width).toInt()

    constructor(context: Context) : super(context, null) {
        orientation = HORIZONTAL
        setupDivider()
        setOnTouchListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        orientation = HORIZONTAL
        setupDivider()
        setOnTouchListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        orientation = HORIZONTAL
        setupDivider()
        setOnTouchListener(this)
    }

    /**
     * SHOW_DIVIDER_MIDDLE draws the divider only between children, so the drawable's intrinsic
     * width becomes the gap between neighbours and adds no edge space.
     */
    private fun setupDivider() {
        showDividers = SHOW_DIVIDER_MIDDLE

        val shape = ShapeDrawable(RectShape())
        shape.intrinsicWidth = dividerWidth
        shape.paint.color = Color.TRANSPARENT
        dividerDrawable = shape
    }

    override fun onClick(v: View) {
        toggleBar.onItemClicked(v)
    }

    override fun onTouch(v: View?, evt: MotionEvent?): Boolean {
        if (evt != null) {
            // check if within the view area for one of the items
            val childCount = this.childCount
            for (i in 0 until childCount) {
                val selectedView = getChildAt(i)
                // Both comparisons are strict, so a touch exactly on a child's left or right edge
                // matches no child and falls through to false.
                if (evt.x > selectedView.left && evt.x < selectedView.right) {
                    // only pass the touches to the togglebar that are within the child view area
                    // ignore the rest
                    evt.setLocation(0f, 0f)
                    // Because the location was reset, the child sees the touch at its own top-left
                    // corner; whatever the child returns becomes this listener's result.
                    return selectedView.onTouchEvent(evt)
                }
            }
        }
        return false
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        // This replaces any click listener the child already had.
        child?.setOnClickListener(this)
    }

    fun setToggleBar(toggleBar: RSlidingToggleBar) {
        this.toggleBar = toggleBar
    }
}
