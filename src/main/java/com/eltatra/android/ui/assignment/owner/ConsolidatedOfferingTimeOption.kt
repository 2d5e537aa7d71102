/*
 * A row view that shows a title, a subtitle and an icon taken from its XML attributes. The
 * constructor inflates the row layout into itself and copies the styled attributes into the child
 * views. Enabled state and subtitleText are then read and written through those children rather
 * than through the container.
 */
package com.eltatra.android.ui.assignment.owner

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.eltatra.android.R

class ConsolidatedOfferingTimeOption : ConstraintLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Set before inflation so that the row fills its parent's width and wraps its height; it
        // may be replaced when a parent adds the view with its own params.
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        ViewGroup.inflate(context, R.layout.consolidated_offering_time_option, this)
        val theme = context.theme
        val typedArray = theme.obtainStyledAttributes(
            attrs, R.styleable.ConsolidatedOfferingTimeOption, defStyleAttr, 0
        )
        // A missing attribute yields null, which clears the text or image.
        typedArray.getString(R.styleable.ConsolidatedOfferingTimeOption_timeTitle).apply {
            findViewById<TextView>(R.id.title).text = this
        }
        typedArray.getString(R.styleable.ConsolidatedOfferingTimeOption_timeSubtitle).apply {
            findViewById<TextView>(R.id.subtitle).text = this
        }
        typedArray.getDrawable(R.styleable.ConsolidatedOfferingTimeOption_timeIcon).apply {
            findViewById<ImageView>(R.id.icon).setImageDrawable(this)
        }

        typedArray.recycle()
    }

    /**
     * Reports the title's state rather than the container's own flag, which setEnabled never
     * changes.
     */
    override fun isEnabled(): Boolean {
        return findViewById<TextView>(R.id.title).isEnabled
    }

    override fun setEnabled(enabled: Boolean) {
        findViewById<TextView>(R.id.title).isEnabled = enabled
        findViewById<TextView>(R.id.subtitle).isEnabled = enabled
        findViewById<ImageView>(R.id.icon).isEnabled = enabled
    }

    var subtitleText: CharSequence
        get() = findViewById<TextView>(R.id.subtitle).text
        set(value) {
            findViewById<TextView>(R.id.subtitle).text = value
        }
}
