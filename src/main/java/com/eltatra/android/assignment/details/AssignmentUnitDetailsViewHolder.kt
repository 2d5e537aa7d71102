/*
 * Common base holder, so the adapter can return both footer and status holders as one type.
 */
package com.eltatra.android.assignment.details

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class AssignmentUnitDetailsViewHolder(val view: View) :
    RecyclerView.ViewHolder(view)
