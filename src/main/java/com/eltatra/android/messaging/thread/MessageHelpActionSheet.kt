/*
 * Wraps a bottom-sheet menu of thread actions, where each item forwards to one presenter call such
 * as calling, video calling, viewing the profile or reporting. The video-call and pet-care items
 * start hidden in init. They are shown, with text built from a name, by showVideoCall and
 * showPetCareInfo, while updateUserIsInactiveOrFlaggedFraud hides the call and report items.
 * Closing the sheet without picking an item calls presenter.onActionSheetClose.
 */
package com.eltatra.android.messaging.thread

import android.app.Activity
import android.view.View
import com.eltatra.android.R
import com.eltatra.android.ui.widgets.RBottomSheet
import javax.inject.Inject

class MessageHelpActionSheet @Inject constructor(activity: Activity, presenter: MessageThreadPresenter) {

    private val bottomSheet: RBottomSheet = RBottomSheet(activity, R.menu.menu_message_help)

    private var isCancelled: Boolean = true

    init {
        showPetCareInfo(false)
        showVideoCall(false)

        bottomSheet.onItemClickListener = { menuItem ->

            when (menuItem.itemId) {
                R.id.call -> presenter.onCallPressedSelected()
                R.id.video_call -> presenter.onVideoCallPressedSelected()
                R.id.pet_care_info -> presenter.onPetCareInfoSelected()
                R.id.my_pet_info -> presenter.gotoMyPets()
                R.id.view_profile -> presenter.onViewProfileSelected()
                R.id.report_conversation -> presenter.goToReport()
            }

            // Cleared before dismiss() so the dismiss listener skips onActionSheetClose for a
            // chosen item. show() sets it back to true.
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

    /**
     * With show true, the item text is the pet_info_for_name string formatted with name, then the
     * item is made visible. With false only the visibility changes, so the earlier text stays in
     * place.
     */
    fun showPetCareInfo(show: Boolean, name: String? = null) {
        if (show) {
            bottomSheet.setItemText(R.id.pet_care_info, bottomSheet.context.getString(R.string.pet_info_for_name, name))
            bottomSheet.setItemVisibility(R.id.pet_care_info, View.VISIBLE)
        } else {
            bottomSheet.setItemVisibility(R.id.pet_care_info, View.GONE)
        }
    }

    fun showVideoCall(show: Boolean, name: String? = null) {
        if (show) {
            bottomSheet.setItemText(R.id.video_call, bottomSheet.context.getString(R.string.video_call_user, name))
            bottomSheet.setItemVisibility(R.id.video_call, View.VISIBLE)
        } else {
            bottomSheet.setItemVisibility(R.id.video_call, View.GONE)
        }
    }

    /**
     * The call and report items share one visibility: hidden for an inactive or flagged contact,
     * shown otherwise. A later call with false brings both back.
     */
    fun updateUserIsInactiveOrFlaggedFraud(isInactiveOrFlaggedFraud: Boolean) {
        val visibility = if (isInactiveOrFlaggedFraud) View.GONE else View.VISIBLE
        bottomSheet.setItemVisibility(R.id.call, visibility)
        bottomSheet.setItemVisibility(R.id.report_conversation, visibility)
    }
}
