/*
 * Tappable row that shows phone verification state. Its layout is inflated once at construction,
 * and each update call rewrites the icon, label, detail text and click action from a
 * VerifyPhoneSectionPresentation.
 */
package com.eltatra.android.requesteditor.sections

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.eltatra.android.R
import com.eltatra.android.ui.FrameLayout

class VerifyPhoneSection @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defaultStyle: Int = 0) : FrameLayout(context, attrs, defaultStyle) {

    init {
        // Inflated with attachToRoot false and then added explicitly as a child of this view.
        addView(LayoutInflater.from(context).inflate(R.layout.verify_phone_section, this, false))
    }

    fun update(config: VerifyPhoneSectionPresentation) {
        // The icon and label share one visibility value, so they always show or hide together.
        findViewById<View>(R.id.verifiedIcon).visibility = config.verifiedCheckmarkVisibility
        findViewById<TextView>(R.id.verifiedText).visibility = config.verifiedCheckmarkVisibility
        findViewById<TextView>(R.id.phoneDetails).text = config.detailText
        // Each call replaces the listener, so a tap runs the callback from the latest config.
        setOnClickListener { config.selectedCallback.invoke() }
    }
}
