/*
 * Lays out a clickable vertical button in code: a frame holding the icon with a small dot pinned
 * to its top end corner, then a centred label. bind fills it from an IconButtonPresentation,
 * choosing a drawable resource or else a font icon. It also sets the view's tag and replaces the
 * click listener, so clicks report that tag. showUiDot toggles the dot on its own, which lets a
 * bar of buttons update dots without binding again.
 */
package com.eltatra.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.eltatra.android.R
import com.eltatra.android.ui.FontRover
import com.eltatra.android.ui.Icons
import com.eltatra.android.ui.views.extension.setVisible

/**
 * A button with an icon over a label, and a small dot that marks it (e.g. "already recorded").
 * Clicking reports the button's tag to the presentation's listener.
 */
class IconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val image = ImageView(context)
    private val dot = View(context)
    private val text = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        isClickable = true
        val padding = resources.getDimensionPixelSize(R.dimen.icon_button_padding)
        setPadding(padding, padding, padding, padding)
        setBackgroundResource(R.drawable.icon_button_background)

        val iconSize = resources.getDimensionPixelSize(R.dimen.icon_button_icon_size)
        val dotSize = resources.getDimensionPixelSize(R.dimen.icon_button_dot_size)
        val iconFrame = FrameLayout(context)
        iconFrame.addView(image, FrameLayout.LayoutParams(iconSize, iconSize))
        dot.setBackgroundResource(R.drawable.ui_dot)
        // TOP or END places the dot over the icon's top end corner; it is added after the image,
        // so it is drawn on top.
        iconFrame.addView(dot, FrameLayout.LayoutParams(dotSize, dotSize, Gravity.TOP or Gravity.END))
        addView(iconFrame, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        text.gravity = Gravity.CENTER_HORIZONTAL
        text.setTextColor(ContextCompat.getColor(context, R.color.text_primary))
        addView(text, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // The dot starts hidden until bind or showUiDot shows it.
        dot.setVisible(false)
    }

    fun bind(presentation: IconButtonPresentation) {
        val iconRes = presentation.iconRes
        // A resource id of 0 counts as no resource and falls through to the font icon.
        if (iconRes != null && iconRes != 0) {
            image.setImageResource(iconRes)
            image.setVisible(true)
        } else {
            // A null name skips the lookup. A null name, or a name that find returns as null or
            // ERROR, hides the image.
            val icon = if (presentation.iconString != null) FontRover.Icon.find(presentation.iconString) else Icons.ERROR
            if (icon != null && icon != Icons.ERROR) {
                // The font icon is drawn in the label's current text colour.
                image.setImageDrawable(FontRover.menuIcon(context, icon, text.currentTextColor))
            }
            image.setVisible(icon != null && icon != Icons.ERROR)
        }
        text.text = presentation.text
        text.setVisible(!presentation.text.isNullOrEmpty())
        // The tag is stored on the view so that IconButtonBar.setUiDots can match buttons by it.
        tag = presentation.tag
        showUiDot(presentation.showUiDot)
        // Each bind replaces the previous listener, and with no clickListener a tap does nothing.
        setOnClickListener {
            presentation.clickListener?.onClick(presentation.tag)
        }
    }

    fun showUiDot(show: Boolean) {
        dot.setVisible(show)
    }
}
