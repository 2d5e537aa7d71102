/*
 * Builds a horizontal row in code: a fixed-size image on the left, and a vertical column of title,
 * description and call-to-action text that takes the rest of the width. bind fills the row from a
 * BadgeInfoViewPresentation and keeps its action. Tapping the call to action passes that action to
 * the listener set through setDescriptionListener, when both are present.
 */
package com.eltatra.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.eltatra.android.R
import com.eltatra.android.ui.views.extension.setVisible

/**
 * One badge in the badge info dialog: its image, title, description and a call to action that
 * reports the badge's action to the [DescriptionListener].
 */
class BadgeInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val image = ImageView(context)
    private val title = TextView(context)
    private val description = TextView(context)
    private val cta = TextView(context)
    private var descriptionListener: DescriptionListener? = null
    private var action: String? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.TOP
        val padding = resources.getDimensionPixelSize(R.dimen.info_card_padding)
        // Puts half the card padding above and below and none at the sides, so a padding of 16 px
        // gives 8 above and 8 below, and 16 between stacked badges.
        setPadding(0, padding / 2, 0, padding / 2)
        val imageSize = resources.getDimensionPixelSize(R.dimen.badge_info_image_size)
        addView(image, LayoutParams(imageSize, imageSize).apply { marginEnd = padding })
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        title.setTextColor(ContextCompat.getColor(context, R.color.text_primary))
        description.setTextColor(ContextCompat.getColor(context, R.color.text_secondary))
        cta.setTextColor(ContextCompat.getColor(context, R.color.green_700))
        texts.addView(title)
        texts.addView(description)
        texts.addView(cta)
        // Width 0 with weight 1 lets the text column fill whatever the image and its end margin
        // leave.
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        cta.setOnClickListener {
            // Nothing happens when no action has been bound or no listener has been set.
            action?.let { descriptionListener?.onClick(it) }
        }
    }

    fun bind(presentation: BadgeInfoViewPresentation) {
        title.text = presentation.title
        description.text = presentation.description
        cta.text = presentation.ctaText
        // The call to action shows only when both its text and its action are non-empty; text
        // "Learn more" with an empty action stays hidden.
        cta.setVisible(presentation.ctaText.isNotEmpty() && presentation.action.isNotEmpty())
        action = presentation.action
        // With an empty URL the image is GONE and Glide is not asked to load anything.
        image.setVisible(presentation.imageUrl.isNotEmpty())
        if (presentation.imageUrl.isNotEmpty()) {
            Glide.with(context).load(presentation.imageUrl).into(image)
        }
    }

    fun setDescriptionListener(listener: DescriptionListener?) {
        descriptionListener = listener
    }
}
