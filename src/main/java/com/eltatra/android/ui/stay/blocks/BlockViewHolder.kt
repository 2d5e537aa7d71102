/*
 * Base for views that render a list of blocks into parentViewGroup. Subclasses give the layout and
 * build the views in bind. The CTA and click hooks do nothing unless a subclass overrides them.
 */
package com.eltatra.android.ui.stay.blocks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.eltatra.android.ui.stay.Block

abstract class BlockViewHolder(blocks: List<Block>, val parentViewGroup: ViewGroup) {

  //region Domain
  @get:LayoutRes
  protected abstract val blockLayoutResource: Int
  val blocks: List<Block> = blocks
  //endregion

  protected fun inflateBlockView(): View {
    val inflater = LayoutInflater.from(parentViewGroup.context)
    // Passing attachToRoot false applies the parent's layout params, but the caller must add the
    // view itself.
    return inflater.inflate(blockLayoutResource, parentViewGroup, false)
  }

  //region Public Methods
  abstract fun bind()
  open fun setBlockCtaText(text: String?) {}
  open fun setBlockClickListener(clickListener: View.OnClickListener) {}
  //endregion

}
