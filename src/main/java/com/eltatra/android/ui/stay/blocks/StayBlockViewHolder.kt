/*
 * Renders one row per block, with an icon and a tappable info icon. A local hard block shows only
 * its message, in the error color. Other hard blocks get the hard alert icon, and soft blocks get
 * the soft one. Tapping the info icon opens a dialog that reads the block back from the icon's
 * tag.
 */
package com.eltatra.android.ui.stay.blocks

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.eltatra.android.R
import com.eltatra.android.ui.stay.Block

open class StayBlockViewHolder(
    blocks: List<Block>,
    parentViewGroup: ViewGroup
) : BlockViewHolder(blocks, parentViewGroup) {

  override val blockLayoutResource: Int
    get() = R.layout.widget_new_stay_block

  override fun bind() {
    // Rows are added to whatever the parent already holds. The parent is not cleared here.
    blocks.forEach { block ->
      val blockView = inflateBlockView().apply {
        val blockIcon = findViewById<ImageView>(R.id.block_icon)
        val blockInfoIcon = findViewById<ImageView>(R.id.info_icon)
        val messageTextView = findViewById<TextView>(R.id.txt_message)
        messageTextView.text = block.message
        // The order of checks matters: a block with isLocal true but isHard false falls through to
        // the soft branch.
        if (block.isLocal && block.isHard) {
          // Local hard blocks show only the message, in the error color.
          blockInfoIcon.visibility = View.INVISIBLE
          // INVISIBLE rather than GONE keeps the icons' space in the row.
          blockIcon.visibility = View.INVISIBLE
          messageTextView.setTextColor(ContextCompat.getColor(context, R.color.text_error))
        } else if (block.isHard) {
          blockInfoIcon.visibility = View.VISIBLE
          blockIcon.visibility = View.VISIBLE
          blockIcon.setImageResource(R.drawable.ic_alert_hard)
          messageTextView.setTextColor(ContextCompat.getColor(context, R.color.text_secondary))
        } else {
          blockInfoIcon.visibility = View.VISIBLE
          blockIcon.visibility = View.VISIBLE
          blockIcon.setImageResource(R.drawable.ic_alert_soft)
          messageTextView.setTextColor(ContextCompat.getColor(context, R.color.text_secondary))
        }
        // The block is stored on both the row and the info icon. displayBlockInfo relies on the
        // icon's tag.
        tag = block
        blockInfoIcon.tag = block
        blockInfoIcon.setOnClickListener { displayBlockInfo(it) }
      }
      parentViewGroup.addView(blockView)
    }

  }

  private fun displayBlockInfo(view: View) {
    // The cast expects the view to carry the Block tag that bind set.
    val block = view.tag as Block
    val dialogBuilder = AlertDialog.Builder(view.context)
    // The dialog repeats the row's message. It closes through the dismiss button or, since it is
    // cancelable, by back or an outside tap.
    dialogBuilder.setMessage(block.message)
        .setPositiveButton(
            R.string.dismiss, DialogInterface.OnClickListener { dialog, _ ->
          dialog.dismiss()
        })
        .setCancelable(true)
        .show()
  }
}
