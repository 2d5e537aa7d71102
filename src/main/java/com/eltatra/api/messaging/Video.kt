package com.eltatra.api.messaging

internal data class Video(val video_url: String, val uuid: String)
