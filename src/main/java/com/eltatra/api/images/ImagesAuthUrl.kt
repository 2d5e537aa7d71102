/*
 * Gson model of the authorization reply, holding the upload URL.
 */
package com.eltatra.api.images

import com.google.gson.annotations.SerializedName

data class ImagesAuthUrl(
        @SerializedName("upload_url")
        val uploadUrl: String
)
