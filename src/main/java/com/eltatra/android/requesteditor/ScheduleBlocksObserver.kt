/*
 * Toggles the schedule section's blocks from each block info and sends recovery action clicks to
 * the view model.
 */
package com.eltatra.android.requesteditor

import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.lifecycle.Observer
import com.eltatra.android.R
import com.eltatra.android.requesteditor.sections.ScheduleSection

class ScheduleBlocksObserver(val activity: RequestEditorActivity) : Observer<BlockInfo> {
  override fun onChanged(blockInfo: BlockInfo) {
    // The scroll starts before toggleBlocks, so it targets the section's bottom edge as laid out
    // before the change.
    if (blockInfo.scrollToBlock) {
      activity.findViewById<ScrollView>(R.id.scrollView).smoothScrollTo(0, activity.findViewById<LinearLayout>(R.id.scheduleSection).bottom)
    }
    activity.findViewById<ScheduleSection>(R.id.scheduleSection).toggleBlocks(blockInfo) {
      activity.viewModel.recoveryActionClicked(it)
    }
  }
}
