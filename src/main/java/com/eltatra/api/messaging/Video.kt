package com.eltatra.api.messaging

data class Video(val video_url: String, val uuid: String)
