/*
 * Builds a LinearLayout row for a recurring add-on with a switch, a price field and a count
 * spinner whose labels use the service type's plural unit name. Tapping the info row toggles the
 * switch while it is enabled. Switch, price and spinner changes each call addonModified, which
 * turns the spinner position into a unit count and passes a fresh BookingAddOn to callback. Unlike
 * toggling in the one-time row, this does not write anything back into addOn.
 */
package com.eltatra.android.requesteditor.addonviews

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.eltatra.android.R
import com.eltatra.android.api.ServiceTypeFromSlug
import com.eltatra.android.ui.forms.widgets.ListSpinner
import com.eltatra.android.ui.forms.widgets.PriceEditText
import com.eltatra.android.ui.forms.widgets.RoverSpinnerBase
import com.eltatra.api.models.AddOn
import com.eltatra.api.models.BookingAddOn
import com.eltatra.api.models.ObjectWithDescription
import com.eltatra.api.models.Service

/**
 * Row for a recurring add-on with a 1 to 10 quantity spinner. callback reports the quantity picked.
 */
class RecurringAddOnHolder(context: Context,
                           val addOn: AddOn,
                           serviceType: Service.Type,
                           ownerMode: Boolean,
                           val callback: (BookingAddOn) -> Unit) :
    LinearLayout(context) {
    init {
        inflate(context, R.layout.add_on_view, this)
        // The click listener is skipped in the layout editor preview.
        if (!isInEditMode) {
            findViewById<LinearLayout>(R.id.info_row).setOnClickListener {
                // Setting isChecked fires the checked listener, so a tap on the row also reaches
                // addonModified.
                if (findViewById<Switch>(R.id.checkbox).isEnabled)
                    findViewById<Switch>(R.id.checkbox).isChecked =
                        !findViewById<Switch>(R.id.checkbox).isChecked
            }
        }
        findViewById<TextView>(R.id.title).text = addOn.name
        findViewById<ImageView>(R.id.placeholder).visibility = View.GONE
        findViewById<ImageView>(R.id.icon).visibility = View.GONE
        findViewById<PriceEditText>(R.id.addon_price).setPrice(addOn.pricePerUnitObject)
        // typeRes is a plurals resource, so each label gets the singular or plural form that
        // matches its count.
        val typeRes = ServiceTypeFromSlug.getServiceType(serviceType).displayableText.shortNameLowercase
        // Index it holds count it + 1. For example, index 2 formats digit_space_string with 3 and
        // the plural form for 3.
        val rateviews = Array(10) { context.getString(R.string.digit_space_string, it + 1, context.resources.getQuantityString(typeRes, it + 1)) }
        // Choices carry only a description, so they are matched by label text rather than by
        // count.
        val choices = Array<ObjectWithDescription<String>?>(10) { id -> object : ObjectWithDescription<String> {
            override fun getDescription(): String = rateviews[id]
        }}
        // Preselects the booked count of a BookingAddOn (kept within 1 to 10), else a count of 1, by
        // matching its description.
        findViewById<ListSpinner<ObjectWithDescription<String>?>>(R.id.addon_rate).setSelected(choices.find { it?.description == rateviews[((addOn as? BookingAddOn)?.num_units ?: 1).coerceIn(1, 10) - 1] }, choices)
        findViewById<TextView>(R.id.rate_title).setText(R.string.how_many)
        // One flag enables or disables the switch, the price field and the spinner together.
        val enabled = addOn.isEnabled
        findViewById<Switch>(R.id.checkbox).isChecked = addOn.isActive
        findViewById<Switch>(R.id.checkbox).isEnabled = enabled
        findViewById<PriceEditText>(R.id.addon_price).isEnabled = enabled
        findViewById<RoverSpinnerBase>(R.id.addon_rate).isEnabled = enabled
        // Listeners are attached after the initial selection and prices are set, so building the
        // row does not invoke callback.
        findViewById<Switch>(R.id.checkbox).setOnCheckedChangeListener { _, _ -> addonModified() }
        findViewById<PriceEditText>(R.id.addon_price).setOnPriceChanged { addonModified() }
        findViewById<ListSpinner<ObjectWithDescription<String>?>>(R.id.addon_rate)
            .setOnSelectionChanged { addonModified() }
    }
    /**
     * The quantity is selectedIndex + 1, so index 0 reports 1 unit and index 9 reports 10. This
     * mirrors the minus one used when preselecting.
     */
    private fun addonModified() {
        callback(BookingAddOn(addOn, findViewById<Switch>(R.id.checkbox).isChecked, findViewById<ListSpinner<ObjectWithDescription<String>?>>(R.id.addon_rate).selectedIndex + 1, findViewById<PriceEditText>(R.id.addon_price).getPrice()))
    }
}
