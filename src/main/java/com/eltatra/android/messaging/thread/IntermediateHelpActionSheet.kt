/*
 * Shows a role-choice bottom sheet and forwards the picked role to the thread presenter: one menu
 * item calls setSelfAsOwner, the other setSelfAsProvider. Closing the sheet without picking calls
 * onActionSheetClose. This is tracked by isCancelled, which show() resets to true and an item
 * click clears before dismissing.
 */
package com.eltatra.android.messaging.thread

import android.app.Activity
import com.eltatra.android.R
import com.eltatra.android.ui.widgets.RBottomSheet
import javax.inject.Inject

class IntermediateHelpActionSheet @Inject constructor(activity: Activity, presenter: MessageThreadPresenter) {

    private val bottomSheet: RBottomSheet = RBottomSheet(activity, R.menu.menu_intermediate_help, activity.getString(R.string.select_role))
    private var isCancelled: Boolean = true

    init {
        bottomSheet.onItemClickListener = { menuItem ->
            when (menuItem.itemId) {
                R.id.rebook_role_owner -> presenter.setSelfAsOwner()
                R.id.rebook_role_provider -> presenter.setSelfAsProvider()
            }

            isCancelled = false
            bottomSheet.dismiss()
        }
        bottomSheet.setOnDismissListener { di ->
            if (isCancelled) {
                presenter.onActionSheetClose()
            }
            di.dismiss()
        }
    }

    fun show() {
        isCancelled = true
        bottomSheet.show()
    }
}
