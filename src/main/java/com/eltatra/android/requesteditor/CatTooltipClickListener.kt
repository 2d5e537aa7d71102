/*
 * Dismisses the given tooltip whenever a view it is set on is clicked.
 */
package com.eltatra.android.requesteditor

import android.view.View
import com.eltatra.android.ui.widgets.FormToolTip

class CatTooltipClickListener(private val catTooltip: FormToolTip) : View.OnClickListener {
  override fun onClick(v: View?) {
    catTooltip.dismiss()
  }
}
