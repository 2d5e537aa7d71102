package com.eltatra.android.ui.images

import android.content.Intent
import android.os.Bundle

import com.eltatra.android.ActivityRequestCodes

/**
 * [MediaSourceWrangler] handles selecting and keeping track of images
 * from a user's camera or photo gallery. It keeps track of the presented dialog and its lifecycle
 */
abstract class MediaSourceWrangler {

  /**
   * Handle cropping of photos for a user
   */
  enum class CropType {
    /**
     * Allow user to crop with a square
     */
    SQUARE,

    /**
     * Allow user to crop with free-form of a image
     */
    FREE
  }

  /**
   * Prompt the user to choose between an image source (camera or gallery) for
   * selecting an [CropType.SQUARE] image.
   *
   * @param title The title to display in the selection dialog.
   * @param allowVideos Allow the user to select a video as well
   * @param allowMultiple Allow the user to select multiple files
   */
  abstract fun showSourcePicker(title: String, allowVideos: Boolean, allowMultiple: Boolean, runnable: Runnable?)


  /**
   * Prompt the user to choose between an image source (camera or gallery) for
   * selecting an [CropType.SQUARE] image. The dialog title will be provided by
   * the @StringRes [title]
   *
   * @param title The title to display in the selection dialog
   * @param allowVideos Allow the user to select a video as well
   * @param allowMultiple Allow the user to select multiple files
   */
  abstract fun showSourcePicker(title: Int, allowVideos: Boolean, allowMultiple: Boolean, runnable: Runnable?)

  /**
   * Prompt the user to choose between an image source (camera or gallery) for
   * selecting an image. The [CropType] will define if the user will be able to free select
   * their photo or select it in a square format.
   */
  abstract fun showImagePickerWithCropping(title: String, cropType: CropType, runnable: Runnable)

  /**
   * Open either the gallery or the camera for the user to pick a photo
   */
  abstract fun showGalleryOrCamera(which: ActivityRequestCodes, allowMultiple: Boolean)

  /**
   * Call this in your activity or fragment's [onActivityResult] method. If the required
   * result code is handled, [handler] will be notified.
   *
   * @param handler A handler for a result received from [onActivityResult]
   */
  abstract fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, handler: MediaSourceResultHandler?)

  /**
   * Called when the view is being destroyed
   *
   * @param outState State returned to caller, if these need to be restored later.
   */
  abstract fun onSaveInstanceState(outState: Bundle?)

  /**
   * Call it after getting permission result in your fragment or activity
   */
  abstract fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)

}
