package com.eltatra.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.SoundEffectConstants
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.eltatra.android.R
import com.eltatra.android.ui.FontRover
import com.eltatra.android.ui.Icons
import com.eltatra.android.ui.views.extension.setVisible

/**
 * A view that functions as either a button or toggle switch that contains
 * a text label and/or icon image.
 */
class ToggleButton @kotlin.jvm.JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var selectingFromClick = false

    init {
        inflate(context, R.layout.toggle_button, this)
        // Zero width with weight 1 makes sibling buttons in a horizontal LinearLayout split the
        // width equally.
        layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            weight = 1.0f
        }
        isClickable = true
        val padding = resources.getDimensionPixelSize(
                R.dimen.horizontal_time_picker_option_padding)
        // Horizontal padding is halved. A 16px dimension gives 8px left and right and 16px top and
        // bottom.
        setPadding(padding / 2, padding, padding / 2, padding)

        background = resources.getDrawable(R.drawable.toggle_button_selector, null)
    }

    /**
     * Bind to a particular presentation.
     *
     * @param presentation the configuration to use for this view
     */
    fun bind(presentation: ToggleButtonPresentation) {

        // A null iconString maps to Icons.ERROR, and then no drawable is loaded. An empty string
        // still goes through find.
        val icon = if (presentation.iconString != null) {
            FontRover.Icon.find(presentation.iconString)
        } else {
            Icons.ERROR
        }

        // Don't show unused images/text
        findViewById<ImageView>(R.id.image).setVisible(!presentation.iconString.isNullOrEmpty())
        findViewById<TextView>(R.id.text).setVisible(!presentation.text.isNullOrEmpty())
        // The spacer is shown only when both text and icon are present.
        findViewById<View>(R.id.spacer)
                .setVisible(!(presentation.text.isNullOrEmpty() || presentation.iconString.isNullOrEmpty()))

        if (icon != Icons.ERROR) {

            // Load the icon into the view
            findViewById<ImageView>(R.id.image).setImageDrawable(
                    FontRover.menuIcon(
                            context,
                            icon,
                            findViewById<TextView>(R.id.text).currentTextColor))
        }
        findViewById<TextView>(R.id.text).text = presentation.text
        tag = presentation.tag

        // Call the provided callback when the selection state is altered
        setOnClickListener {
            // Toggles on every click. The tag cast holds because bind stores the String tag just
            // above.
            selectingFromClick = true
            isSelected = !isSelected
            selectingFromClick = false
            presentation.checkListener?.onCheckedChanged(tag as String, isSelected)
        }
    }

    /**
     * Reports enabled only when both children are enabled. The layout's own flag is ignored.
     */
    override fun isEnabled(): Boolean {

        // Need to check the children for enabled state
        return findViewById<ImageView>(R.id.image).isEnabled
                && findViewById<TextView>(R.id.text).isEnabled
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Need to modify the children of the layout to reflect
        // the enabled state of the view
        findViewById<ImageView>(R.id.image).isEnabled = enabled
        findViewById<TextView>(R.id.text).isEnabled = enabled

        // The background level is set below, so a cleared background is re-created first.
        if (background == null) {
            background = resources.getDrawable(R.drawable.toggle_button_selector, null)
        }

        // Background levels are 0 for unselected, 1 for selected and 2 for disabled.
        if (!enabled) {
            // The 'disabled' state
            background.level = 2
        } else {
            background.level = if (isSelected) 1 else 0
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        // Change the background to indicate its new state
        background.setLevel(if (selected) 1 else 0)

        // Apply the selection state to its children to also change their appearance
        findViewById<ImageView>(R.id.image).isSelected = selected
        findViewById<TextView>(R.id.text).isSelected = selected
        // Plays a click on programmatic setSelected calls; taps already click through performClick.
        if (!selectingFromClick) playSoundEffect(SoundEffectConstants.CLICK)
    }
}
