/*
 * Animates a view opening to the height its content needs, or shrinking until it is hidden, by
 * rewriting its layout-param height on every animation frame and requesting a new layout. expand
 * measures the view first and then grows it from zero. collapse shrinks it from its last measured
 * height and hides it on the final frame. Both durations come to about one millisecond per
 * density-independent pixel of height.
 */
package com.eltatra.android.animation

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import com.eltatra.android.ui.views.extension.gone
import com.eltatra.android.ui.views.extension.visible

object ViewAnimationUtils {

    /**
     * Measures [view] at its parent's width (unbounded while the parent has none) and at the
     * height its content needs.
     */
    @JvmStatic
    fun measureAtParentWidth(view: View) {
        // A parent that is missing or is not a View also yields 0 here.
        val parentWidth: Int = (view.parent as? View)?.width ?: 0
        view.measure(
            View.MeasureSpec.makeMeasureSpec(
                parentWidth,
                if (parentWidth > 0) View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
    }

    /**
     * The view is measured before anything else so that targetHeight matches its content at the
     * parent's width. For example, 300 px at density 2 gives a 150 ms animation.
     */
    @JvmStatic
    fun expand(view: View) {
        measureAtParentWidth(view)
        val targetHeight: Int = view.measuredHeight
        // Height is set to zero before the view is made visible, so the first drawn frame starts
        // empty rather than at full size.
        view.getLayoutParams().height = 0
        view.visible()
        val animation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, transformation: Transformation) {
                // The last frame switches to WRAP_CONTENT instead of the fixed target, so the view
                // can still follow later changes in its content.
                view.getLayoutParams().height =
                    if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT
                    else (targetHeight * interpolatedTime).toInt()
                view.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        // Set animation duration in relation to the height (DP)
        animation.setDuration(
            (targetHeight / view.getContext().getResources().getDisplayMetrics().density).toInt()
                .toLong()
        )
        view.startAnimation(animation)
    }

    @JvmStatic
    fun collapse(view: View) {
        // The view is not measured again here, so this is the height from its most recent layout
        // pass.
        val initialHeight: Int = view.getMeasuredHeight()
        val animation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, transformation: Transformation) {
                // The final frame hides the view instead of setting its height to 0.
                if (interpolatedTime == 1f) {
                    view.gone()
                } else {
                    // For example, initialHeight 200 at interpolatedTime 0.25 gives 200 - 50 =
                    // 150.
                    view.getLayoutParams().height =
                        initialHeight - (initialHeight * interpolatedTime).toInt()
                    view.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        // Set animation duration in relation to the height (DP)
        animation.setDuration(
            (initialHeight / view.getContext().getResources().getDisplayMetrics().density).toLong()
        )
        view.startAnimation(animation)
    }
}
