/*
 * Binds one rebooking-history row from a RebookHistoryPresentation. It fills the texts, the
 * avatars and the optional banner, then rebuilds the services list from a layout inflated once per
 * service. The labels area and each service's book button build analytics when tapped and call the
 * RebookPresenter to open a profile or start a rebooking.
 */
package com.eltatra.android.rebook.viewholder

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.R
import com.eltatra.android.rebook.RebookHistoryPresentation
import com.eltatra.android.rebook.RebookHistoryService
import com.eltatra.android.rebook.RebookPresenter
import com.eltatra.android.rebook.RebookProfileAnalytics
import com.eltatra.android.rebook.RebookServiceAnalytics
import com.eltatra.android.ui.relationships.views.RebookingBannerView
import com.eltatra.android.ui.views.AvatarStack
import com.eltatra.android.ui.views.extension.setVisible
import kotlinx.android.extensions.LayoutContainer

class HistoryViewHolder(val presenter: RebookPresenter, override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

  fun bind(presentation: RebookHistoryPresentation, inflater: LayoutInflater) {
    // set texts
    containerView.findViewById<TextView>(R.id.title).text = presentation.title
    containerView.findViewById<TextView>(R.id.subtitle).text = presentation.subtitle
    // The subtitle shows only when it is neither null nor empty. Visibility is set on every bind
    // because a recycled holder may still carry the previous row's state.
    containerView.findViewById<TextView>(R.id.subtitle).setVisible(presentation.subtitle.isNullOrEmpty().not())
    containerView.findViewById<AvatarStack>(R.id.avatarStack).setImageUrls(presentation.avatarImages)
    containerView.findViewById<TextView>(R.id.mostRecentBookingText).text = presentation.recentBookingText
    containerView.findViewById<TextView>(R.id.mostRecentBookingText).setVisible(presentation.recentBookingText.isNullOrEmpty().not())

    // A null banner gives null text, so the banner is hidden. setup runs for any non-null banner,
    // so a banner with empty text is set up but stays hidden.
    containerView.findViewById<RebookingBannerView>(R.id.rebookingBanner).setVisible(presentation.rebookingBanner?.text.isNullOrEmpty().not())
    presentation.rebookingBanner?.let {
      containerView.findViewById<RebookingBannerView>(R.id.rebookingBanner).setup(it)
    }

    // set on click listener
    containerView.findViewById<LinearLayout>(R.id.labels).setOnClickListener {
      // adapterPosition is read at click time, not bind time. rank is zero-based; the analytics
      // event reports it one-based, so the first row reports 1.
      val analyticsData = RebookProfileAnalytics(
        asProvider = presentation.otherPerson.url == presentation.requesterUrl,
        otherPartyUrl = presentation.otherPerson.url,
        rank = adapterPosition
      )
      presenter.showProfile(presentation.otherPerson, analyticsData)
    }

    // adding services
    containerView.findViewById<LinearLayout>(R.id.servicesList).removeAllViews()
    // Clearing the list first stops a recycled holder from piling the previous row's service views
    // onto the new ones.
    presentation.services.forEachIndexed { index, service: RebookHistoryService ->
      val serviceView = inflater.inflate(R.layout.rebook_history_service, containerView.findViewById<LinearLayout>(R.id.servicesList), false)
      serviceView.findViewById<ImageView>(R.id.icon).setImageResource(service.slug.icon)
      serviceView.findViewById<TextView>(R.id.serviceName).text = service.name
      serviceView.findViewById<View>(R.id.bookButton).setOnClickListener {
        // asProvider is true only when the other person's url equals the requester url.
        val analyticsData = RebookServiceAnalytics(
          asProvider = presentation.otherPerson.url == presentation.requesterUrl,
          service = service.service,
          otherPartyUrl = presentation.otherPerson.url,
          rank = adapterPosition
        )
        presenter.rebookService(service.service, presentation.providerUrl, presentation.requesterUrl, analyticsData)
      }
      // Only services before the last one show a separator. With three services, indices 0 and 1
      // get one, and index 2 gets none. A single service shows none.
      serviceView.findViewById<View>(R.id.separator).setVisible(index < presentation.services.lastIndex)
      // The view was inflated with attachToRoot false, so it joins the list only here, once its
      // content and listener are set.
      containerView.findViewById<LinearLayout>(R.id.servicesList).addView(serviceView)
    }
  }
}
