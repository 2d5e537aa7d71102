package com.eltatra.api.messaging

data class ImageAttachment(val image_url: String? = "", val caption: String? = "")
