/*
 * Draws one dot per page for a ViewPager attached with setViewPager. The view registers itself as
 * the pager's page change listener, reads the page count from the pager's adapter on every measure
 * and draw, and repaints when a page is selected. All sizes are dp values scaled by the screen
 * density.
 */
package com.eltatra.android.ui.onboarding

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.ViewPager

/**
 * A row of dots, one per page of a ViewPager; the dot of the current page is filled.
 */
class CirclePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    private val density = resources.displayMetrics.density
    /**
     * Dot radius 4dp and gap 8dp; at density 2 that is 8px and 16px.
     */
    private val radius = 4 * density
    private val gap = 8 * density

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
        color = Color.WHITE
    }

    private var viewPager: ViewPager? = null
    private var currentPage = 0

    fun setViewPager(pager: ViewPager) {
        // Detaches from any earlier pager first, so that pager no longer moves the filled dot.
        viewPager?.removeOnPageChangeListener(this)
        viewPager = pager
        pager.addOnPageChangeListener(this)
        currentPage = pager.currentItem
        // The page count may differ for the new pager, so both the size and the drawing are
        // redone.
        requestLayout()
        invalidate()
    }

    private val pageCount: Int
        get() = viewPager?.adapter?.count ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = pageCount
        // Width of the dots alone, e.g. 3 pages at density 2 gives 3*16 + 2*16 = 80px; with no
        // pages the width is 0.
        val width = if (count == 0) 0f else count * 2 * radius + (count - 1) * gap
        val desiredWidth = (width + paddingLeft + paddingRight + 2 * density).toInt()
        val desiredHeight = (2 * radius + paddingTop + paddingBottom + 2 * density).toInt()
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = pageCount
        if (count == 0) return
        val total = count * 2 * radius + (count - 1) * gap
        // Centres the row inside the padded area; startX is the centre of the first dot.
        val startX = paddingLeft + (width - paddingLeft - paddingRight - total) / 2 + radius
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until count) {
            val cx = startX + i * (2 * radius + gap)
            canvas.drawCircle(cx, centerY, radius, if (i == currentPage) fillPaint else strokePaint)
        }
    }

    /**
     * Only page selection moves the filled dot; scrolling and scroll state changes are ignored.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        currentPage = position
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
