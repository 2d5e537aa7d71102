/*
 * Recycler view holder that fills a horizontal sitter carousel from a discover callout. Binding
 * hands the callout's results and the optional search parameters to the carousel. It then installs
 * a click listener that sends two analytics events and opens the tapped sitter's profile, and
 * finally records a display event.
 */
package com.eltatra.android.search.results

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.R
import com.eltatra.android.search.parameters.Parameters
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.ui.FragmentHelper
import com.eltatra.android.ui.views.CellType
import com.eltatra.android.ui.views.RHorizontalSitterCarousel
import com.eltatra.api.models.servicedelivery.DiscoverSitter
import com.eltatra.api.models.servicedelivery.DiscoverSitterCallout
import java.util.ArrayList

class DiscoverSitterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val carousel: RHorizontalSitterCarousel =
        itemView.findViewById(R.id.horizontal_sitter_carousel) as RHorizontalSitterCarousel

    fun bind(callout: DiscoverSitterCallout, parameters: Parameters?) {
        carousel.setCellData(callout.results, parameters, CellType.ELEVATION_1);
        carousel.setListener(object : RHorizontalSitterCarousel.Listener {
            // The position is the one the carousel reports for the tapped card, and it is sent as
            // a string under cardPosition.
            override fun onItemClick(sitter: DiscoverSitter, view: View, position: Int) {
                AnalyticEvent(AnalyticEvent.Type.SearchSitterName)
                    .putExtra("providerUrl", sitter.summaryUrl)
                    .send()
                AnalyticEvent(AnalyticEvent.Type.SearchDiscoverNewSittersClick)
                    .putExtra("sitterId", sitter.summaryUrl)
                    .putExtra("cardPosition", position.toString())
                    .putExtra("features", ArrayList(sitter.highlightedFeatures))
                    .send()
                // The profile is opened by the sitter's url, while both events carry summaryUrl
                // instead.
                FragmentHelper.showProfile(itemView.context, sitter.url, null)
            }

        })
        // This is sent on every bind, so a row that scrolls back into view and is rebound is
        // counted again.
        AnalyticEvent(AnalyticEvent.Type.SearchDiscoverNewSittersDisplay).send()
    }

}
