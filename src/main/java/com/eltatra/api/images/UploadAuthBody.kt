/*
 * Gson body of the upload-authorization request: a file name plus an optional content type and
 * content URL.
 */
package com.eltatra.api.images

import com.google.gson.annotations.SerializedName

data class UploadAuthBody(
        @SerializedName("file_name")
        val fileName: String,
        @SerializedName("content_type")
        val contentType: String?,
        @SerializedName("content_url")
        val contentUrl: String?
)
