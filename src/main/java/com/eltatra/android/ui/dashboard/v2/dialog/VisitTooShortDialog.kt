/*
 * Asks the user to confirm ending a visit that is shorter than its minimum length, and reports the
 * choice as a Single<Boolean>. showDialog picks the title and message from the visit's policy.
 * Walking and drop-in policies show a dialog, day care and grooming succeed with true without
 * asking, and any other policy succeeds with false. In the dialog, the primary button emits true
 * and the secondary button emits false.
 */
package com.eltatra.android.ui.dashboard.v2.dialog

import androidx.fragment.app.FragmentActivity
import com.eltatra.android.R
import com.eltatra.android.ui.app.RRoverDialog
import com.eltatra.api.models.ServicePolicy
import com.eltatra.api.models.servicedelivery.PendingVisit
import io.reactivex.Single
import javax.inject.Inject

open class VisitTooShortDialog @Inject constructor(
    private val activity: FragmentActivity
) {

    open fun showDialog(pendingVisit: PendingVisit): Single<Boolean> {
        // Single.create runs this block once per subscriber, so nothing is shown until
        // subscription, and each subscription shows its own dialog.
        return Single.create { emitter ->
            val minimumLength = pendingVisit.minimumLengthInMins
            val title: Int
            val message: String

            when (pendingVisit.policy) {
                ServicePolicy.DOG_WALKING,
                ServicePolicy.ASSIGNMENT_DOG_WALKING -> {
                    title = R.string.walk_too_short
                    message = activity.getString(R.string.walk_too_short_message, minimumLength)
                }
                ServicePolicy.DROP_IN,
                ServicePolicy.ASSIGNMENT_DROP_IN -> {
                    title = R.string.dropin_too_short
                    message = activity.getString(R.string.dropin_too_short_message, minimumLength)
                }
                ServicePolicy.DAY_CARE,
                ServicePolicy.GROOMING,
                ServicePolicy.ASSIGNMENT_GROOMING -> {
                    emitter.onSuccess(true)  // For these, we don't enforce a minimum checkout time
                    // Returning here skips building the dialog, so the emitter gets exactly one
                    // value.
                    return@create
                }
                else -> {
                    emitter.onSuccess(false)
                    return@create
                }
            }

            val dialog = RRoverDialog.newInstance(
                activity.getString(title), message,
                activity.getString(R.string.cancel),
                activity.getString(R.string.yes_im_sure)
            )
            dialog.setSecondaryClickListener {
                dialog.cancel()

                // A click after the subscriber has disposed emits nothing.
                if (!emitter.isDisposed) {
                    emitter.onSuccess(false)
                }
            }
            dialog.setPrimaryClickListener {
                dialog.dismiss()

                if (!emitter.isDisposed) {
                    emitter.onSuccess(true)
                }
            }
            dialog.show(activity.supportFragmentManager, null)
        }
    }

}
