/*
 * A row view showing a title, a subtitle, an optionally tinted icon and a radio indicator, all
 * configured from XML attributes. The constructor inflates the row layout into itself, copies the
 * styled attributes into its children, and installs a click listener that marks the radio
 * indicator selected. subtitle reads and writes the subtitle child directly.
 */
package com.eltatra.android.ui.assignment.owner

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.eltatra.android.R

class ConsolidatedPreferencesOption : ConstraintLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        ViewGroup.inflate(context, R.layout.consolidated_preferences_option, this)
        val theme = context.theme
        val typedArray = theme.obtainStyledAttributes(
            attrs,
            R.styleable.ConsolidatedPreferencesOption,
            defStyleAttr,
            0
        )

        typedArray.getString(R.styleable.ConsolidatedPreferencesOption_preferenceTitle)
            .apply {
                findViewById<TextView>(R.id.prefTitle).text = this
            }

        typedArray.getString(R.styleable.ConsolidatedPreferencesOption_preferenceSubtitle)
            .apply {
                findViewById<TextView>(R.id.prefSubtitle).text = this
            }

        typedArray.getDrawable(R.styleable.ConsolidatedPreferencesOption_preferenceIcon)
            .apply {
                // A tint of 0 means the attribute is absent, so the drawable keeps its own
                // colours.
                val iconTint = typedArray.getResourceId(
                    R.styleable.ConsolidatedPreferencesOption_preferenceIconTint,
                    0
                )

                // mutate keeps the tint from spreading to other users of the same drawable
                // resource, and the null checks skip tinting when there is no icon.
                if (iconTint != 0) this?.mutate()?.setTint(ContextCompat.getColor(context, iconTint))

                findViewById<ImageView>(R.id.prefIcon).setImageDrawable(this)
            }

        typedArray.recycle()

        // Clicks only ever select the indicator; nothing here deselects it or any sibling option.
        setOnClickListener {
            findViewById<ImageView>(R.id.prefRadioButton).isSelected = true
        }
    }

    var subtitle: CharSequence
        get() = findViewById<TextView>(R.id.prefSubtitle).text
        set(value) {
            findViewById<TextView>(R.id.prefSubtitle).text = value
        }
}
