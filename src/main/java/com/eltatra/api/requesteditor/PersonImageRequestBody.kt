package com.eltatra.api.requesteditor

import com.google.gson.annotations.SerializedName

/**
 * Adds an already uploaded image, by its url, to a person's images.
 */
class PersonImageRequestBody(@SerializedName("image")
                             val imageUrl: String)
