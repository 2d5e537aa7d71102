/*
 * Holds the five strings a BadgeInfoView shows; the secondary constructor copies them field by
 * field from a DialogItem.
 */
package com.eltatra.android.ui.widgets

import com.eltatra.api.models.servicedelivery.DialogItem

/**
 * What a [BadgeInfoView] shows for one [DialogItem].
 */
data class BadgeInfoViewPresentation(
    val title: String,
    val description: String,
    val imageUrl: String,
    val ctaText: String,
    val action: String
) {
    constructor(item: DialogItem) : this(item.title, item.description, item.imageUrl, item.ctaText, item.action)
}
