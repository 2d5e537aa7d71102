/*
 * Renders one status-tracker row from a StatusTrackerItemPresentation. The constructor inflates
 * the row layout into this ConstraintLayout, and initialize must then be called to fill the
 * inflated children. Each optional field drives both the content and the visibility of its widget,
 * so a null value hides that widget and, for texts, its spacing.
 */
package com.eltatra.android.assignment.details

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.eltatra.android.R
import com.eltatra.android.ui.RoundedAvatarTarget
import com.eltatra.android.ui.views.extension.setVisible
import com.eltatra.android.utils.UrlHelper

class StatusTrackerItemView : ConstraintLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Inflating with this as the root attaches the layout's children directly to this view,
        // which is what lets initialize find them by id.
        View.inflate(context, R.layout.status_tracker_item_view, this)
        // Ensures the row fills its parent's width and wraps its height even when added without
        // explicit params.
        this.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun initialize(statusTrackerPresentation: StatusTrackerItemPresentation, ctaButtonListener: OnClickListener?) {
        findViewById<View>(R.id.topLine).setBackgroundResource(statusTrackerPresentation.topColor)
        findViewById<View>(R.id.bottomLine).setBackgroundResource(statusTrackerPresentation.bottomColor)
        // The spinner and the icon image are mutually exclusive: an icon of ICON_LOADING (0) shows
        // the ProgressBar and hides the ImageView.
        findViewById<ProgressBar>(R.id.activeIcon).setVisible(statusTrackerPresentation.icon == StatusTrackerItemPresentation.ICON_LOADING)

        findViewById<ImageView>(R.id.icon).apply {
            setVisible(statusTrackerPresentation.icon != StatusTrackerItemPresentation.ICON_LOADING)
            setImageResource(statusTrackerPresentation.icon)
        }

        findViewById<TextView>(R.id.trackerTitle).apply {
            text = statusTrackerPresentation.title
            setVisible(statusTrackerPresentation.title != null)
        }

        findViewById<Space>(R.id.subTitleSpace).setVisible(statusTrackerPresentation.title != null)
        findViewById<TextView>(R.id.trackerSubtitle).apply {
            text = statusTrackerPresentation.subtitle
            setVisible(statusTrackerPresentation.subtitle != null)
        }
        // subTitleSpace is also set just above from title; only this later call takes effect, so
        // its visibility follows subtitle.
        findViewById<Space>(R.id.subTitleSpace).setVisible(statusTrackerPresentation.subtitle != null)
        findViewById<Space>(R.id.bodySpace).setVisible(statusTrackerPresentation.subtitle != null)
        findViewById<TextView>(R.id.trackerBody).apply {
            text = statusTrackerPresentation.body
            setVisible(statusTrackerPresentation.body != null)
        }
        // As with subTitleSpace, this later call wins, so bodySpace follows body rather than
        // subtitle.
        findViewById<Space>(R.id.bodySpace).setVisible(statusTrackerPresentation.body != null)

        findViewById<ImageView>(R.id.providerAvatar).apply {
            setVisible(statusTrackerPresentation.providerAvatarUrl != null)
            // The URL is passed through UrlHelper.fixUriString, loaded as a bitmap, and handed to
            // a RoundedAvatarTarget built around this ImageView, with the request tied to this
            // view.
            statusTrackerPresentation.providerAvatarUrl?.let { url ->
                Glide.with(this@StatusTrackerItemView)
                        .asBitmap()
                        .load(UrlHelper.fixUriString(url))
                        .into(RoundedAvatarTarget(this))

            }
        }

        findViewById<Button>(R.id.ctaButton).apply {
            // The button shows only when both label and deeplink are non-null; the deeplink is not
            // read here, so navigation is left to the supplied listener, which may be null.
            setVisible(statusTrackerPresentation.ctaLabel != null &&
                    statusTrackerPresentation.ctaDeeplink != null)
            text = statusTrackerPresentation.ctaLabel
            setOnClickListener(ctaButtonListener)
        }

        // The last row has no bottom divider.
        findViewById<View>(R.id.bottomDivider).setVisible(!statusTrackerPresentation.isLast)
    }
}
