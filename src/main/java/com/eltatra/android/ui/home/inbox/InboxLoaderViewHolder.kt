/*
 * Holder for the loading row; bind only shows or hides the progress-bar container according to the
 * model's flag.
 */
package com.eltatra.android.ui.home.inbox

import android.view.View
import android.widget.FrameLayout

import com.eltatra.android.R
import com.eltatra.android.ui.views.extension.setVisible

class InboxLoaderViewHolder(
  itemView: View
) : InboxCellViewHolder(itemView) {

  fun bind(show: Boolean) {
    itemView.findViewById<FrameLayout>(R.id.progress_bar_container).apply {
      setVisible(show)
    }
  }
}
