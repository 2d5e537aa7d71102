/*
 * Card view that inflates the availability calendar prompt layout into itself and shows one title
 * with two action buttons. The constructor sets the background, full-width layout params and a
 * bottom margin. bind then copies the text and click listeners from an AvailCalPromptPresentation
 * onto the title and both buttons, and it can be called again to rebind.
 */
package com.eltatra.android.ui.calendar.avail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.eltatra.android.R

class AvailabilityCalendarPromptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    init {
        // Passing true for attachToRoot adds the inflated children directly to this card, so the
        // findViewById calls in bind find them.
        LayoutInflater.from(context).inflate(R.layout.availability_calendar_prompt_view, this, true)

        setBackgroundColor(ContextCompat.getColor(context, R.color.neutral_100))

        // Although the variable is named sideMargin, this twelve dp value is applied only as the
        // bottom margin below.
        val sideMargin = resources.getDimension(R.dimen.twelve_dp).toInt()
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // LinearLayout.LayoutParams extends MarginLayoutParams, so this check passes for the
        // params just assigned.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            (layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, sideMargin)
        }
    }

    fun bind(presentation: AvailCalPromptPresentation) {
        findViewById<TextView>(R.id.title)
            .text = presentation.titleText

        findViewById<Button>(R.id.button1)
            .text = presentation.button1Text
        findViewById<Button>(R.id.button1).setOnClickListener(presentation.button1Action)

        findViewById<Button>(R.id.button2)
            .text = presentation.button2Text
        findViewById<Button>(R.id.button2).setOnClickListener(presentation.button2Action)
    }
}
