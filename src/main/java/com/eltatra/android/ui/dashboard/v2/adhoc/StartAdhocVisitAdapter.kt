/*
 * Lists ad hoc visit actions as three-line rows showing the requester's avatar, short name,
 * service type name and pet names, and passes a tapped row's AdHocVisit to the callback. Each
 * AdHocAction is split into its visit and its conversation. The conversation fills the row, and
 * the visit is what the callback receives. Replacing items rebinds the whole list, and each view
 * holder keeps its own Glide target so a recycled row can drop its previous avatar load.
 */
package com.eltatra.android.ui.dashboard.v2.adhoc

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.eltatra.android.R
import com.eltatra.android.ui.RoundedAvatarDrawable
import com.eltatra.android.ui.pet.PetHelper
import com.eltatra.android.utils.RoverTextUtils
import com.eltatra.android.utils.UrlHelper
import com.eltatra.api.models.AdHocVisit

/*
 * Contains adapter for showing ad hoc visit actions on the dash
 */
class StartAdhocVisitAdapter(
    private val context: Context,
    private val callback: (action: AdHocVisit) -> Unit
) : RecyclerView.Adapter<StartAdhocVisitAdapter.StartAdhocVisitViewHolder>() {

    /**
     * Assigning a new list redraws every row through notifyDataSetChanged, with no per-item diff,
     * so even a one-item change rebinds all rows.
     */
    var items: List<AdHocAction> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: StartAdhocVisitViewHolder, position: Int) {
        holder.onBind(items[position])
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StartAdhocVisitViewHolder =
        StartAdhocVisitViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.three_line_list_item, parent, false)
        )

    /**
     * Inner so each row can reach the adapter's context for the service type name and its callback
     * for taps.
     */
    inner class StartAdhocVisitViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = itemView.findViewById(R.id.icon)
        private val name: TextView = itemView.findViewById(R.id.title)
        private val serviceName: TextView = itemView.findViewById(R.id.subtitle)
        private val pets: TextView = itemView.findViewById(R.id.extra)
        // Target of this row's last avatar load, null until the first bind; kept so the next bind
        // can clear it.
        private var avatarTarget: CustomTarget<Bitmap>? = null

        fun onBind(action: AdHocAction) {
            // Destructures by position: the first component is the visit handed to the callback,
            // and the second is the conversation that supplies the row's text and avatar.
            val (adhocVisit, conversation) = action

            // Loaded as a bitmap so it can be wrapped in a RoundedAvatarDrawable. The earlier load
            // of a recycled row is cleared first, which also takes its icon off the row.
            avatarTarget?.let { Glide.with(icon).clear(it) }
            avatarTarget = Glide.with(icon)
                .asBitmap()
                .load(UrlHelper.fixUriString(conversation.requester.default_image.icon))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        icon.setImageDrawable(RoundedAvatarDrawable(resource))
                    }

                    // The bitmap goes back to Glide when the load is cleared, so the row stops
                    // showing it
                    override fun onLoadCleared(placeholder: Drawable?) {
                        icon.setImageDrawable(placeholder)
                    }
                })

            name.text = conversation.requester.short_name
            serviceName.text =
                RoverTextUtils.getServiceTypeName(context, conversation.service_type)
            pets.text = PetHelper.petNames(conversation)

            // Set again on every bind, so a recycled row reports the visit it now shows rather
            // than the one it held before.
            itemView.setOnClickListener {
                callback(adhocVisit)
            }
        }
    }
}
