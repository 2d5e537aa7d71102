/*
 * Builds fade animations on a view's alpha; each function returns an unstarted ObjectAnimator that
 * the caller must start.
 */
package com.eltatra.android.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

fun View.fadeIn(duration: Long = 500L, listener:Animator.AnimatorListener? = null): ObjectAnimator {
    // Starts from 0 whatever the current alpha, so the view turns fully transparent as soon as the
    // animator starts.
    val animator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
    animator.duration = duration
    if (listener != null) animator.addListener(listener)
    return animator
}

fun View.fadeOut(duration: Long = 500L, listener: Animator.AnimatorListener? = null): ObjectAnimator {
    // Always starts from fully opaque, even if the view was already faded.
    val animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
    animator.duration = duration
    if (listener != null) animator.addListener(listener)
    return animator
}
