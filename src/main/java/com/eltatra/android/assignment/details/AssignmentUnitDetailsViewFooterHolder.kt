/*
 * Binds a footer row: the provider avatar loads into a rounded target, the title shows the
 * provider's name, and the subtitle is a formatted string built from the service type's provider
 * word. Tapping the row passes the row's person URL to the callback.
 */
package com.eltatra.android.assignment.details

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.eltatra.android.R
import com.eltatra.android.api.ServiceTypeSlug
import com.eltatra.android.ui.RoundedAvatarTarget

class AssignmentUnitDetailsViewFooterHolder(val viewHolder: View) :
    AssignmentUnitDetailsViewHolder(viewHolder) {

    val image: ImageView = viewHolder.findViewById(R.id.avatarImage)
    val title: TextView = viewHolder.findViewById(R.id.titleText)
    val subtitle: TextView = viewHolder.findViewById(R.id.subtitleText)

    fun bind(
        item: StatusTrackerItemPresentation,
        serviceTypeSlug: ServiceTypeSlug?,
        onFooterViewClicked: ((String) -> Unit)
    ) {
        with(itemView) {
            Glide.with(context)
                .asBitmap()
                .load(item.providerAvatarUrl)
                .into(RoundedAvatarTarget(image))

            title.text = item.title

            // A null slug uses the UNKNOWN type's word. The quantity of 1 selects the singular
            // form of that plural resource.
            subtitle.text = context.getString(
                R.string.assignment_unit_details_your_provider,
                context.resources.getQuantityString(
                    serviceTypeSlug?.displayableText?.providerStringLowercase
                        ?: ServiceTypeSlug.UNKNOWN.displayableText.providerStringLowercase, 1)
            )

            setOnClickListener {
                onFooterViewClicked(item.personUrl)
            }
        }
    }
}
