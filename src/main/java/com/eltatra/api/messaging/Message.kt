package com.eltatra.api.messaging

import com.google.common.collect.Lists

data class Message(val content: String, val public_images: Boolean, var images: List<ImageAttachment>? = emptyList(), val source: String = "android", val uuid: String, val images_strings: List<String>? = emptyList()) {
  init {
    images = images_strings?.let { strings -> Lists.transform(strings) { ImageAttachment(it) } }
  }
}
