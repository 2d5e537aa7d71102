/*
 * Sends add-on display data into the add-on card section and passes each add-on change back to the
 * view model; a null value hides the card instead.
 */
package com.eltatra.android.requesteditor

import androidx.lifecycle.Observer
import com.eltatra.android.R
import com.eltatra.android.requesteditor.sections.AddonCardSection

class AddOnsObserver(val activity: RequestEditorActivity) : Observer<AddOnDisplayInfo> {
  override fun onChanged(addOnDisplayInfo: AddOnDisplayInfo?) {
    if (addOnDisplayInfo != null) {
      activity.findViewById<AddonCardSection>(R.id.addOnCardSection)
          .displayAddons(addOnDisplayInfo) { bookingAddOn ->
            activity.viewModel.bookingAddOnChanged(bookingAddOn)
          }
    } else {
      activity.findViewById<AddonCardSection>(R.id.addOnCardSection).hide()
    }
  }
}
