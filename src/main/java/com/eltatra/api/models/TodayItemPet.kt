/*
 * Maps the JSON keys name and image_small onto mutable, nullable name and imageUrl.
 */
package com.eltatra.api.models

import com.google.gson.annotations.SerializedName

data class TodayItemPet(
    @SerializedName("name")
    var name: String?,

    @SerializedName("image_small")
    var imageUrl: String?
)
