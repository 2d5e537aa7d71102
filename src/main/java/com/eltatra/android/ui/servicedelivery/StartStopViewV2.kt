/*
 * Compound view that inflates start_stop_view_v2 into itself during construction. It then waits
 * for initialize, which copies a StartStopPresentation into its icon and six text children. Each
 * call looks the children up by id again, so calling initialize repeatedly simply overwrites the
 * shown values.
 */
package com.eltatra.android.ui.servicedelivery

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.eltatra.android.R
import com.eltatra.android.ui.widgets.IconView

class StartStopViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Inflating in init guarantees the child ids exist before initialize can be called.
        View.inflate(context, R.layout.start_stop_view_v2, this)
    }

    fun initialize(startStopPresentation: StartStopPresentation) {
        findViewById<IconView>(R.id.icon)
            .setIcon(startStopPresentation.icon)
        findViewById<TextView>(R.id.summaryTitle)
            .text = startStopPresentation.summaryTitle
        findViewById<TextView>(R.id.summaryText)
            .text = startStopPresentation.summaryText
        findViewById<TextView>(R.id.startTitle)
            .text = startStopPresentation.startTitle
        findViewById<TextView>(R.id.startText)
            .text = startStopPresentation.startText
        // endTitle and endText are shown in the views with stop ids.
        findViewById<TextView>(R.id.stopTitle)
            .text = startStopPresentation.endTitle
        findViewById<TextView>(R.id.stopText)
            .text = startStopPresentation.endText
    }
}
