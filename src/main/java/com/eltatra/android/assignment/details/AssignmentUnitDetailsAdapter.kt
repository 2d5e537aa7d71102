/*
 * Shows the presentation list as two kinds of rows. Footer rows are inflated from a layout and
 * bound through the footer holder with the click callback. Every other row becomes a
 * StatusTrackerItemView built in code. Because the view type is the ordinal of each item's
 * viewType, creation and binding choose the same holder for a given position.
 */
package com.eltatra.android.assignment.details

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.R
import com.eltatra.android.api.ServiceTypeSlug
import com.eltatra.api.models.statustracker.Step

class AssignmentUnitDetailsAdapter(
    val context: Context,
    val onFooterViewClicked: (String) -> Unit,
    var serviceTypeSlug: ServiceTypeSlug? = null
) :
    RecyclerView.Adapter<AssignmentUnitDetailsViewHolder>() {

    /**
     * Assigning a new list is the only way the rows change, and the setter always redraws the
     * whole list.
     */
    var list: List<StatusTrackerItemPresentation> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = list.size

    override fun getItemViewType(position: Int): Int = list[position].viewType.ordinal

    override fun onBindViewHolder(holder: AssignmentUnitDetailsViewHolder, position: Int) {

        val item = list[position]
        when (holder) {

            is AssignmentUnitDetailsViewStatusHolder -> {
                (holder.view as StatusTrackerItemView).initialize(item, null)
            }

            is AssignmentUnitDetailsViewFooterHolder -> {
                // The slug may be null, in which case the holder falls back to the UNKNOWN type's
                // wording.
                holder.bind(item, serviceTypeSlug, onFooterViewClicked)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AssignmentUnitDetailsViewHolder {

        // Any ordinal other than FOOTER's, including STATUS, gets a status view.
        return if (viewType == Step.StatusTrackerViewType.FOOTER.ordinal) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.tracker_footer_view,
                parent,
                false
            )
            AssignmentUnitDetailsViewFooterHolder(view)
        } else {
            val view = StatusTrackerItemView(parent.context)
            AssignmentUnitDetailsViewStatusHolder(view)
        }
    }
}
