package com.eltatra.android.ui.widgets

import androidx.annotation.DrawableRes

/**
 * What an [IconButton] shows: an icon (a drawable resource, or else the name of a font icon), a
 * label, the tag it reports when clicked, whether its dot shows, and the click listener.
 */
data class IconButtonPresentation(
    @DrawableRes val iconRes: Int?,
    val iconString: String?,
    val text: String?,
    val tag: String,
    val showUiDot: Boolean,
    val clickListener: OnItemClickListener?
)
