/*
 * Fills one recycler row for an available grooming inquiry from an AvailableInquiryPresentation.
 * bind sets the header views and avatars, then hands off to helpers for the schedule, pets, payout
 * and repeat-client tag. Each helper looks its views up by id on every call rather than caching
 * them. One click listener built in bind reports the inquiry and the position given to bind
 * through onClick, from both the whole row and the schedule row.
 */
package com.eltatra.android.ui.assignment.sitter.assignmentrequest

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.common.collect.ListMultimap
import com.eltatra.android.R
import com.eltatra.android.api.getServiceTypeSlug
import com.eltatra.android.ui.views.AvatarStack
import com.eltatra.android.ui.views.extension.setVisible
import com.eltatra.android.ui.widgets.ServiceScheduleRow
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.dates.SimpleTimeRange
import com.eltatra.api.models.Inquiry

class GroomingInquiryViewHolder(view: View,
                                private val onClick: (Inquiry, Int) -> Unit) : RecyclerView.ViewHolder(view) {


    private fun bindPayout(item: AvailableInquiryPresentation) {
        val payoutLabel = itemView.context.getString(R.string.payout) + ":"
        val payoutValueView = itemView.findViewById<TextView>(R.id.payout)
        // Either step of this chain may be null; the view is then hidden, and its text is still
        // reset to the label plus an empty string so a recycled row does not keep the previous
        // item's amount.
        val payoutValue = item.inquiry.providerPayout?.payout?.value
        payoutValueView.setVisible(payoutValue != null)
        payoutValueView.text = itemView.context.getString(R.string.string_space_string, payoutLabel,
                payoutValue ?: "")
    }

    private fun bindPets(item: AvailableInquiryPresentation) {
        // Clearing first is needed because holders are recycled; without it, pets from earlier
        // items would pile up. Each pet string is inflated with attachToRoot false and then added
        // explicitly.
        itemView.findViewById<LinearLayout>(R.id.petList).removeAllViews()
        item.petData.forEach {
            val petView = LayoutInflater.from(itemView.context).inflate(R.layout.inquiry_pet_info,
                    itemView.findViewById<LinearLayout>(R.id.petList),
                    false) as TextView
            petView.text = it
            itemView.findViewById<LinearLayout>(R.id.petList).addView(petView)
        }
    }

    private fun bindRepeatClient(item: AvailableInquiryPresentation) {
        (itemView.findViewById<TextView>(R.id.feature_view))?.let {
            it.setText(R.string.repeat_client)
            val flag = item.inquiry.isRebook
            it.setVisible(flag)
        }
    }

    private fun bindSchedule(item: AvailableInquiryPresentation) {
        val inquiry = item.inquiry

        itemView.findViewById<ServiceScheduleRow>(R.id.scheduleRow).showTypeIcon(item.iconResource)
        itemView.findViewById<ServiceScheduleRow>(R.id.scheduleRow).setMarketOffering(inquiry.marketOffering)
        // Alternative dates replace the requested dates only when owner flexibility is on and the
        // alternatives map has entries; with flexibility off, or on with an empty alternatives
        // map, dateTimesMap is used.
        val flagResultMap: ListMultimap<ShortDate, SimpleTimeRange> = if (item.isOwnerFlexibilityEnabled){
            if (!inquiry.alternativeDatesMap.isEmpty()){
                inquiry.alternativeDatesMap
            }else{
                inquiry.dateTimesMap
            }
        }else{
            inquiry.dateTimesMap
        }

        // NOW shows an ASAP schedule with no dates, LATER uses the map chosen above, and RECURRING
        // and any other time frame show the day-times map.
        when (item.inquiry.timeFrame) {
            Inquiry.TimeFrame.NOW -> itemView.findViewById<ServiceScheduleRow>(R.id.scheduleRow).showAsapSchedule()
            Inquiry.TimeFrame.LATER -> itemView.findViewById<ServiceScheduleRow>(R.id.scheduleRow).showLaterSchedule(flagResultMap, null, item.inquiry.getServiceTypeSlug())
            Inquiry.TimeFrame.RECURRING -> itemView.findViewById<ServiceScheduleRow>(R.id.scheduleRow).showRecurringSchedule(inquiry.getDayTimesMap())
            else -> itemView.findViewById<ServiceScheduleRow>(R.id.scheduleRow).showRecurringSchedule(inquiry.getDayTimesMap())
        }
    }

    fun bind(item: AvailableInquiryPresentation, position: Int) {

        itemView.findViewById<ServiceScheduleRow>(R.id.scheduleRow).setOwnerFlexibility(item.isOwnerFlexibilityEnabled)
        itemView.findViewById<ImageView>(R.id.serviceIcon).setImageResource(item.icon)
        itemView.findViewById<ImageView>(R.id.exclusiveIcon).setVisible(item.isExclusive)
        itemView.findViewById<TextView>(R.id.title).text = item.title

        itemView.findViewById<AvatarStack>(R.id.avatar).setImageUrls(item.imageUrls)

        bindSchedule(item)
        bindPets(item)
        bindPayout(item)

        bindRepeatClient(item)

        // The position is captured at bind time, so the callback reports the position from the
        // last bind call.
        val inviteClickListener = View.OnClickListener { onClick(item.inquiry, position) }
        itemView.setOnClickListener(inviteClickListener)
        itemView.findViewById<ServiceScheduleRow>(R.id.scheduleRow).setOnClickListener(inviteClickListener)
    }
}
