/*
 * RecyclerView adapter for a list of locations. setLocations replaces the whole list and redraws
 * every row. Each row is inflated from listitem_location and bound by position, and every new
 * holder gets the adapter's selection callback.
 */
package com.eltatra.android.location

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.R
import com.eltatra.api.location.Location

/**
 * The default callback ignores selections.
 */
class LocationAdapter(private val onLocationSelected: (Location) -> Unit = { _ -> Unit} ): RecyclerView.Adapter<LocationViewHolder>() {

    private var locations: List<Location> = ArrayList()

    override fun getItemCount(): Int {
        return locations.size
    }

    fun setLocations(locations: List<Location>) {
        this.locations = locations
        // The new list is not compared with the old one, so every row is redrawn.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        val location = locations[position]
        holder.bind(location)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.listitem_location, parent, false)
        return LocationViewHolder(view).apply {
            // The same callback instance is shared by all holders.
            this.onLocationSelected = this@LocationAdapter.onLocationSelected
        }
    }

}
