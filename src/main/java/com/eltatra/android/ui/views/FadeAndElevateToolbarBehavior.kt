/*
 * Coordinator behavior for an app bar that fades in its toolbar's background and raises its
 * elevation as content scrolls. layoutDependsOn captures the app bar and toolbar the first time it
 * sees them. It then finds either a nested scroll view, whose scrollY is read in the layout and
 * nested scroll callbacks, or a cart recycler, which reports through its own scroll listener. Both
 * paths end in updateToolbarWithYOffset, which maps an offset to an elevation and an alpha.
 */
package com.eltatra.android.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.eltatra.android.R

class FadeAndElevateToolbarBehavior(context: Context, attrs: AttributeSet? = null)
    : CoordinatorLayout.Behavior<ViewGroup>(context, attrs) {

    private val maxElevation = context.resources.getDimension(R.dimen.four_dp)
    private var appBar: AppBarLayout? = null
    private var toolbar: View? = null
    private var scrollView: View? = null
    /**
     * Holds the drawables already mutated, so each background is mutated once and later alpha
     * changes reuse it.
     */
    private val backgroundCopies = mutableSetOf<Drawable>()
    private var cartRecycler: RecyclerView? = null

    companion object {
        private const val FADE_IN_TARGET = 60
    }

    private fun dependentViewChanged() {
        scrollView?.let { updateToolbarWithYOffset(it.scrollY) }
    }

    private fun setBackgroundColor(view: View?, desiredAlphaValue: Int) {
        view?.background?.let {
            // mutate keeps the alpha change from spreading to other views that share the same
            // drawable state. The copy is set on the view and remembered.
            val bg = if (backgroundCopies.contains(it)) it else {
                it.mutate().also { backgroundCopy ->
                    backgroundCopies.add(backgroundCopy)
                    view.background = backgroundCopy
                }
            }
            bg?.alpha = desiredAlphaValue
            // Child backgrounds get the same alpha, so nested views fade along with the toolbar.
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    setBackgroundColor(view.getChildAt(i), desiredAlphaValue)
                }
            }
        }
    }

    fun updateToolbarWithYOffset(scroll: Int) {
        appBar?.let {
            when {
                scroll <= 0 -> {
                    ViewCompat.setElevation(it, 0f)
                    setBackgroundColor(toolbar, 0)
                }
                scroll > FADE_IN_TARGET -> {
                    ViewCompat.setElevation(it, maxElevation)
                    setBackgroundColor(toolbar, 255)
                }
                else -> {
                    ViewCompat.setElevation(it, (scroll.toFloat() / FADE_IN_TARGET) * maxElevation)
                    // With FADE_IN_TARGET at 60, a scroll of 30 gives 30*100/60 = 50, then
                    // 50*255/100 = 127 alpha, and half of maxElevation.
                    val adjustColor = (scroll * 100 / FADE_IN_TARGET) * 255 / 100
                    setBackgroundColor(toolbar, adjustColor)
                }
            }
        }
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: ViewGroup, dependency: View): Boolean {
        if (child is AppBarLayout) {
            if (appBar == null) {
                appBar = child
                toolbar = child.findViewById(R.id.palette_toolbar)
                // Starts the toolbar transparent and flat before any scroll offset is known.
                updateToolbarWithYOffset(0)
            }

            dependency.findViewById<NestedScrollView>(R.id.scrolling_content)?.let {
                scrollView = it
                dependentViewChanged()
                return true
            }

            dependency.findViewById<RecyclerView>(R.id.cart_page_recycler)?.let {
                // When the same recycler is seen again, the method returns early so its scroll
                // listener is added only once.
                if (cartRecycler === it) return false
                cartRecycler = it
                it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val topChild = it.getChildAt(0)
                        // When the first visible child is at layout position 0, its negated y is
                        // the distance scrolled. Otherwise the list is past the top, and an offset
                        // of 60 maps to full alpha 255 and full elevation.
                        val yOffset = if (topChild != null && it.getChildLayoutPosition(topChild) == 0) {
                            -topChild.y.toInt()
                        } else {
                            FADE_IN_TARGET
                        }
                        updateToolbarWithYOffset(yOffset)
                    }
                })
                // If we're depending on a different view don't update our toolbar position.
                return false
            }
        }

        return super.layoutDependsOn(parent, child, dependency)
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: ViewGroup, layoutDirection: Int): Boolean {
        dependentViewChanged()
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: ViewGroup,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        dependentViewChanged()
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: ViewGroup,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Accepts nested scrolls only from the captured scroll view, so onNestedScroll reads that
        // view's scrollY.
        return target === scrollView
    }
}
