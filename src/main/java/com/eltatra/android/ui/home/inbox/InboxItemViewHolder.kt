/*
 * Fills one inbox conversation row from an InboxListItem, copying its text, color resources and
 * visibility flags into the row's views. It then either puts a tinted lightning-bolt placeholder
 * in the avatar stack for inquiries or puts the item's image URLs there, and attaches tap handlers
 * to the row and its status label. Holders are recycled, so bind can run many times on the same
 * views, and each view it touches is set again on every call.
 */
package com.eltatra.android.ui.home.inbox

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.eltatra.android.R
import com.eltatra.android.ui.RoundedAvatarDrawable
import com.eltatra.android.ui.views.AvatarStack
import com.eltatra.android.ui.views.extension.setVisible

class InboxItemViewHolder(
  itemView: View,
  private val clickListener: (Int) -> Unit,
  private val reviewClickListener: (Int) -> Unit
) : InboxCellViewHolder(itemView) {

  /**
   * Both click callbacks receive the holder's current adapter position at the time of the tap.
   */
  fun bind(data: InboxListItem, position: Int, showDivider: Boolean) {
    itemView.findViewById<TextView>(R.id.status).apply {
      text = data.status
      // The color fields hold resource ids, so ContextCompat resolves them to actual colors using
      // the view's context.
      setTextColor(ContextCompat.getColor(context, data.statusTextColor))
    }
    itemView.findViewById<TextView>(R.id.timestamp).apply {
      text = data.timestamp
      // The timestamp uses titleTextColor, not a color of its own, so it always matches the title.
      setTextColor(ContextCompat.getColor(context, data.titleTextColor))
    }
    itemView.findViewById<View>(R.id.unread_notification).apply {
      setVisible(data.showUnreadIcon)
    }
    itemView.findViewById<AvatarStack>(R.id.thumbnails).apply {
      setImageUrls(data.imageUrls)
    }
    itemView.findViewById<TextView>(R.id.title).apply {
      text = data.title
      setTextColor(ContextCompat.getColor(context, data.titleTextColor))
    }
    itemView.findViewById<TextView>(R.id.last_activity).apply {
      // The text is set even when the view is hidden, so a hidden view still holds this item's
      // value.
      setVisible(data.showLastActivity)
      text = data.lastActivity
    }
    itemView.findViewById<FrameLayout>(R.id.your_sitter).apply {
      setVisible(data.showYourSitter)
    }
    itemView.findViewById<TextView>(R.id.info).apply {
      text = data.info
    }
    itemView.findViewById<View>(R.id.divider).apply {
      setVisible(showDivider)
    }

    // For an inquiry, the URLs set above are cleared with null and the placeholder drawable is
    // handed to the stack.
    if (data.isInquiry) {
      val lightningBolt = ContextCompat
        .getDrawable(itemView.context, R.drawable.ic_lightning_bolt)
      // mutate() keeps the tint from changing the drawable state that other uses of the same
      // resource share. The safe calls skip tinting if getDrawable returns null.
      lightningBolt
        ?.mutate()
        ?.setTint(ContextCompat.getColor(itemView.context, R.color.text_tertiary))
      val lightning = RoundedAvatarDrawable(lightningBolt).also { avatar ->
        avatar.setScale(0.75f)
        avatar.setBackground(
          ContextCompat.getColor(itemView.context, R.color.background_tertiary)
        )
      }
      itemView
        .findViewById<AvatarStack>(R.id.thumbnails)
        .apply {
          setPlaceholder(lightning)
          setImageUrls(null)
        }
    } else {
      itemView
        .findViewById<AvatarStack>(R.id.thumbnails)
        .apply {
          setImageUrls(data.imageUrls)
        }
    }

    itemView.apply {
      // A tap on the status label is handled by the label itself, so it calls the review callback
      // and not the row callback.
      findViewById<TextView>(R.id.status).setOnClickListener {
        // The position is read when the tap happens rather than taken from the bind argument, so
        // rows that move after binding still report their index. Taps are ignored while the holder
        // has no position.
        val current = adapterPosition
        if (current != RecyclerView.NO_POSITION) reviewClickListener(current)
      }
      setOnClickListener {
        val current = adapterPosition
        if (current != RecyclerView.NO_POSITION) clickListener(current)
      }
    }
  }
}
