package com.eltatra.api.messaging

internal data class ImageAttachment(val image_url: String? = "", val caption: String? = "")
