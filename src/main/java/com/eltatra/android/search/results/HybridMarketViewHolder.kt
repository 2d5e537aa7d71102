/*
 * Fills a hybrid market callout card. It sets a title and a CTA button that opens a deep link and
 * logs an analytics event. It shows either a price or a lightning icon, builds one inflated row
 * per bullet and toggles an empty-state text. The deep link launcher is looked up from the
 * application component on first use. The bullet container is emptied on every bind, so recycled
 * cards don't pile up bullets from earlier callouts.
 */
package com.eltatra.android.search.results

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.R
import com.eltatra.android.RoverApplication
import com.eltatra.android.api.ServiceTypeSlug
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.api.models.servicedelivery.HybridMarketCallout

internal class HybridMarketViewHolder(
  itemView: View
) : RecyclerView.ViewHolder(itemView) {
  private val title = itemView.findViewById<TextView>(R.id.title)
  private val action = itemView.findViewById<Button>(R.id.callout_cta)
  private val priceLayout = itemView.findViewById<View>(R.id.price_layout)
  private val price = itemView.findViewById<TextView>(R.id.price)
  private val lightningIcon = itemView.findViewById<View>(R.id.lightning_bolt)
  private val bulletContainer = itemView.findViewById<LinearLayout>(R.id.bullet_container)
  private val emptyText = itemView.findViewById<View>(R.id.empty_text)

  private val deepLinkLauncher by lazy {
    RoverApplication.component(itemView.context).deepLinkLauncher()
  }

  fun bind(callout: HybridMarketCallout, slug: ServiceTypeSlug?, isEmpty: Boolean) {
    title.text = callout.title

    action.text = callout.ctaLabel
    action.setOnClickListener {
      // Parameters are joined with "&", so the deep link is expected to already have a query part.
      val intent = callout.ctaActionDeeplink + "&keep_backstack=true"
      // Login state is checked when the button is tapped, not at bind time. Logged-out users also
      // get sign_up_prompt=true.
      val initIntent = if (RoverApplication.component(itemView.context).data().isLoggedIn) intent
        else "$intent&sign_up_prompt=true"

      deepLinkLauncher.launch(itemView.context, initIntent)

      AnalyticEvent(AnalyticEvent.Type.SearchGetAssignment)
        .putExtra("serviceTypeSlug", slug?.slug ?: "")
        .send()
    }

    val priceLabel = callout.priceLabel
    // Price and lightning icon are mutually exclusive: a price label hides the icon, and no label
    // shows it.
    if (priceLabel != null) {
      priceLayout.visibility = View.VISIBLE
      lightningIcon.visibility = View.GONE
      price.text = priceLabel
    } else {
      priceLayout.visibility = View.GONE
      lightningIcon.visibility = View.VISIBLE
    }

    bulletContainer.removeAllViews()

    callout.bullets.forEach { bullet ->
      val bulletItemView = LayoutInflater.from(itemView.context).inflate(R.layout.bullet_item, bulletContainer, false)
      val bulletIcon = bulletItemView.findViewById<ImageView>(R.id.bullet_icon)
      val bulletText = bulletItemView.findViewById<TextView>(R.id.bullet_text)

      // Icon names map to drawable names with dashes swapped, for example "check-circle" becomes
      // check_circle. getIdentifier returns 0 when no drawable matches.
      val drawableId = itemView.resources.getIdentifier(bullet.icon.replace("-", "_"), "drawable", itemView.context.packageName)
      bulletIcon.setImageResource(drawableId)

      bulletText.text = bullet.text

      bulletContainer.addView(bulletItemView)
    }

    emptyText.visibility = if (isEmpty) View.VISIBLE else View.GONE
  }
}
