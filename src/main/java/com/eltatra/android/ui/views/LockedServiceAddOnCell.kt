/*
 * Row that shows a service add-on's name, subtitle and prices in one of three states. The state
 * depends on which of a booking add-on and a locked add-on are present. Views are looked up by id
 * on every call. Prices are formatted from each add-on's per-unit amount and currency.
 */
package com.eltatra.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.eltatra.android.R
import com.eltatra.android.utils.RoverCurrencyUtils
import com.eltatra.api.models.BookingAddOn
import com.eltatra.api.models.LockedServiceAddOn

class LockedServiceAddOnCell @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defaultStyleAttr: Int = 0
) : LinearLayout(context, attrs, defaultStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.r_locked_service_addon_cell, this, true)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * A LockedServiceAddOn is also passed here, so it is accepted as a BookingAddOn.
     */
    private fun formatAddOnPrice(bookingAddOn: BookingAddOn): String {
        return RoverCurrencyUtils.formatCurrency(
                bookingAddOn.pricePerUnitObject.amount.floatValue,
                bookingAddOn.pricePerUnitObject.currencyIso,
                false)
    }

    private fun showLockedState(bookingAddOn: BookingAddOn, lockedServiceAddOn: LockedServiceAddOn) {
        findViewById<TextView>(R.id.serviceTitle).text = bookingAddOn.name

        findViewById<TextView>(R.id.serviceSubtitle).text =
                resources.getString(R.string.lock_rates_view_cell_locked_rate)

        findViewById<TextView>(R.id.basePrice).text = formatAddOnPrice(bookingAddOn)

        // The base price shows the booking's rate, and the change price shows the locked rate.
        findViewById<TextView>(R.id.changePrice).text = formatAddOnPrice(lockedServiceAddOn)
    }

    private fun showPartialState(bookingAddOn: BookingAddOn) {
        findViewById<TextView>(R.id.serviceTitle).text = bookingAddOn.name

        findViewById<TextView>(R.id.serviceSubtitle).text =
                resources.getString(R.string.lock_rates_view_cell_locked_rate)

        findViewById<TextView>(R.id.basePrice).text = formatAddOnPrice(bookingAddOn)

        // Only the booking is present, so a fixed partial-locked label takes the change price's
        // place.
        findViewById<TextView>(R.id.changePrice).text =
            resources.getString(R.string.lock_rates_view_partial_locked)
    }

    /**
     * changePrice is not written here, so it keeps whatever text the view already had.
     */
    private fun showUnlockedState(lockedServiceAddOn: LockedServiceAddOn) {
        findViewById<TextView>(R.id.serviceTitle).text = lockedServiceAddOn.name

        findViewById<TextView>(R.id.serviceSubtitle).text = lockedServiceAddOn.unit_as_sentence

        findViewById<TextView>(R.id.basePrice).text = formatAddOnPrice(lockedServiceAddOn)
    }

    fun setInfo(lockedService: LockedServiceAddOn?, bookingAddOn: BookingAddOn?) {
        // When both are null, no branch matches and the cell's text stays as it was. A booking
        // add-on with no locked one shows the partial state.
        when {
            bookingAddOn == null && lockedService != null -> {
                showUnlockedState(lockedService)
            }
            bookingAddOn != null && lockedService != null -> {
                showLockedState(bookingAddOn, lockedService)
            }
            bookingAddOn != null && lockedService == null -> {
                showPartialState(bookingAddOn)
            }
        }
    }
}
