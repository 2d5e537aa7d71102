/*
 * One dialog entry; imageUrl and ctaText are read from the JSON keys image_url and cta_text.
 */
package com.eltatra.api.models.servicedelivery

import com.google.gson.annotations.SerializedName

data class DialogItem(
        val title: String,
        val description: String,
        @SerializedName("image_url") val imageUrl: String,
        @SerializedName("cta_text") val ctaText: String,
        val action: String
)
