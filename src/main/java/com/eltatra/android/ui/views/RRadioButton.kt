/*
 * Inflates view_r_radio_button into this ConstraintLayout, gives it the theme's
 * selectableItemBackground for touch feedback, and pads it. setText writes into the inflated body
 * TextView.
 */
package com.eltatra.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.eltatra.android.R
import com.eltatra.android.ui.DensityUtils

class RRadioButton : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.view_r_radio_button, this)
        // add the ripple effect
        val outValue = TypedValue()
        // Resolving with references followed leaves the drawable's resource id in
        // outValue.resourceId, which setBackgroundResource needs.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)
        // set padding
        val horizontalPadding = DensityUtils.dpToPx(context, 16)
        // Vertical padding is half the horizontal value under integer division, so 45 px
        // horizontal gives 22 px top and bottom.
        setPadding(
            horizontalPadding,
            horizontalPadding / 2,
            horizontalPadding,
            horizontalPadding / 2
        )
    }

    fun setText(body: String) {
        findViewById<TextView>(R.id.body).text = body
    }
}
