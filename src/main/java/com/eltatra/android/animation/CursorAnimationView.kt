package com.eltatra.android.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import com.eltatra.android.R
import com.eltatra.android.ui.FrameLayout
import kotlin.jvm.JvmOverloads

/**
 * Shows a cursor moving over layered images and pressing, after which the overlays change
 */
class CursorAnimationView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Coordinates are fractions of the background's width and height. calcX and calcY turn them
     * into cursor positions that put the cursor's centre on the point.
     */
    enum class AnimationType(
            /** Originating point in terms of percentage (i.e. 0.0 -> 1.0) relative to top-left of background */
            val startX: Float,
            /** Originating point in terms of percentage (i.e. 0.0 -> 1.0) relative to top-left of background */
            val startY: Float,
            /** Ending point in terms of percentage (i.e. 0.0 -> 1.0) relative to top-left of background */
            val endX: Float,
            /** Ending point in terms of percentage (i.e. 0.0 -> 1.0) relative to top-left of background */
            val endY: Float,
            /** Resource to be used as the background while in this type */
            val backgroundResId: Int,
            /** Any overlay resources to be displayed and faded in (ordered back to front) */
            vararg val overlayImageResId: Int
    ) {
        /**
         * After the four coordinates, the first resource is the background and the rest fill
         * overlay0 to overlay2 in order. Resources beyond three are ignored.
         */
        START_WALK(0.4f, 0.65f, 0.88f, 0.41f, R.drawable.sdv_onboard2_overlay1, R.drawable.sdv_onboard2_overlay2, R.drawable.sdv_onboard2_overlay3),
        ADD_EVENT(0.35f, 0.7f, 0.84f, 0.43f, R.drawable.sdv_onboard_bg, R.drawable.sdv_onboard3_overlay1, R.drawable.sdv_onboard3_overlay2, R.drawable.sdv_onboard3_overlay3),
        ADD_PHOTOS(0.5f, 0.75f, 0.91f, 0.51f, R.drawable.sdv_onboard_bg, R.drawable.sdv_onboard4_overlay1, R.drawable.sdv_onboard4_overlay2)
    }

    /** Main image layer, necessary for measurement metrics */
    private var backgroundImage: ImageView? = null

    /** Set of image layers to be layed over the background (ordinal order bottom-most to top-most) */
    private val overlayImages: MutableList<ImageView> = mutableListOf()

    /** Cursor indicating where to start an interaction */
    private lateinit var cursor: View

    /** Currently-set animation type */
    private var type: AnimationType? = null

    /** Currently-running animation */
    private var runningAnimation: AnimatorSet? = null

    /**
     * Required method definition for parent [FrameLayout]
     * @note Called once all children are inflated
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        backgroundImage = findViewById(R.id.background)
        // Order matters. startAnimation and resetAnimation address overlays by index 0 to 2, and
        // updateImageLayers fills them in the enum's order.
        overlayImages.add(0, findViewById(R.id.overlay0))
        overlayImages.add(1, findViewById(R.id.overlay1))
        overlayImages.add(2, findViewById(R.id.overlay2))
        cursor = findViewById(R.id.cursor)

        // Applies a type set before inflation finished. It does nothing while type is null.
        updateImageLayers()
    }

    /**
     * Required method definition for a [View]
     * @note Called when the view is attached to the [Window]
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Before layout, widths are zero, so the cursor lands at the background's top-left.
        // onSizeChanged repeats the reset once sizes are known.
        resetAnimation()
    }

    /**
     * Required method definition for a [View]
     * @note Called when the view is detached from the [Window]
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Drops a pending replay so a detached view does not restart itself.
        removeCallbacks(runAnimationAgain)
    }

    /**
     * Required method definition for a [View]
     * @note Called any time the size changes (e.g. upon layout or animation)
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Cursor start positions are fractions of the size, so they must be recomputed whenever it
        // changes.
        resetAnimation()
    }

    /**
     * Set a new animation type (defines layered images and action)
     */
    fun setType(type: AnimationType) {
        this.type = type

        // Only swaps images. Positions and alphas change at the next reset or startAnimation.
        updateImageLayers()
    }

    /**
     * Start the animation, attempt to restart forever
     */
    fun startAnimation() {
        // Ensure we've prepared the animation for our next run
        resetAnimation()

        // Clear previous timer
        removeCallbacks(runAnimationAgain)

        // Build each scene
        when (type) {
            AnimationType.START_WALK -> {
                // Cursor starts
                val animationCursor = buildAnimationMoveCursor()
                val animationCursorPress = buildAnimationPressCursor()

                // Image changes (from orig -> overlay1)
                val animationOverlay1Image0Hide = ObjectAnimator.ofFloat(overlayImages[0], View.ALPHA, 1.0f, 0.0f)
                val animationOverlay1Image1Show = ObjectAnimator.ofFloat(overlayImages[1], View.ALPHA, 0.0f, 1.0f)
                val animationOverlay1Images = AnimatorSet()
                animationOverlay1Images.playTogether(animationOverlay1Image0Hide, animationOverlay1Image1Show)

                runningAnimation = AnimatorSet()
                runningAnimation?.playSequentially(animationCursor, animationCursorPress, animationOverlay1Images)
            }

            AnimationType.ADD_EVENT -> {
                // Cursor starts
                val animationCursor = buildAnimationMoveCursor()
                val animationCursorPress = buildAnimationPressCursor()

                // Image changes (to overlay2)
                val animationOverlay2Image1Show = ObjectAnimator.ofFloat(overlayImages[1], View.ALPHA, 0.0f, 1.0f)

                // Must be set before the animator below is built, because that animator reads
                // translationY as its start value. For example, height 200 starts the overlay 50
                // px down, and it slides up to 0.
                overlayImages[2].translationY = overlayImages[2].height.toFloat() / 4
                val animationOverlay2Image2TranslateUp = ObjectAnimator.ofFloat(overlayImages[2], View.TRANSLATION_Y, overlayImages[2].translationY, 0.0f)
                // Starts from the current alpha, which is 0 after a reset.
                val animationOverlay2Image2Show = ObjectAnimator.ofFloat(overlayImages[2], View.ALPHA, overlayImages[2].alpha, 1.0f)
                val animationOverlay2Image2 = AnimatorSet()
                animationOverlay2Image2.playTogether(animationOverlay2Image2TranslateUp, animationOverlay2Image2Show)
                // Delay, duration and interpolator on the set apply to both children. The 600 ms
                // pause follows the overlay1 fade-in.
                animationOverlay2Image2.startDelay = 600
                animationOverlay2Image2.duration = 800
                animationOverlay2Image2.interpolator = DecelerateInterpolator()

                runningAnimation = AnimatorSet()
                runningAnimation?.playSequentially(animationCursor, animationCursorPress, animationOverlay2Image1Show, animationOverlay2Image2)
            }

            AnimationType.ADD_PHOTOS -> {
                // Cursor starts
                val animationCursor = buildAnimationMoveCursor()
                val animationCursorPress = buildAnimationPressCursor()

                // Image changes (to overlay1)
                overlayImages[1].translationY = overlayImages[2].height.toFloat() / 4
                val animationOverlay1Image1TranslateUp = ObjectAnimator.ofFloat(overlayImages[1], View.TRANSLATION_Y, overlayImages[1].translationY, 0.0f)
                val animationOverlay1Image1Show = ObjectAnimator.ofFloat(overlayImages[1], View.ALPHA, overlayImages[1].alpha, 1.0f)
                val animationOverlay1Image1 = AnimatorSet()
                animationOverlay1Image1.playTogether(animationOverlay1Image1TranslateUp, animationOverlay1Image1Show)
                animationOverlay1Image1.startDelay = 600
                animationOverlay1Image1.duration = 800
                animationOverlay1Image1.interpolator = DecelerateInterpolator()

                runningAnimation = AnimatorSet()
                runningAnimation?.playSequentially(animationCursor, animationCursorPress, animationOverlay1Image1)
            }

            else -> {
                // Do nothing
            }
        }

        // Null when type is unset, so nothing starts and no replay is scheduled.
        runningAnimation?.let {
            // Give a moment to see the "before"
            it.startDelay = 500

            // Start the show
            it.start()

            // Re-start after visible and forever
            it.addListener(object : SimpleAnimatorListener() {
                // A new set is built on every replay, so this listener serves only this set. One
                // cycle is a 500 ms delay, then the steps, then a 3000 ms pause.
                override fun onAnimationEnd(animation: Animator) {
                    // Wait a little bit before re-playing
                    postDelayed(runAnimationAgain, 3000)
                }
            })
        }
    }

    /**
     * Stop the running animation (if one exists)
     */
    fun stopAnimation() {
        runningAnimation?.cancel()

        // Must follow cancel(). Cancelling also ends the set, and its end listener posts a new
        // replay that this removes.
        removeCallbacks(runAnimationAgain)
    }

    /**
     * Helper to consistently place the cursor as a percentage of the background image size
     */
    private fun calcX(xPercent: Float) = backgroundImage?.let {
        // For example, a background at x 0 with width 400, a cursor width of 40 and a fraction of
        // 0.4 give 0 + 160 - 20 = 140. Returns 0 while the background is null.
        it.x + (xPercent * it.width) - (cursor.width.toFloat() / 2)
    } ?: 0.0f

    /**
     * Helper to consistently place the cursor as a percentage of the background image size
     */
    private fun calcY(yPercent: Float) = backgroundImage?.let {
        it.y + (yPercent * it.height) - (cursor.height.toFloat() / 2)
    } ?: 0.0f

    /**
     * Generates a new [AnimatorSet] for moving the cursor based on the set animation type
     */
    private fun buildAnimationMoveCursor(): AnimatorSet {
        // Starts from the cursor's current position, which resetAnimation set to the start point.
        // The end falls back to fraction 0 without a type.
        val animationMoveX = ObjectAnimator.ofFloat(cursor, View.X, cursor.x, calcX(type?.endX ?: 0.0f))
        val animationMoveY = ObjectAnimator.ofFloat(cursor, View.Y, cursor.y, calcY(type?.endY ?: 0.0f))

        return AnimatorSet().apply {
            // A duration set on the set replaces each child's own duration.
            duration = 1400
            interpolator = AccelerateDecelerateInterpolator()

            playTogether(animationMoveX, animationMoveY)
        }
    }

    /**
     * Regenerates a new [AnimatorSet] for scaling & fading out the cursor
     */
    private fun buildAnimationPressCursor(): AnimatorSet {
        val animationScaleX = ObjectAnimator.ofFloat(cursor, View.SCALE_X, 1.0f, 0.7f)
        val animationScaleY = ObjectAnimator.ofFloat(cursor, View.SCALE_Y, 1.0f, 0.7f)

        val animateCursorFade = ObjectAnimator.ofFloat(cursor, ALPHA, 1.0f, 0.0f)
        // The set's 300 ms duration applies to the fade too, but this delay stays. Scaling ends at
        // 300 ms and the fade ends at 500 ms.
        animateCursorFade.startDelay = 200

        return AnimatorSet().apply {
            playTogether(animationScaleX, animationScaleY, animateCursorFade)

            duration = 300
        }
    }

    /**
     * Clear & reset any animation values to starting values
     */
    private fun resetAnimation() {
        // Skipped until onFinishInflate has found the views, since overlayImages and cursor are
        // filled only there.
        backgroundImage?.let {
            // Update resources
            updateImageLayers()

            // Reset the alpha of the set images
            it.alpha = 1.0f
            // These alphas match the start values the ADD_EVENT and ADD_PHOTOS animators read.
            overlayImages[0].alpha = 1.0f
            overlayImages[1].alpha = 0.0f
            overlayImages[2].alpha = 0.0f

            // Reset the cursor to the initial default location
            type?.let {
                // Without a type, the cursor keeps its last position.
                cursor.x = calcX(it.startX)
                cursor.y = calcY(it.startY)
            }
            cursor.scaleX = 1.0f
            cursor.scaleY = 1.0f
            cursor.alpha = 1.0f
        }
    }

    /**
     * Replaces all image resource based on the current animation type
     * @note Avoids unnecessary operations, like animation resets
     */
    private fun updateImageLayers() {
        type?.let {
            // Update base background image
            backgroundImage?.setImageResource(it.backgroundResId)

            // Update in-flow overlay images (ignores too many resource params)
            var i = 0
            // Stops at the shorter list. An overlay with no resource keeps its previous image; for
            // example, ADD_PHOTOS leaves overlay2 unchanged.
            while (i < overlayImages.size && i < it.overlayImageResId.size) {
                overlayImages[i].setImageResource(it.overlayImageResId[i])
                i += 1
            }
        }
    }

    /**
     * [Runnable] wrapper for [startAnimation]
     */
    private val runAnimationAgain = Runnable {
        // Re-show the animation "as is"
        startAnimation()
    }
}
