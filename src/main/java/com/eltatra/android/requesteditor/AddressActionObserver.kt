/*
 * Hands each address action to the edit address section, whose callback tells the view model the
 * address was updated.
 */
package com.eltatra.android.requesteditor

import androidx.lifecycle.Observer
import com.eltatra.android.R
import com.eltatra.android.requesteditor.sections.AddressSection

class AddressActionObserver(val activity: RequestEditorActivity) : Observer<AddressAction> {
  override fun onChanged(address: AddressAction) {
    activity.findViewById<AddressSection>(R.id.editAddressSection).processAction(address) {
      activity.viewModel.onAddressUpdated()
    }
  }
}
