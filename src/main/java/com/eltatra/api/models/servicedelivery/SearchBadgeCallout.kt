/*
 * Gson-mapped badge callout with a title, image, background colour, highlighted title text and
 * dialog data; @SerializedName maps each snake_case JSON key.
 */
package com.eltatra.api.models.servicedelivery

import com.google.gson.annotations.SerializedName

class SearchBadgeCallout(
        val title: String,
        @SerializedName("image_url") val imageUrl: String,
        @SerializedName("background_color") val backgroundColor: String,
        @SerializedName("highlighted_title_text") val highlightedTitleText: String,
        @SerializedName("dialog_data") val dialogData: DialogData,
        @SerializedName("badge_slug") val badgeSlug: String
)
