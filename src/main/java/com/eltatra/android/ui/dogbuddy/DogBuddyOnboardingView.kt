/*
 * Custom frame layout that inflates the DogBuddy onboarding layout into itself in its constructor;
 * callers then call bind to fill in the title, the body and an optional image.
 */
package com.eltatra.android.ui.dogbuddy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.eltatra.android.R
import com.eltatra.android.ui.FrameLayout
import com.eltatra.android.ui.RoundedAvatarTarget
import com.eltatra.android.utils.UrlHelper

class DogBuddyOnboardingView : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.view_dogbuddy_onboarding, this)
    }

    fun bind(title: String, body: String, imageUrl: String = "") {
        findViewById<TextView>(R.id.titleText).text = title
        findViewById<TextView>(R.id.bodyText).text = body
        // The default empty imageUrl hides the image view. Otherwise Glide loads the cleaned-up
        // URL as a bitmap into a RoundedAvatarTarget wrapping that view, and the view is made
        // visible.
        if (imageUrl.isNotEmpty()) {
            Glide.with(context)
                .asBitmap()
                .load(UrlHelper.fixUriString(imageUrl))
                .into(RoundedAvatarTarget(findViewById<ImageView>(R.id.imageView)))
            findViewById<ImageView>(R.id.imageView).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.imageView).visibility = View.GONE
        }
    }
}
