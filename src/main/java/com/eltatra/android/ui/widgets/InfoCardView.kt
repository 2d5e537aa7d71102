/*
 * Builds a horizontal card in code: an icon with an end margin, and a column holding the message
 * and the call to action, padded on all sides over a card background. bind fills both texts and
 * the icon from an InfoCardViewPresentation. It sets the presentation's listener on both the call
 * to action and the whole card, so a tap anywhere on the card runs the same action.
 */
package com.eltatra.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.eltatra.android.R
import com.eltatra.android.ui.views.extension.setVisible

/**
 * A card with an icon, a message and a tappable call to action, bound from an
 * [InfoCardViewPresentation].
 */
class InfoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val icon = ImageView(context)
    private val message = TextView(context)
    private val cta = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = resources.getDimensionPixelSize(R.dimen.info_card_padding)
        setPadding(padding, padding, padding, padding)
        setBackgroundResource(R.drawable.info_card_background)
        // A default size of full width and content height is applied only while no layout params
        // have been set.
        if (layoutParams == null) {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        addView(icon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginEnd = padding
        })
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        message.setTextColor(ContextCompat.getColor(context, R.color.text_primary))
        cta.setTextColor(ContextCompat.getColor(context, R.color.green_700))
        texts.addView(message)
        texts.addView(cta)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun bind(presentation: InfoCardViewPresentation) {
        // An iconResId of 0, the default, hides the icon and skips setting its image.
        icon.setVisible(presentation.iconResId != 0)
        if (presentation.iconResId != 0) {
            icon.setImageResource(presentation.iconResId)
        }
        message.text = presentation.message
        cta.text = presentation.ctaMessage
        cta.setVisible(presentation.ctaMessage.isNotEmpty())
        // Both click handlers are replaced on every bind; the call to action stays visible
        // whenever ctaMessage is non-empty, even without a listener.
        cta.setOnClickListener(presentation.ctaListener)
        setOnClickListener(presentation.ctaListener)
    }
}
