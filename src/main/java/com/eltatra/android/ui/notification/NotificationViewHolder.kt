/*
 * Wraps a row view for RecyclerView with no extra state.
 */
package com.eltatra.android.ui.notification

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
}
