package com.eltatra.android.ui.home.more

import androidx.fragment.app.FragmentActivity

import com.eltatra.android.R
import com.eltatra.android.ui.app.RRoverDialog

import io.reactivex.Single

import javax.inject.Inject

/**
 * Shows the emergency hotline prompt and reports the user's choice as a Single that emits only
 * from the two button listeners.
 */
open class EmergencyCallDialog @Inject constructor(
    private val activity: FragmentActivity
) {
    /**
     * Wrap logic to show a dialog inside a [Single] create.
     * Emit on the [SingleEmitter] the response of the user interaction.
     * @return a [Single] with the user interaction response. True when
     * you should proceed with the request or false otherwise.
     */
    open fun showDialog(): Single<Boolean> = Single.create {
        val dialog = RRoverDialog.newInstance(
            activity.getString(R.string.emergency_hotline),
            activity.getString(R.string.emergency_hotline_prompt),
            activity.getString(R.string.cancel),
            activity.getString(R.string.call)
        )

        // Cancel emits false and Call emits true; the emitter accepts only the first result, so a
        // later tap is ignored.
        dialog.setSecondaryClickListener {
            dialog.cancel()
            it.onSuccess(false)
        }

        dialog.setPrimaryClickListener {
            dialog.dismiss()
            it.onSuccess(true)
        }

        dialog.show(activity.supportFragmentManager, null)
    }
}
