/*
 * Gson body registering an image URL with an optional caption.
 */
package com.eltatra.api.images

import com.google.gson.annotations.SerializedName

data class NewImageBody(
        @SerializedName("image_url")
        val imageUrl: String,
        val caption: String?
)
