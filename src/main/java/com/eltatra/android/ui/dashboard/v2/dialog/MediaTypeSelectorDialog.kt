/*
 * Shows a cancelable upload-photo picker and turns the user's choice into a MediaType emitted by a
 * Single; cancelling the dialog or pressing cancel yields NONE.
 */
package com.eltatra.android.ui.dashboard.v2.dialog

import androidx.appcompat.app.AlertDialog

import com.eltatra.android.R
import com.eltatra.android.injection.BaseRoverActivity

import io.reactivex.Single

import javax.inject.Inject

class MediaTypeSelectorDialog @Inject constructor(
    private val activity: BaseRoverActivity
) {
    /**
     * The dialog is built only on subscription, once per subscriber. Items must be listed in
     * MediaType order, and with the default empty array no rows appear.
     */
    fun show(items: Array<String> = arrayOf()): Single<MediaType> =
        Single.create<MediaType> { emitter ->
            AlertDialog.Builder(activity)
                .setTitle(R.string.upload_photo)
                .setCancelable(true)
                .setOnCancelListener {
                    emitter.onSuccess(MediaType.NONE)
                }
                .setItems(items) { _, position ->
                    val mediaType =
                        try {
                            // Row position is read as an ordinal: 0 gives GALLERY, 1 CAMERA and 2
                            // EDIT, and a row past the enum's end falls back to NONE below.
                            MediaType.values()[position]
                        } catch (e: IndexOutOfBoundsException) {
                            MediaType.NONE
                        }
                    emitter.onSuccess(mediaType)
                }
                .setNegativeButton(R.string.cancel) { _, _ ->
                    emitter.onSuccess(MediaType.NONE)
                }
                .show()
        }
}
