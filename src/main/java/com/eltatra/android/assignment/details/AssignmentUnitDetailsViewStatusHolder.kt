/*
 * Holder for status rows, keeping the StatusTrackerItemView that the adapter initializes with each
 * item.
 */
package com.eltatra.android.assignment.details

class AssignmentUnitDetailsViewStatusHolder(val viewHolder: StatusTrackerItemView) :
    AssignmentUnitDetailsViewHolder(viewHolder)
