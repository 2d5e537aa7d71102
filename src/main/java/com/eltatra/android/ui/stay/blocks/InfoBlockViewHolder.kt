/*
 * Renders all messages into one info block view that has a single CTA button. bind inflates the
 * container, adds one TextView per block message and attaches it to the cleared parent. The CTA
 * setters use the view that bind created.
 */
package com.eltatra.android.ui.stay.blocks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.eltatra.android.R
import com.eltatra.android.ui.stay.Block

class InfoBlockViewHolder(blocks: List<Block>, parentViewGroup: ViewGroup) :
    BlockViewHolder(blocks, parentViewGroup) {

  //region Private Fields
  private lateinit var blockView: View
  //endregion

  override val blockLayoutResource: Int
    get() = R.layout.widget_stay_info_block

  override fun bind() {
    // Clearing first keeps a repeated bind from stacking views. An empty list leaves the parent
    // empty and blockView unset, so the CTA setters need a prior bind with at least one block.
    parentViewGroup.removeAllViews()
    if (blocks.isEmpty()) {
      return
    }
    blockView = inflateBlockView()

    // Each message gets its own TextView, stacked inside blocksContainer.
    for (block in blocks) {
      // Inflate the block message text.
      val blockTextView = LayoutInflater.from(blockView.context).inflate(R.layout.block_message,
          blockView.findViewById<LinearLayout>(R.id.blocksContainer), false) as TextView
      blockTextView.text = block.message
      blockView.findViewById<LinearLayout>(R.id.blocksContainer).addView(blockTextView)
    }

    parentViewGroup.addView(blockView)
  }

  //region Public Methods
  override fun setBlockCtaText(text: String?) {

    // A null or empty text falls back to the refine_search string. For example, "" shows that
    // string and "Edit dates" shows itself.
    blockView.findViewById<Button>(R.id.ctaButton).text = if (text.isNullOrEmpty()) {
      blockView.context.getString(R.string.refine_search)
    } else {
      text
    }
  }

  override fun setBlockClickListener(clickListener: View.OnClickListener) {
    blockView.findViewById<Button>(R.id.ctaButton).setOnClickListener(clickListener)
  }
  //endregion
}
