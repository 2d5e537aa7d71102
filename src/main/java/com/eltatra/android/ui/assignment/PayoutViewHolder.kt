/*
 * Fills one payout row from a LineItem: the title, value and subtitle text, plus an optional icon
 * looked up by name among the app's drawables.
 */
package com.eltatra.android.ui.assignment

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.eltatra.android.R
import com.eltatra.android.ui.views.extension.setVisible
import com.eltatra.api.models.LineItem

class PayoutViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(lineItem: LineItem) {
        val titleView = itemView.findViewById<TextView>(R.id.title)
        val subtitleView = itemView.findViewById<TextView>(R.id.subtitle)
        val valueView = itemView.findViewById<TextView>(R.id.value)
        val iconView = itemView.findViewById<ImageView>(R.id.icon)

        titleView.text = lineItem.title
        valueView.text = lineItem.value
        subtitleView.text = lineItem.subtitle

        // The subtitle view is shown only when the item has a subtitle.
        subtitleView.setVisible(lineItem.subtitle != null)
        lineItem.iconKey?.let {
            // Hyphens become underscores because Android resource names cannot contain hyphens, so
            // a key like "a-b" looks up drawable a_b. getIdentifier returns 0 when no drawable has
            // that name.
            val iconKey = it.replace("-","_")
            val res = itemView.resources.getIdentifier(iconKey, "drawable", itemView.context.packageName)
            iconView.setImageResource(res)
        }
    }
}
