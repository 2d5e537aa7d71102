/*
 * Empty open ViewHolder that inbox cell holders can extend.
 */
package com.eltatra.android.ui.home.inbox

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class InboxCellViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

}
