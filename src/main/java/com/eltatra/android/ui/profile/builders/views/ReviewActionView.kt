/*
 * A vertical view that shows the reply controls and the owner's response for one review. The
 * constructor inflates the layout into this view. init must be called next with a Presentation: it
 * wires the three buttons to the listener, fills in the response text, picks the edit or read-only
 * state and starts loading the responder's avatar. showResponse is called later to swap the
 * show-response button for the expanded response container.
 */
package com.eltatra.android.ui.profile.builders.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.eltatra.android.R
import com.eltatra.android.ui.RoundedAvatarTarget
import com.eltatra.android.ui.views.extension.gone
import com.eltatra.android.ui.views.extension.setVisible
import com.eltatra.android.ui.views.extension.visible
import com.eltatra.android.ui.widgets.ViewHelper
import com.eltatra.android.utils.UrlHelper

class ReviewActionView : LinearLayout {
    /**
     * Set by init so that showResponse can read isEditMode. While it is still null, showResponse
     * keeps the delete icon hidden.
     */
    private var presentation: ReviewActionView.Presentation? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The other two constructors delegate here. The orientation is set before the layout is
     * inflated as children of this view.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        this.orientation = VERTICAL
        inflate(context, R.layout.review_action_view, this)
    }

    /**
     * Without a response, only the reply button shows. With a response, the reply button hides and
     * the show-response button and avatar appear instead. In both cases the response starts
     * collapsed and the whole view is made visible.
     */
    private fun initEditUi(presentation: ReviewActionView.Presentation) {
        if (presentation.reviewResponse == null) {
            findViewById<View>(R.id.reply).visible()
            findViewById<View>(R.id.show_response).gone()
            findViewById<ImageView>(R.id.response_sitter_icon).gone()
        } else {
            findViewById<View>(R.id.reply).gone()
            findViewById<Button>(R.id.show_response).setText(R.string.show_your_response)
            findViewById<View>(R.id.show_response).visible()
            findViewById<ImageView>(R.id.response_sitter_icon).visible()
        }
        findViewById<View>(R.id.response_container).gone()
        setVisible(true)
    }

    /**
     * The reply button is always hidden in read-only mode, and the whole view shows only when a
     * response exists. The avatar's visibility is left as the layout defines it.
     */
    private fun initReadOnlyUi(presentation: ReviewActionView.Presentation) {
        findViewById<View>(R.id.reply).gone()

        if (presentation.reviewResponse != null) {
            findViewById<Button>(R.id.show_response).setText(R.string.show_sitter_response)
            findViewById<View>(R.id.show_response).visible()
            findViewById<View>(R.id.response_container).gone()
        }

        setVisible(presentation.reviewResponse != null)
    }

    /**
     * The URL is normalised through UrlHelper when it is present. A null URL is passed to Glide
     * unchanged, and the placeholder is set before loading.
     */
    private fun loadResponseIcon(responseIconUrl: String?) {
        val responseUrl = responseIconUrl?.let(UrlHelper::fixUriString)

        // Skips the load when the hosting activity is destroyed, because Glide refuses to start
        // requests for a destroyed activity.
        if (ViewHelper.isActivityDestroyed(context)) {
            return
        }

        Glide.with(context).asBitmap()
            .placeholder(R.drawable.ic_paw_placeholder).load(responseUrl).into(RoundedAvatarTarget(findViewById(R.id.response_sitter_icon)))
    }

    fun init(presentation: ReviewActionView.Presentation) {
        this.presentation = presentation
        val onReviewActionClickListeners = presentation.onReviewActionClickListeners

        // Listeners are reassigned on each init call and forward to the current Presentation's
        // callbacks.
        findViewById<Button>(R.id.reply).setOnClickListener { onReviewActionClickListeners.onReplyClicked() }
        findViewById<Button>(R.id.show_response).setOnClickListener { onReviewActionClickListeners.onShowResponseClicked() }
        findViewById<ImageView>(R.id.delete_icon).setOnClickListener { onReviewActionClickListeners.onDeleteReplyClicked() }

        // A null response leaves the response text view's existing text untouched.
        presentation.reviewResponse?.also {
            findViewById<TextView>(R.id.response_text).text = it
        }

        if (presentation.isEditMode) {
            initEditUi(presentation)
        } else {
            initReadOnlyUi(presentation)
        }

        // The avatar is requested in both modes, even when its view is hidden.
        loadResponseIcon(presentation.responseIconUrl)
    }

    /**
     * Meant to run after init. It collapses the toggle button, expands the response and offers the
     * delete icon only in edit mode.
     */
    fun showResponse() {
        findViewById<View>(R.id.show_response).gone()
        findViewById<RelativeLayout>(R.id.response_container).visible()
        findViewById<ImageView>(R.id.delete_icon).setVisible(presentation?.isEditMode == true)
    }

    interface OnReviewActionClickListeners {
        fun onReplyClicked()
        fun onShowResponseClicked()
        fun onDeleteReplyClicked()
    }

    /**
     * Carries everything init needs. A null reviewResponse means no response exists yet, which
     * decides which controls appear.
     */
    class Presentation(val onReviewActionClickListeners: ReviewActionView.OnReviewActionClickListeners,
                       val reviewResponse: String?,
                       val isEditMode: Boolean,
                       val responseIconUrl: String?)
}
