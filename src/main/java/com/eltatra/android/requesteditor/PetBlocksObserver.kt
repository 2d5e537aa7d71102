/*
 * Updates the pet editor section's blocks from each block info and sends recovery action clicks to
 * the view model.
 */
package com.eltatra.android.requesteditor

import android.widget.ScrollView
import androidx.lifecycle.Observer
import com.eltatra.android.R
import com.eltatra.android.requesteditor.sections.PetEditorSection

class PetBlocksObserver(val activity: RequestEditorActivity) : Observer<BlockInfo> {
  override fun onChanged(blockInfo: BlockInfo) {
    // The scroll starts before changeBlocks, so it targets the section's bottom edge as laid out
    // before the change.
    if (blockInfo.scrollToBlock) {
      activity.findViewById<ScrollView>(R.id.scrollView).smoothScrollTo(0, activity.findViewById<PetEditorSection>(R.id.petEditorSection).bottom)
    }
    activity.findViewById<PetEditorSection>(R.id.petEditorSection).changeBlocks(blockInfo) {
      activity.viewModel.recoveryActionClicked(it)
    }
  }
}
