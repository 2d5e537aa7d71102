/*
 * Converts outgoing-call data between a Bundle, a string map and this class, using two keys.
 * Missing keys become empty strings.
 */
package com.eltatra.android.videocalls

import android.os.Bundle

/**
 * Model for notification data to indicate an outgoing video call
 */
data class OutgoingVideoCall(
  val callerName: String,
  val videoCallUrl: String
) {
  constructor(bundle: Bundle) : this(
          bundle.getString(CALLER_NAME_KEY, ""),
          bundle.getString(VIDEO_CALL_URL, "")
  )
  /**
   * Entries are copied into a Bundle, so keys other than the two are ignored.
   */
  constructor(map : Map<String, String>) : this(
          Bundle().apply {
            map.forEach {
              putString(it.key, it.value)
            }
          }
  )

  fun toBundle() : Bundle {
    return Bundle().apply {
      putString(CALLER_NAME_KEY, callerName)
      putString(VIDEO_CALL_URL, videoCallUrl)
    }
  }

  companion object {
    /**
     * This key differs from IncomingVideoCall's URL key, so the two bundles do not share the URL
     * field.
     */
    private const val VIDEO_CALL_URL = "video_call_url"
    private const val CALLER_NAME_KEY = "caller_name"
  }
}
