/*
 * Asks the user to confirm deleting a reply with a danger-styled dialog and turns the answer into
 * a Single: true for the primary button, false for the secondary. The dialog is only built and
 * shown when the Single is subscribed.
 */
package com.eltatra.android.ui.profile.reviews

import com.eltatra.android.R
import com.eltatra.android.RoverActivity
import com.eltatra.android.ui.app.RRoverDialog
import io.reactivex.Single
import javax.inject.Inject

class DeleteReplyDialog @Inject constructor(private val roverActivity: RoverActivity) {

    fun show(): Single<Boolean> {
        return Single.create { emitter ->
            val alertDialog: RRoverDialog = RRoverDialog.newInstance(
                    title = roverActivity.getString(R.string.delete_reply_alert),
                    message = "",
                    secondaryCta = roverActivity.getString(R.string.cancel),
                    primaryCta = roverActivity.getString(R.string.okay),
                    style = RRoverDialog.Style.DANGER)

            // Both buttons dismiss the dialog first. If the subscriber has already been disposed,
            // no value is emitted.
            val emitSelection = { selection: Boolean ->
                alertDialog.dismiss()
                if (!emitter.isDisposed) {
                    emitter.onSuccess(selection)
                }
            }
            alertDialog.setSecondaryClickListener { emitSelection(false) }
            alertDialog.setPrimaryClickListener { emitSelection(true) }

            alertDialog.show(roverActivity.supportFragmentManager, "DeleteReplyDialog")
        }
    }
}
