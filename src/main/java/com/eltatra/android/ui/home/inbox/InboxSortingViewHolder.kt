package com.eltatra.android.ui.home.inbox

import android.view.View
import android.widget.TextView

import com.eltatra.android.R
import com.eltatra.android.ui.views.RSlidingToggleBar
import com.eltatra.android.ui.views.extension.setVisible

import java.util.Locale

/**
 * The sorting bar at the top of an inbox page. The buttons of the toggle bar carry the Sorting
 * names in lower case as tags; a choice by the user is passed on as the Sorting ordinal.
 */
class InboxSortingViewHolder(
  itemView: View,
  private val sortingListener: (Int) -> Unit
) : InboxCellViewHolder(itemView) {

  private val toggleBar: RSlidingToggleBar = itemView.findViewById(R.id.toggle_bar)
  private val sortLabel: TextView = itemView.findViewById(R.id.sort_label)

  init {
    toggleBar.addListener(object : RSlidingToggleBar.ToggleBarListener {
      override fun onToggleChanged(toggleBar: RSlidingToggleBar?, byUser: Boolean) {
        val tag = toggleBar?.selectedButtonTag as? String ?: return
        if (byUser) {
          sortingListener(Sorting.valueOf(tag.uppercase(Locale.US)).ordinal)
        }
      }
    })
  }

  fun bind(item: InboxListSorting) {
    itemView.setVisible(item.show)
    toggleBar.selectButton(item.method.name.lowercase(Locale.US))
    sortLabel.text = item.message
  }
}
