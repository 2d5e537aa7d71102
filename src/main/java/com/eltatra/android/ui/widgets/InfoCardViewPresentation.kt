package com.eltatra.android.ui.widgets

import android.view.View
import androidx.annotation.DrawableRes

/**
 * What an [InfoCardView] shows: an icon, a message and a call to action with its click listener.
 */
data class InfoCardViewPresentation(
    @DrawableRes val iconResId: Int = 0,
    val message: String = "",
    val ctaMessage: String = "",
    val ctaListener: View.OnClickListener? = null
)
