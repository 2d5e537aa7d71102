/*
 * Shows a one-button notice that a visit can't start because of duplicate pets; the button only
 * dismisses it, and nothing is reported back to the caller.
 */
package com.eltatra.android.ui.dashboard.v2.dialog

import androidx.appcompat.app.AppCompatActivity

import com.eltatra.android.R
import com.eltatra.android.ui.app.RRoverDialog
import com.eltatra.api.models.Conversation

import javax.inject.Inject

open class DupePetsDialog @Inject constructor(
    private val activity: AppCompatActivity
) {
    open fun showDialog(
        conversation: Conversation?
    ) {
        val dialog =
            RRoverDialog.newInstance(
                activity.getString(R.string.cant_start_visit_with_duplicate_pets),
                activity.getString(
                    R.string.cant_start_visit_with_duplicate_pets_message
                ),
                null, activity.getString(R.string.got_it)
            )
        dialog.setPrimaryClickListener {
            dialog.dismiss()
        }
        dialog.show(activity.supportFragmentManager, null)
    }
}
