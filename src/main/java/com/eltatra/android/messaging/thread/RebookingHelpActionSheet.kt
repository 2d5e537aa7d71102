package com.eltatra.android.messaging.thread

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes
import com.eltatra.android.R
import com.eltatra.android.ui.widgets.RBottomSheet
import javax.inject.Inject

/**
 * "Book again" sheet of the message thread: one row per service the selected provider offers.
 * The rows' menu titles are formats filled with the provider's name; a provider without
 * services gets the single non-clickable rebook_no_services row.
 */
class RebookingHelpActionSheet @Inject constructor(private val activity: Activity, private val presenter: MessageThreadPresenter) {

    private var bottomSheet: RBottomSheet = createSheet(false, null)

    private var isCancelled: Boolean = true

    /**
     * Builds the sheet again for [providerName] with every row hidden; rows are shown one by one
     * with [updateMenuItemVisibility].
     */
    fun restartMenuState(isServiceEmpty: Boolean, providerName: String?) {
        if (bottomSheet.isShowing) {
            bottomSheet.dismiss()
        }
        bottomSheet = createSheet(isServiceEmpty, providerName)
        ROWS.keys.forEach { bottomSheet.setItemVisibility(it, View.GONE) }
        bottomSheet.setItemVisibility(R.id.rebook_no_services, View.GONE)
    }

    fun updateMenuItemVisibility(@IdRes itemId: Int) {
        bottomSheet.setItemVisibility(itemId, View.VISIBLE)
    }

    fun show() {
        isCancelled = true
        bottomSheet.show()
    }

    private fun createSheet(isServiceEmpty: Boolean, providerName: String?): RBottomSheet {
        val sheet = RBottomSheet(activity, R.menu.menu_rebooking_help, activity.getString(R.string.book_again), isServiceEmpty, providerName)
        sheet.onItemClickListener = { menuItem ->
            ROWS[menuItem.itemId]?.let { presenter.rebookService(it) }
            isCancelled = false
            sheet.dismiss()
        }
        sheet.setOnDismissListener {
            if (isCancelled) {
                presenter.onActionSheetClose()
            }
        }
        return sheet
    }

    companion object {
        /** Row id to the service slug it books. */
        private val ROWS = mapOf(
            R.id.rebook_service_boarding to "overnight-boarding",
            R.id.rebook_service_house_sitting to "overnight-traveling",
            R.id.rebook_service_walking to "dog-walking",
            R.id.rebook_service_daycare to "doggy-day-care",
            R.id.rebook_service_drop_in to "drop-in",
            R.id.rebook_service_grooming to "on-demand-grooming"
        )
    }
}
