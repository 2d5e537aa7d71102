/*
 * A vertical LinearLayout that inflates the togglebar_item layout into itself and shows an icon, a
 * title and a subtitle. Each constructor inflates first and only then calls readAttrs, because
 * readAttrs writes into the inflated iconView, titleView and subtitleView. The icon, title and
 * subtitle properties read and write those child views directly, and each setter goes through
 * updateVizAndMargins so that visibility follows content.
 */
package com.eltatra.android.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.eltatra.android.R
import kotlinx.android.synthetic.main.togglebar_item.view.*

class ToggleBarItem : LinearLayout {
    // Each setter refreshes visibility right away; for example, setting title to an empty string
    // makes titleView GONE.
    var icon: Drawable
        get() = iconView.drawable
        set(value) {
            iconView.setImageDrawable(value)
            updateVizAndMargins()
        }
    var title: CharSequence
        get() = titleView.text
        set(value) {
            titleView.text = value
            updateVizAndMargins()
        }
    var subtitle: CharSequence
        get() = subtitleView.text
        set(value) {
            subtitleView.text = value
            updateVizAndMargins()
        }

    // With no AttributeSet, readAttrs skips the styled attributes and only refreshes visibility.
    constructor(context: Context) : super(context, null) {
        orientation = VERTICAL
        LayoutInflater.from(getContext())
                .inflate(com.eltatra.android.R.layout.togglebar_item, this, true)
        readAttrs(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        orientation = VERTICAL
        LayoutInflater.from(getContext())
                .inflate(com.eltatra.android.R.layout.togglebar_item, this, true)
        readAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        LayoutInflater.from(getContext())
                .inflate(com.eltatra.android.R.layout.togglebar_item, this, true)
        readAttrs(attrs)
    }

    fun readAttrs(attrs: AttributeSet?) {
        attrs?.apply {
            // A missing icon attribute gives resource ID 0, which clears the icon instead of
            // passing 0 to getDrawable.
            with(context.obtainStyledAttributes(attrs, com.eltatra.android.R.styleable.ToggleBarItem, 0, 0)) {
                titleView.text = getString(com.eltatra.android.R.styleable.ToggleBarItem_roverToggleBarItemTitle)
                subtitleView.text = getString(com.eltatra.android.R.styleable.ToggleBarItem_roverToggleBarItemSubtitle)

                val resId = getResourceId(R.styleable.ToggleBarItem_roverToggleBarItemIcon, 0)
                iconView.setImageDrawable(if (resId != 0) ContextCompat.getDrawable(context, resId) else null)

                // The TypedArray is recycled once all three values are read and must not be used
                // after this call.
                recycle()
            }
        }

        updateVizAndMargins()
    }

    // Hides each part that has no content.
    private fun updateVizAndMargins() {
        iconView.visibility = if (iconView.drawable == null) View.GONE else View.VISIBLE
        titleView.visibility = if (titleView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        subtitleView.visibility = if (subtitleView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    // Assigns through icon, so visibility is refreshed as well.
    fun setIcon(resId: Int) {
        val drawable = ContextCompat.getDrawable(context, resId)
                ?: iconView.drawable // Use the already set icon if their resource ID is faulty.
        this.icon = drawable
    }
}
