/*
 * Binds a stay block as a hard block. After the base binding it shows the info and alert icons and
 * recolors the message, and when blockInfo carries a recovery action it shows a button that
 * launches that action as a deep link.
 */
package com.eltatra.android.requesteditor.sections

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.eltatra.android.R
import com.eltatra.android.injection.BaseRoverActivity
import com.eltatra.android.requesteditor.BlockInfo
import com.eltatra.android.ui.stay.Block
import com.eltatra.android.ui.stay.blocks.StayBlockViewHolder
import com.eltatra.api.LogManager

class HardBlockViewHolder(blocks: List<Block>, parentViewGroup: ViewGroup, private val blockInfo: BlockInfo? = null) : StayBlockViewHolder(blocks, parentViewGroup)
{
    private fun recoveryAction(view: View)
    {
        blockInfo?.recoveryAction?.let {
            // The launch needs a BaseRoverActivity for its deepLinkLauncher. If the view's context
            // is any other type, a remote log event records the context's class name and nothing
            // is launched.
            val activity = view.context as? BaseRoverActivity
            if (activity == null) {
                LogManager.Remote.send("hardBlock_recoveryAction", mapOf<String, String>(
                    "eventDescription" to "view.context is null",
                    "context" to view.context.javaClass.simpleName
                ))
            } else {
                activity.deepLinkLauncher.launch(parentViewGroup.context, it)
            }
        }
    }

    override fun bind()
    {
        // The base binding runs first, so the view changes below override anything it sets on the
        // same views.
        super.bind()

        parentViewGroup.findViewById<ImageView>(R.id.info_icon).visibility = View.VISIBLE
        parentViewGroup.findViewById<ImageView>(R.id.block_icon).apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_alert_soft)
        }
        parentViewGroup.findViewById<TextView>(R.id.txt_message).setTextColor(ContextCompat.getColor(parentViewGroup.context, R.color.text_secondary))

        // A null blockInfo, a null recoveryAction or an empty recoveryAction leaves the button as
        // the base binding set it.
        if (blockInfo?.recoveryAction?.isNotEmpty() == true)
        {
            parentViewGroup.findViewById<Button>(R.id.btn_action).apply {
                var ctaText = blockInfo?.mobileCta
                // mobileCta labels the button when it is non-empty, and a null or empty value
                // falls back to the refine_search string.
                text = if(ctaText.isNullOrEmpty().not()) ctaText else parentViewGroup.context.getString(R.string.refine_search)
                setOnClickListener { recoveryAction(it) }
                visibility = View.VISIBLE
            }
        }
    }
}
