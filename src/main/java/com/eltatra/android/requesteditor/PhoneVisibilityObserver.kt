/*
 * Shows and initialises the phone section when asked, passing formatted input back to the view
 * model, and hides it otherwise. Every lookup of the section is null-safe, so a missing phone
 * section is skipped.
 */
package com.eltatra.android.requesteditor

import android.view.View
import androidx.lifecycle.Observer
import com.eltatra.android.R
import com.eltatra.android.requesteditor.sections.PhoneSection

class PhoneVisibilityObserver(val activity: RequestEditorActivity) : Observer<Boolean> {
  private var phoneBlocksObserved = false

  override fun onChanged(showPhone: Boolean) {
    if (showPhone) {
      with(activity.findViewById<PhoneSection>(R.id.phoneSection)) {
        this?.visibility = View.VISIBLE
      }
      with(activity.findViewById<PhoneSection>(R.id.phoneSection)) {
        this?.init(
            activity.phoneNumberFormatter.phoneNumberFormattingTextWatcher()
        ) { phoneNumber: CharSequence ->
          activity.viewModel.phoneChanged(phoneNumber.toString())
        }
      }

      // The flag stops repeated true values from adding more observers to showPhoneBlocks. The one
      // observer is tied to the activity's lifecycle and either hides the blocks or shows the
      // given type.
      if (!phoneBlocksObserved) {
        phoneBlocksObserved = true
        activity.viewModel.showPhoneBlocks.observe(activity, Observer {
          if (it == BlockDisplayType.GONE) {
            activity.findViewById<PhoneSection>(R.id.phoneSection)?.hideBlocks()
          } else {
            activity.findViewById<PhoneSection>(R.id.phoneSection)?.showBlocks(it)
          }
        })
      }

    } else {
      with(activity.findViewById<PhoneSection>(R.id.phoneSection)) {
        this?.visibility = View.GONE
      }
    }
  }
}
