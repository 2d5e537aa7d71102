/*
 * Shows or hides the edit address section as the view model's flag changes.
 */
package com.eltatra.android.requesteditor

import android.view.View
import androidx.lifecycle.Observer
import com.eltatra.android.R
import com.eltatra.android.requesteditor.sections.AddressSection

class AddressVisibilityObserver(val activity: RequestEditorActivity) : Observer<Boolean> {
  override fun onChanged(showAddress: Boolean) {
    activity.findViewById<AddressSection>(R.id.editAddressSection).visibility = if (showAddress) {
      // init runs on every true value, before the section becomes visible, and its callback
      // reports address clicks.
      activity.findViewById<AddressSection>(R.id.editAddressSection).init {
        activity.viewModel.onAddressClicked()
      }
      View.VISIBLE
    } else {
      View.GONE
    }
  }
}
