/*
 * RecyclerView adapter that lists a visit's walks, showing each walk's distance summary and its
 * start and end date and time. Assigning items replaces the whole list and triggers a full
 * refresh. Distances are stored in meters and converted to the country's unit when bound.
 */
package com.eltatra.android.ui.dashboard.v2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.eltatra.android.R
import com.eltatra.android.storage.room.VisitWalk
import com.eltatra.android.utils.RoverTextUtils
import com.eltatra.android.utils.date.DisplayFormat
import com.eltatra.android.utils.date.UIDates
import com.eltatra.api.models.CountryConfiguration
import com.eltatra.api.models.DistanceObject

import javax.inject.Inject

class ActiveVisitCompletedWalksAdapter @Inject constructor(countryConfiguration: CountryConfiguration, private val uiDates: UIDates)
    : RecyclerView.Adapter<ActiveVisitCompletedWalksAdapter.ActiveVisitCompletedWalksViewHolder>() {
    /**
     * Falls back to "mi" when the configuration has no unit; any unit other than KILOMETER_UNIT is
     * treated as miles.
     */
    private val unit = countryConfiguration.distanceUnit ?: "mi"

    var items = listOf<VisitWalk>()
        set(value) {
            field = value
            // Every assignment redraws all rows, even when only one walk changed.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int
        = items.size

    override fun onBindViewHolder(holder: ActiveVisitCompletedWalksViewHolder, position: Int) {
        holder.onBind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveVisitCompletedWalksViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return ActiveVisitCompletedWalksViewHolder(view)
    }

    /**
     * Inner class so bound rows can read the adapter's unit and uiDates.
     */
    inner class ActiveVisitCompletedWalksViewHolder(view: View): RecyclerView.ViewHolder(view)
    {
        private val distance: TextView = view.findViewById(R.id.distance)
        private val startTitle: TextView = view.findViewById(R.id.startTitle)
        private val startDate: TextView = view.findViewById(R.id.startDate)
        private val endTitle: TextView = view.findViewById(R.id.endTitle)
        private val endDate: TextView = view.findViewById(R.id.endDate)

        /**
         * Walks without an end leave the row's views untouched.
         */
        fun onBind(walk: VisitWalk) {
            // only walks that have an end are displayed
            if(walk.end != null)
            {
                val start = walk.start
                val end = walk.end
                // For example, 1609 m × 0.000621371 ≈ 1.0 mi, and 2500 m × 0.001 = 2.5 km.
                val distanceObject = DistanceObject(unit, walk.distanceInMeters * (if (unit == CountryConfiguration.KILOMETER_UNIT) METERS_TO_KILOMETERS else METERS_TO_MILES))
                distance.text = RoverTextUtils.getWalkSummaryString(itemView.context, distanceObject, start, end)
                val dateFormat = DisplayFormat.DateShort
                val timeFormat = DisplayFormat.Time
                startTitle.text = uiDates.format(start, dateFormat)
                startDate.text = uiDates.format(start, timeFormat)
                // end is a nullable local copy, so the compiler does not narrow it; the !! relies
                // on the walk.end check above.
                endTitle.text = uiDates.format(end!!, dateFormat)
                endDate.text = uiDates.format(end, timeFormat)
            }
        }
    }

    companion object {
        /**
         * A single layout is used for every row, whatever the viewType.
         */
        private val layoutId: Int = R.layout.item_active_visit_completed
        private const val METERS_TO_MILES = 0.000621371
        private const val METERS_TO_KILOMETERS = 0.001
    }
}
