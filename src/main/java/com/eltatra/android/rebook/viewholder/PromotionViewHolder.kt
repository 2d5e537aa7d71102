/*
 * Binds one promotion row: it shows the service name and icon and sends the bound presentation to
 * the presenter when tapped.
 */
package com.eltatra.android.rebook.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.R
import com.eltatra.android.rebook.RebookPresenter
import com.eltatra.android.rebook.RebookPromoPresentation
import kotlinx.android.extensions.LayoutContainer

class PromotionViewHolder(private val presenter: RebookPresenter, override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

  fun bind(presentation: RebookPromoPresentation) {
    // set texts
    containerView.findViewById<TextView>(R.id.serviceName).text = presentation.serviceName
    containerView.findViewById<ImageView>(R.id.icon).setImageResource(presentation.icon)
    // Each bind replaces the listener, so a tap passes on the presentation that was bound last.
    containerView.setOnClickListener {
      presenter.navigatePromotion(presentation)
    }
  }
}
