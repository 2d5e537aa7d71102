/*
 * Binds one AvailableInquiryPresentation into a standard inquiry row. The child views are looked
 * up once in the constructor, so each rebind of a recycled row reuses them. bind fills the icons,
 * exclusive badge, schedule, title, pet names and avatars from the item. It then installs a single
 * listener on both the row and the schedule row, and that listener forwards the inquiry and
 * position to the callback supplied by the adapter.
 */
package com.eltatra.android.ui.assignment.sitter.assignmentrequest

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.eltatra.android.R
import com.eltatra.android.ui.views.AvatarStack
import com.eltatra.android.ui.views.extension.setVisible
import com.eltatra.android.ui.widgets.ServiceScheduleRow
import com.eltatra.api.models.Inquiry

class AvailableInquiryViewHolder(view: View, private val onClick: (Inquiry, Int) -> Unit) : RecyclerView.ViewHolder(view) {

    private val titleView = view.findViewById<TextView>(R.id.title)
    private val petNamesView = view.findViewById<TextView>(R.id.pet_names)
    private val avatarView = view.findViewById<AvatarStack>(R.id.avatar)
    private val scheduleRowView = view.findViewById<ServiceScheduleRow>(R.id.schedule_row)
    private val serviceIconView = view.findViewById<ImageView>(R.id.service_icon)
    private val exclusiveIconView = view.findViewById<ImageView>(R.id.exclusive_icon)

    fun bind(item: AvailableInquiryPresentation, position: Int) {
        val inquiry = item.inquiry
        scheduleRowView.showTypeIcon(item.iconResource)
        serviceIconView.setImageResource(item.icon)
        exclusiveIconView.setVisible(item.isExclusive)
        scheduleRowView.setMarketOffering(inquiry.marketOffering)
        scheduleRowView.setOwnerFlexibility(false)

        // NOW shows an ASAP schedule, LATER shows dated times, and RECURRING or any other value
        // shows the recurring weekday schedule.
        when (inquiry.timeFrame) {
            Inquiry.TimeFrame.NOW -> scheduleRowView.showAsapSchedule()
            Inquiry.TimeFrame.LATER -> scheduleRowView.showLaterSchedule(inquiry.dateTimesMap)
            Inquiry.TimeFrame.RECURRING -> scheduleRowView.showRecurringSchedule(inquiry.dayTimesMap)
            else -> scheduleRowView.showRecurringSchedule(inquiry.dayTimesMap)
        }
        titleView.text = item.title
        petNamesView.text = item.petNames
        avatarView.setImageUrls(item.imageUrls)

        // The position is captured at bind time. Because each bind replaces the listener, a
        // recycled row reports its latest item. Taps on the schedule row report the same values as
        // taps on the row.
        val onClick = View.OnClickListener { this.onClick(item.inquiry, position) }
        itemView.setOnClickListener(onClick)
        scheduleRowView.setOnClickListener(onClick)
    }
}
