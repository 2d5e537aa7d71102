/*
 * Shows a dialog saying at least one picture is required and turns the user's answer into a Maybe.
 * Nothing is shown until subscription, and each subscriber gets its own dialog. The secondary
 * (cancel) button completes empty. The primary button emits Continue in debug builds and AddPhoto
 * otherwise, matching the label chosen for it.
 */
package com.eltatra.android.ui.dashboard

import androidx.fragment.app.FragmentActivity

import com.eltatra.android.R
import com.eltatra.android.ui.app.RRoverDialog
import com.eltatra.android.ui.dashboard.v2.precommit.EndVisitResult
import com.eltatra.api.Utils

import io.reactivex.Maybe
import io.reactivex.MaybeOnSubscribe

import javax.inject.Inject

class PrecommitEditorEndVisitDialog @Inject constructor(private val activity: FragmentActivity) {

    fun endVisit(): Maybe<EndVisitResult> =
        Maybe.create<EndVisitResult>(MaybeOnSubscribe<EndVisitResult> { emitter ->
            val dialog =
                    RRoverDialog.newInstance(
                        activity.getString(R.string.at_least_one_picture_is_required),
                        activity.getString(R.string.at_least_one_picture_is_required_message),
                        activity.getString(R.string.cancel),
                        if (Utils.DEBUG) activity.getString(R.string.testing_continue_anyway)
                        else activity.getString(R.string.add_photo)
                    )

            // Cancelling completes without a value, so subscribers get an empty result rather than
            // an error.
            dialog.setSecondaryClickListener {
                dialog.cancel()
                emitter.onComplete()
            }

            dialog.setPrimaryClickListener {
                dialog.cancel()
                if (!emitter.isDisposed) {
                    if (Utils.DEBUG) emitter.onSuccess(EndVisitResult.Continue)
                    else emitter.onSuccess(EndVisitResult.AddPhoto)
                }
            }

            dialog.show(activity.supportFragmentManager, null)
        })

}
