package com.eltatra.android.animation

import android.animation.Animator
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.Animation
import android.view.animation.AnimationUtils

/**
 * An Animation that drives a circular reveal Animator, starting it
 * once the animation's start time is set.
 */

class CircularRevealAnimation(
        view: View,
        centerX: Int,
        centerY: Int,
        startRadius: Float,
        endRadius: Float
) : Animation() {

    private val animator: Animator = ViewAnimationUtils.createCircularReveal(
            view,
            centerX, centerY,
            startRadius, endRadius)
    init {
        // Reports the reveal's default length until a caller sets another duration.
        duration = animator.duration
    }

    override fun setStartTime(startTimeMillis: Long) {
        super.setStartTime(startTimeMillis)
        // Duration may have changed after construction, so it is copied again before starting.
        animator.duration = duration
        val currentTimeMillis = AnimationUtils.currentAnimationTimeMillis()

        // A future start time becomes a delay; e.g. start 1200 ms with now 1000 ms gives 200 ms.
        // Past times start at once.
        if (startTimeMillis > currentTimeMillis) {
            animator.startDelay = startTimeMillis - currentTimeMillis
        }

        animator.start()
    }

    companion object {

        /**
         * Returns a no-op Animation with the same duration as the given one.
         */
        @JvmStatic
        fun correspondingNoop(animation: Animation): Animation =
                object : Animation() {}.apply {
                    // Lets a caller swap in an animation that does nothing but spans the same
                    // time.
                    duration = animation.duration
                }
    }
}
