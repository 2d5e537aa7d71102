/*
 * Holds a badge title and image URL; title has no SerializedName, so it maps by its property name.
 */
package com.eltatra.api.models

import com.google.gson.annotations.SerializedName

data class PrimaryBadgeData(
    val title: String,
    @SerializedName("image_url")
    val imageUrl: String
)
