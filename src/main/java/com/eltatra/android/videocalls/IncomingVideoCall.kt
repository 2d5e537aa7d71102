/*
 * Converts incoming-call push data between a Bundle, a string map and this class, using three
 * fixed keys. The map constructor routes through the Bundle one, so both share the same key lookup
 * and defaults.
 */
package com.eltatra.android.videocalls

import android.os.Bundle

/**
 * Model for notification data to indicate an incoming video call
 */
data class IncomingVideoCall(
  val callerName: String,
  val videoCallUrl: String,
  val roomId: String
) {
  /**
   * Missing keys give empty strings rather than null.
   */
  constructor(bundle: Bundle) : this(
    bundle.getString(CALLER_NAME_KEY, ""),
    bundle.getString(CONVERSATION_VIDEO_URL_KEY, ""),
      bundle.getString(ROOM_ID_KEY, "")
  )
  /**
   * Every map entry is copied into the Bundle, but only the three known keys are read back.
   */
  constructor(map : Map<String, String>) : this(
          Bundle().apply {
            map.forEach {
              putString(it.key, it.value)
            }
          }
  )

  /**
   * Writes the same keys the Bundle constructor reads, so a call survives a round trip through a
   * Bundle.
   */
  fun toBundle() : Bundle {
    return Bundle().apply {
      putString(CALLER_NAME_KEY, callerName)
      putString(CONVERSATION_VIDEO_URL_KEY, videoCallUrl)
      putString(ROOM_ID_KEY, roomId)
    }
  }

  companion object {
    //VideoCall Push Constants
    private const val CALLER_NAME_KEY = "caller_name"
    private const val CONVERSATION_VIDEO_URL_KEY = "conversation_video_url"
    private const val ROOM_ID_KEY = "room_id"
  }
}
