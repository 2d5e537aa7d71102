/*
 * Fills a card with one row per booking add-on, picking a row holder by frequency and slug, and
 * passes the same callback to every holder. The card becomes visible once a row is added, and hide
 * collapses it with GONE.
 */
package com.eltatra.android.requesteditor.sections

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.eltatra.android.R
import com.eltatra.android.requesteditor.AddOnDisplayInfo
import com.eltatra.android.requesteditor.addonviews.CostAdjustmentsAddOnHolder
import com.eltatra.android.requesteditor.addonviews.OneTimeAddOnHolder
import com.eltatra.android.requesteditor.addonviews.RecurringAddOnHolder
import com.eltatra.api.models.AddOnFrequency
import com.eltatra.api.models.BookingAddOn

class AddonCardSection @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle)
{
    fun displayAddons(displayInfo: AddOnDisplayInfo, callback: (BookingAddOn) -> Unit)
    {
        // Clearing first stops repeated calls from stacking rows from an earlier render.
        findViewById<LinearLayout>(R.id.addOnList).removeAllViews()
        displayInfo.addOns.forEach {

            val addOnView =
            when {
                AddOnFrequency.WALK == it.frequency || AddOnFrequency.RECURRING_EVENT == it.frequency ->
                {
                    RecurringAddOnHolder(context, it, displayInfo.serviceType, displayInfo.ownerMode, callback)
                }
                AddOnFrequency.ONE_TIME_EVENT == it.frequency && "cost-adjustments" == it.slug ->
                {
                    CostAdjustmentsAddOnHolder(context, it, callback)
                }
                AddOnFrequency.ONE_TIME_EVENT == it.frequency || AddOnFrequency.PER_UNIT_EVENT == it.frequency ->
                {
                    OneTimeAddOnHolder(context, it, !displayInfo.ownerMode, callback)
                }
                // An unsupported frequency stops rendering the remaining add-ons
                else -> return
            }

            findViewById<LinearLayout>(R.id.addOnList).addView(addOnView)

            // Title and visibility are set only inside the loop, so an empty addOns list leaves
            // the card's current title and visibility unchanged. isProvider true picks add_ons and
            // false picks edit_add_ons.
            findViewById<TextView>(R.id.addOnTitle).setText(if (displayInfo.isProvider) R.string.add_ons else R.string.edit_add_ons)
            visibility = View.VISIBLE
        }
    }

    fun hide()
    {
        visibility = View.GONE
    }
}
