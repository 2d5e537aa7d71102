package com.eltatra.android.ui.images

import android.net.Uri

/**
 * An interface for handling media resolution
 */
interface MediaSourceResultHandler {

  /**
   * Handle an image result
   */
  fun handleImage(image: String)

  /**
   * Handle a video result
   */
  fun handleVideo(video: Uri)

}
