/*
 * Wraps a dialog as a no-argument function that dismisses it.
 */
package com.eltatra.android.requesteditor

import com.eltatra.android.ui.app.RRoverDialog

class DismissDialogAction(private val dialog: RRoverDialog) : () -> Unit {
  override fun invoke() {
    dialog.dismiss()
  }
}
