package com.eltatra.api.videocall

import com.google.gson.annotations.SerializedName

/**
 * Video call status reply with an expiry flag, a room id and a token; Gson maps the snake_case
 * keys.
 */
data class VideoCallStatusResponse(
    @SerializedName("is_expired") val isExpired: Boolean,
    @SerializedName("room_id") val roomId: String,
    val token: String
)
