/*
 * Tells the user that at least one photo is needed and reports the choice through a Maybe: cancel
 * completes with no value, and the primary button emits a Boolean.
 */
package com.eltatra.android.ui.dashboard.v2.dialog

import com.eltatra.android.R
import com.eltatra.android.injection.BaseRoverActivity
import com.eltatra.android.ui.app.RRoverDialog
import com.eltatra.api.Utils
import com.eltatra.api.models.servicedelivery.PendingVisit

import io.reactivex.Maybe

import javax.inject.Inject

open class NeedPhotosDialog @Inject constructor(
    private val activity: BaseRoverActivity
) {
    open fun showDialog(
        pendingVisit: PendingVisit
    ): Maybe<Boolean> =
        Maybe.create<Boolean> { emitter ->
            val dialog =
                RRoverDialog.newInstance(
                    activity.getString(R.string.at_least_one_picture_is_required),
                    activity.getString(R.string.at_least_one_picture_is_required_message),
                    activity.getString(R.string.cancel),
                    activity.getString(if (Utils.DEBUG) R.string.testing_continue_anyway else R.string.add_photo)
                )
            // Cancel ends the Maybe empty, so a subscriber sees completion without a value; the
            // isDisposed check skips signalling a subscriber that has already gone.
            dialog.setSecondaryClickListener {
                dialog.cancel()
                if (!emitter.isDisposed) emitter.onComplete()
            }
            dialog.setPrimaryClickListener {
                dialog.dismiss()
                if (!emitter.isDisposed) {
                    // In debug builds the button reads as continue-anyway and emits false;
                    // otherwise it reads add photo and emits true.
                    if (Utils.DEBUG) {
                        emitter.onSuccess(false)
                    } else {
                        emitter.onSuccess(true)
                    }
                }
            }
            dialog.show(activity.supportFragmentManager, null)
        }
}
