/*
 * Shows a rebooking banner: the constructors inflate the banner layout into this LinearLayout and
 * center its children vertically, and setup then copies a banner's text into the inflated text
 * view.
 */
package com.eltatra.android.ui.relationships.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.eltatra.android.R
import com.eltatra.api.models.RebookingBanner

class RebookingBannerView: LinearLayout {
    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) {
        // Attaching to this view makes the inflated children part of it, which is what lets setup
        // find rebookingBannerText by id.
        LayoutInflater.from(context).inflate(R.layout.rebooking_banner_view, this, true)

        gravity = Gravity.CENTER_VERTICAL
    }

    fun setup(rebookingBanner: RebookingBanner) {
        val subheading = findViewById<TextView>(R.id.rebookingBannerText)
        subheading.text = rebookingBanner.text
    }
}
