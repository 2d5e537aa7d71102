/*
 * Shows an option with a title and an optional body below it, inflated from its own layout when
 * the view is created.
 */
package com.eltatra.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.eltatra.android.R
import com.eltatra.android.ui.views.extension.setVisible

class RadioButtonExpanded @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.view_radio_button_expanded, this)
    }

    fun setText(title: String, body: String?) {
        findViewById<TextView>(R.id.title).text = title
        findViewById<TextView>(R.id.body).apply {
            text = body
            // The body's visibility follows whether body has content: null or "" passes false, and
            // any other text passes true.
            setVisible(body.isNullOrEmpty().not())
        }
    }
}
