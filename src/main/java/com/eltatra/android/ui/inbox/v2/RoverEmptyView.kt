/*
 * An empty-state view that switches between a title, subtitle and image layout and a loading
 * layout with loading text and an optional progress bar. The setters store strings in fields and
 * call updateStates, which reads the loading flag to decide which child views are visible and what
 * text they show. animateLoading changes that flag behind a fade: the view fades to transparent,
 * updateStates swaps the content while it is hidden, and then the view fades back in. A fade-out
 * that is already running is reused rather than restarted, so quick toggles do not stack
 * animations.
 */
package com.eltatra.android.ui.inbox.v2

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.eltatra.android.R
import com.eltatra.android.animation.SimpleAnimatorListener

/**
 * Each constructor inflates the same layout into this view, so every child id looked up later
 * exists whichever constructor is used.
 */
internal class RoverEmptyView : LinearLayout {
    constructor(context: Context) : super(context, null) {
        LayoutInflater.from(context).inflate(R.layout.empty_view_content, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.empty_view_content, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.empty_view_content, this, true)
    }

    /**
     * Cached so updateStates can reapply them each time the mode flips; they stay null until a
     * setter runs, which leaves the text views empty.
     */
    private var titleString: String? = null
    private var messageString: CharSequence? = null
    private var loadingMessageString: String? = null
    /**
     * Current mode read by updateStates; only animateLoading changes it, and only when the
     * requested value differs.
     */
    private var loading = false

    /**
     * Controls whether loading mode shows the progress bar; animateLoading sets it to the opposite
     * of fromPTR on each state change.
     */
    private var showInlineLoading = true

    private var fadeOutAnimation: Animator? = null
    private var fadeInAnimation: Animator? = null

    fun animateLoading(loading: Boolean, fromPTR: Boolean) {
        // Repeated calls with the same state are ignored, so a fade runs only on a real change.
        if (this.loading != loading) {
            showInlineLoading = !fromPTR
            // A fade-in still in progress is cancelled so the view can fade out again from its
            // current alpha.
            if (this.fadeInAnimation != null && this.fadeInAnimation!!.isRunning) {
                this.fadeInAnimation!!.cancel()
                this.fadeInAnimation = null
            }

            // The running fade-out's end listener calls updateStates later and will see the flag
            // set below, so only the flag needs to change here.
            if (this.fadeOutAnimation != null && this.fadeOutAnimation!!.isRunning) {
                // do nothing, the animation will update the fade in state
            } else {
                this.fadeOutAnimation = ObjectAnimator.ofFloat(this, View.ALPHA, this.alpha, 0f)

                val textView = findViewById<TextView>(R.id.title)
                // Duration scales with the title's alpha: at 1.0 the fade takes 200 ms, and at 0.5
                // it takes 100 ms.
                this.fadeOutAnimation!!.duration = (FADE_DURATION * textView.alpha).toLong()
                this.fadeOutAnimation!!.addListener(object : SimpleAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // The content swap happens while the view is transparent; the listener
                        // runs after this method has returned, so it reads the new loading value.
                        updateStates()

                        // Fades back from the current alpha, 0 after a finished fade-out, over the
                        // full 200 ms.
                        fadeInAnimation = ObjectAnimator.ofFloat(this@RoverEmptyView, View.ALPHA, alpha, 1F)
                        if (fadeInAnimation != null) {
                           fadeInAnimation?.duration = FADE_DURATION.toLong()
                        }
                        if (fadeInAnimation != null) {
                            fadeInAnimation?.start()
                        }

                        if (fadeInAnimation != null) {
                            fadeInAnimation?.addListener(object : SimpleAnimatorListener() {
                                override fun onAnimationEnd(animation: Animator) {
                                    super.onAnimationEnd(animation)

                                    // Refreshes again only if no new fade-out has started, so a
                                    // later state change is not applied in the middle of a fade.
                                    if (fadeOutAnimation == null || !fadeOutAnimation!!.isRunning) {
                                        updateStates()
                                    }
                                }
                            })
                        }
                    }
                })
                this.fadeOutAnimation!!.start()
            }
            this.loading = loading
        }
    }

    /**
     * Changes only the drawable; updateStates decides whether the image is visible and hides it
     * while loading.
     */
    fun setImage(@DrawableRes resId: Int) {
        (findViewById<View>(R.id.image) as ImageView).setImageResource(resId)
    }

    /**
     * Stored and applied at once, but the text is visible only in loading mode.
     */
    fun setLoadingText(@StringRes resId: Int) {
        this.loadingMessageString = context.getString(resId)
        updateStates()
    }

    fun setText(@StringRes titleResId: Int, @StringRes messageResId: Int) {
        this.titleString = context.getString(titleResId)
        this.messageString = context.getString(messageResId)
        updateStates()
    }

    /**
     * Takes a CharSequence so the message can be styled text rather than a plain string resource.
     */
    fun setText(@StringRes titleResId: Int, message: CharSequence) {
        this.titleString = context.getString(titleResId)
        this.messageString = message
        updateStates()
    }

    fun updateStates() {
        if (this.loading) {
            findViewById<TextView>(R.id.title).visibility = GONE
            findViewById<TextView>(R.id.subtitle).visibility = GONE
            (findViewById<View>(R.id.loading_text) as TextView).visibility = VISIBLE
            findViewById<TextView>(R.id.loading_text).text = loadingMessageString
            if (showInlineLoading) {
                findViewById<ProgressBar>(R.id.progress).visibility = VISIBLE
            }
            findViewById<View>(R.id.image).visibility = GONE
        } else {
            // Normal mode shows title, subtitle and image and hides the loading text and progress
            // bar whatever showInlineLoading is.
            findViewById<View>(R.id.loading_text).visibility = GONE
            (findViewById<View>(R.id.title) as TextView).visibility = VISIBLE
            (findViewById<View>(R.id.subtitle) as TextView).visibility = VISIBLE
            (findViewById<View>(R.id.title) as TextView).text = titleString
            (findViewById<View>(R.id.subtitle) as TextView).text = messageString
            (findViewById<View>(R.id.progress) as ProgressBar).visibility = GONE
            findViewById<View>(R.id.image).visibility = VISIBLE
        }
    }

    companion object {
        /**
         * Base fade length in milliseconds: the fade-in always uses it, and the fade-out scales it
         * by the title's alpha.
         */
        private const val FADE_DURATION = 200
    }
}
