package com.eltatra.android.animation

import android.animation.Animator

/**
 * Simple pass-through implementation of [Animator.AnimatorListener] to reduce excessive callback implementations
 */
open class SimpleAnimatorListener: Animator.AnimatorListener {
    /**
     * Every callback is empty, so subclasses override only the events they need.
     */
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
