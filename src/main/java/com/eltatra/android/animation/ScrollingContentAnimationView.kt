package com.eltatra.android.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.ScrollView
import androidx.annotation.Keep
import com.eltatra.android.R
import com.eltatra.android.ui.FrameLayout
import kotlin.jvm.JvmOverloads

/**
 * Scrolls its content through a fixed series of positions and back to the top
 */
class ScrollingContentAnimationView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private val TAG = ScrollingContentAnimationView::class.java.simpleName

        private const val MAX_LAYERS = 3
    }

    /** Content to be animated */
    private var content: ScrollView? = null

    /** Overlay image shown above the content */
    private var header: ImageView? = null

    /** Currently-running animation */
    private var runningAnimation: Animator? = null

    /** Internally-used [ScrollView] property */
    private lateinit var scrollTarget: ScrollPropertyTarget

    /**
     * Required method definition for parent [FrameLayout]
     * @note Called once all children are inflated
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        content = findViewById<View>(R.id.content) as ScrollView
        header = findViewById<View>(R.id.overlay) as ImageView

        content?.isEnabled = false

        scrollTarget = ScrollPropertyTarget()
    }

    /**
     * Required method definition for a [View]
     * @note Called when the view is attached to the [Window]
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        resetAnimation()
    }

    /**
     * Required method definition for a [View]
     * @note Called when the view is detached from the [Window]
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Cancels so the animator stops scrolling a detached view.
        stopAnimation()
    }

    /**
     * Required method definition for [ViewGroup]
     * @note Called immediately before [onTouchEvent]
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Permit the user to "scroll manually"
        stopAnimation()

        // This runs for each event passed down, so any touch cancels the scroll without restarting
        // it. The default return lets the content handle the touch.
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Start the scrolling animation
     */
    fun startAnimation() {
        // applyDimension converts dp to px. For example, 160 dp at density 2.0 is 320 px.
        val displayMetrics = resources.displayMetrics

        // Ensure we've reset the animation for a new run
        resetAnimation()

        // Perform the series of curated animations
        val value100 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                160f, displayMetrics)
        // "scroll" reaches ScrollPropertyTarget.setScroll by reflection. Each step starts where
        // the previous one ended, so the content never jumps.
        val animation100 = ObjectAnimator.ofFloat(scrollTarget, "scroll", 0f, value100)
        animation100.duration = 1400
        animation100.interpolator = AccelerateDecelerateInterpolator()
        animation100.startDelay = 1800

        val value200 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                310f, displayMetrics)
        val animation200 = ObjectAnimator.ofFloat(scrollTarget, "scroll", value100, value200)
        animation200.duration = 1200
        animation200.interpolator = AccelerateDecelerateInterpolator()
        animation200.startDelay = 800

        val value300 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                460f, displayMetrics)
        val animation300 = ObjectAnimator.ofFloat(scrollTarget, "scroll", value200, value300)
        animation300.duration = 1200
        animation300.interpolator = AccelerateDecelerateInterpolator()
        animation300.startDelay = 800

        val value400 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                0f, displayMetrics)
        val animation400 = ObjectAnimator.ofFloat(scrollTarget, "scroll", value300, value400)
        animation400.duration = 1600
        // Tension 1 lets the value pass below 0 briefly before it settles at the top.
        animation400.interpolator = OvershootInterpolator(1f)
        animation400.startDelay = 800

        // Compose sequentially
        runningAnimation = AnimatorSet().apply {
            // One pass, delays included, takes 9600 ms and is not repeated.
            playSequentially(animation100, animation200, animation300, animation400)
        }

        // Start the show
        runningAnimation?.start()
    }

    /**
     * Stop the running animation (if one exists)
     */
    fun stopAnimation() = runningAnimation?.cancel()

    /**
     * Clear & reset any animation values to starting values
     */
    private fun resetAnimation() = content?.scrollTo(0, 0)

    /**
     * Proxy object to tie ScrollView's scrolling to an animator
     */
    private inner class ScrollPropertyTarget {
        // Keeps shrinking from removing or renaming setScroll, which is found only by name through
        // "scroll".
        @Keep
        fun setScroll(y: Float) {
            // Fractional offsets are truncated to whole pixels.
            content?.scrollTo(0, y.toInt())
        }
    }
}
