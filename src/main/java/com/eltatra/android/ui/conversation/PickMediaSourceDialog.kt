/*
 * Offers media sources in an AlertDialog and reports the choice as a Maybe of
 * ActivityRequestCodes. The sources map is built once per instance. Its insertion order sets the
 * list order and maps a tapped index back to its code. Each subscription to showDialog builds and
 * shows a fresh dialog, sends a page view, and ends the Maybe when the dialog goes away.
 */
package com.eltatra.android.ui.conversation

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.eltatra.android.ActivityRequestCodes
import com.eltatra.android.ActivityRequestCodes.REQUEST_EDIT_PHOTOS
import com.eltatra.android.ActivityRequestCodes.REQUEST_IMAGE_CAPTURE
import com.eltatra.android.ActivityRequestCodes.REQUEST_SELECT_IMAGE
import com.eltatra.android.ActivityRequestCodes.REQUEST_SELECT_VIDEO
import com.eltatra.android.ActivityRequestCodes.REQUEST_VIDEO_CAPTURE
import com.eltatra.android.R
import com.eltatra.android.tracking.AnalyticEvent
import io.reactivex.Maybe

class PickMediaSourceDialog(
        private val activity: FragmentActivity,
        private val allowVideo: Boolean = true,
        private val showEdit: Boolean = false) {
    /**
     * mapOf and filter both keep insertion order. With the defaults (allowVideo true, showEdit
     * false), the list is select image, capture image, select video, capture video, and index 2
     * maps to REQUEST_SELECT_VIDEO.
     */
    private val sources = mapOf(
            REQUEST_SELECT_IMAGE to activity.getString(R.string.gallery_select_image),
            REQUEST_IMAGE_CAPTURE to activity.getString(R.string.camera_select_image),
            REQUEST_EDIT_PHOTOS to activity.getString(R.string.edit_images),
            REQUEST_SELECT_VIDEO to activity.getString(R.string.gallery_select_video),
            REQUEST_VIDEO_CAPTURE to activity.getString(R.string.camera_select_video)
    ).filter {
        !(it.key == REQUEST_EDIT_PHOTOS && !showEdit)
    }.filter {
        !((it.key == REQUEST_SELECT_VIDEO || it.key == REQUEST_VIDEO_CAPTURE) && !allowVideo)
    }

    /**
     * The body runs on the subscribing thread, and a dialog must be shown from the main thread, so
     * subscribe there. A dismissal that is not preceded by a choice completes the Maybe without a
     * value.
     */
    fun showDialog(title: String) = Maybe.create<ActivityRequestCodes> { emitter ->
        // Create and show dialog
        val dialog =  AlertDialog.Builder(activity)
                // set dialog title
                .setTitle(title)
                // Cancellable
                .setCancelable(true)
                // List of items
                .setItems(sources.values.toTypedArray()) { dialog, which ->
                    emitter.onSuccess(sources.keys.toList()[which])
                    // at this point select is done. ( remove the dialog)
                    dialog.dismiss()
                }
                // Cancel option
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    emitter.onSuccess(ActivityRequestCodes.REQUEST_CANCEL_ASSET_SELECTION)
                    dialog.dismiss()
                }
                .setOnCancelListener {
                    // Because cancelable is true, a back press or an outside tap reports the same
                    // cancel code as the Cancel button.
                    emitter.onSuccess(ActivityRequestCodes.REQUEST_CANCEL_ASSET_SELECTION)
                    it.dismiss()
                }.setOnDismissListener {
                    // Runs on every dismiss path. Once onSuccess has fired, the Maybe ignores this
                    // call.
                    emitter.onComplete()
                }.create()
        // send the analytics for picker shown
        AnalyticEvent.sendPageView("add-media", "media")
        // dismiss the dialog when the subscriber disposes
        emitter.setCancellable { dialog.dismiss() }
        // show the dialog
        dialog.show()
    }
}
