/*
 * Wraps a bottom sheet built from the empty menu resource for the injected activity and shows it
 * when show is called.
 */
package com.eltatra.android.ui.conversation

import androidx.fragment.app.FragmentActivity
import com.eltatra.android.R
import com.eltatra.android.ui.widgets.RBottomSheet
import javax.inject.Inject

class RebookingHelpActionSheet @Inject constructor(activity: FragmentActivity) {
    private val bottomSheet: RBottomSheet = RBottomSheet(activity, R.menu.menu_empty)

    fun show() {
        bottomSheet.show()
    }
}
