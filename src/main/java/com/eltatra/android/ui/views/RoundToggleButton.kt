/*
 * Draws a text-free toggle as a tinted circle with one icon on top; both colors switch between on
 * and off tints taken from XML. Init sets a mutated circle background, reads the icon and the four
 * tints, and places the icon as the top compound drawable. drawableStateChanged reapplies the
 * tints on each state change, and onSizeChanged pads the top so the icon sits at mid-height.
 */
package com.eltatra.android.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.eltatra.android.R

class RoundToggleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultStyleAttr: Int = 0
) : AppCompatToggleButton(context, attrs, defaultStyleAttr) {

    private var icon: Drawable? = null
    private var iconOnTint: Int = 0
    private var iconOffTint: Int = 0
    private var bgOnTint: Int = 0
    private var bgOffTint: Int = 0

    init {
        // mutate gives this button its own drawable state, so tinting does not recolor other users
        // of the same resource.
        ContextCompat.getDrawable(context, R.drawable.white_circle_bg)?.mutate().also {
            setBackground(it)
        }
        // Empty on and off texts stop the toggle from showing its default labels, leaving only the
        // icon.
        textOn = ""
        textOff = ""
        text = ""
        isClickable = true
        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundToggleButton, defaultStyleAttr, 0)
        icon = array.getDrawable(R.styleable.RoundToggleButton_rtb_icon)?.mutate()
        iconOnTint = array.getColor(R.styleable.RoundToggleButton_rtb_iconOnTint, Color.BLACK)
        iconOffTint = array.getColor(R.styleable.RoundToggleButton_rtb_iconOffTint, Color.WHITE)
        bgOnTint = array.getColor(R.styleable.RoundToggleButton_rtb_backgroundOnTint, Color.WHITE)
        // The default off background is white at alpha 128, which is half transparent.
        bgOffTint = array.getColor(R.styleable.RoundToggleButton_rtb_backgroundOffTint, Color.argb(128, 255, 255, 255))
        array.recycle()
        setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Tints are picked by isChecked on every drawable state change, so toggling recolors both
        // the icon and the background.
        icon?.let { drawable -> DrawableCompat.setTint(drawable, if (isChecked) iconOnTint else iconOffTint) }
        background?.let { drawable: Drawable -> DrawableCompat.setTint(drawable, if (isChecked) bgOnTint else bgOffTint) }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The top padding is half the leftover height. For example, a 96 px button with a 48 px
        // icon gets 24 px of padding.
        icon?.let { setPadding(0, (height - it.intrinsicHeight) / 2, 0, 0) }
    }
}
