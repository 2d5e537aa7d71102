/*
 * Shows one Location's description in a list row and reports a tap on that label through
 * onLocationSelected; taps do nothing until bind attaches the click listener.
 */
package com.eltatra.android.location

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.eltatra.android.R
import com.eltatra.api.location.Location

class LocationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val label: TextView = itemView.findViewById(R.id.label)
    private var location: Location? = null
    /**
     * Defaults to a no-op, so taps before the owner assigns a handler are ignored.
     */
    var onLocationSelected: ((Location) -> Unit) = {}

    fun bind(location: Location) {
        this.location = location
        label.text = location.description

        label.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onLocationSelected(location)
            }
        })
    }
}
