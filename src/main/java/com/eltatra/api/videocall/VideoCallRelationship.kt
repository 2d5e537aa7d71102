package com.eltatra.api.videocall

import com.google.gson.annotations.SerializedName

/**
 * Relationship reply mapping snake_case JSON keys: a video call URL plus the menu_cta and
 * conversation_cta booleans.
 */
data class VideoCallRelationship(
    @SerializedName("video_call_url") val videoCallUrl: String,
    @SerializedName("menu_cta") val menuCta: Boolean,
    @SerializedName("conversation_cta") val conversationCta: Boolean
)
