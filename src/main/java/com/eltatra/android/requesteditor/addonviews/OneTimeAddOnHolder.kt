/*
 * Builds a LinearLayout row for one add-on with an on/off switch and a price field, and reports
 * each change to callback as a BookingAddOn of exactly one unit. The init block inflates
 * add_on_view and then takes one of two paths. A non-provider viewing an add-on with enhanced
 * details sees a title, a description and a formatted price label, with the editable price row
 * hidden. Every other case shows the name and a price row that is visible only while the add-on is
 * active. Switch and price changes both go through addonModified, which also writes the switch
 * state back into addOn.
 */
package com.eltatra.android.requesteditor.addonviews

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.eltatra.android.R
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.ui.forms.widgets.LineEditText
import com.eltatra.android.ui.forms.widgets.PriceEditText
import com.eltatra.android.ui.views.extension.setVisible
import com.eltatra.android.utils.RoverCurrencyUtils
import com.eltatra.api.models.AddOn
import com.eltatra.api.models.AddOnFrequency
import com.eltatra.api.models.BookingAddOn

class OneTimeAddOnHolder(context: Context,
                         val addOn: AddOn,
                         val isProvider:Boolean,
                         val callback: (BookingAddOn) -> Unit) :
    LinearLayout(context) {
    init {
        inflate(context, R.layout.add_on_view, this)
        // The let branch runs when enhancedAddOnDetails is non-null; the run block below covers
        // null.
        addOn.enhancedAddOnDetails?.let {
            if (!isProvider) {
                findViewById<TextView>(R.id.title).text = addOn.enhancedAddOnDetails!!.title
                findViewById<TextView>(R.id.subtitle).text = addOn.enhancedAddOnDetails!!.description
                findViewById<PriceEditText>(R.id.addon_price).setPrice(addOn.pricePerUnitObject)
                findViewById<TextView>(R.id.enhanced_price_text).text = buildPriceText()
                findViewById<TextView>(R.id.enhanced_price_text).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.addon_price_row).visibility = View.GONE
                // This analytics event is sent once for each holder built for either slug, at
                // construction rather than on selection.
                if (addOn.slug == "long-drop-in" || addOn.slug == "long-walk") {
                    val event = AnalyticEvent(AnalyticEvent.Type.BrowseLongWalk)
                    event.putExtra("addonSlug", addOn.slug)
                    event.send()
                }
            } else {
                findViewById<TextView>(R.id.title).text = addOn.name
                findViewById<PriceEditText>(R.id.addon_price).setPrice(addOn.pricePerUnitObject.toZero())
                findViewById<LinearLayout>(R.id.addon_price_row).visibility =
                    if (addOn.isActive) View.VISIBLE else View.GONE
            }
        } ?: run {
            findViewById<TextView>(R.id.title).text = addOn.name
            findViewById<PriceEditText>(R.id.addon_price).setPrice(addOn.pricePerUnitObject.toZero())
            findViewById<LinearLayout>(R.id.addon_price_row).visibility =
                if (addOn.isActive) View.VISIBLE else View.GONE
        }
        findViewById<ImageView>(R.id.placeholder).visibility = View.GONE
        findViewById<ImageView>(R.id.icon).visibility = View.GONE
        findViewById<LinearLayout>(R.id.rate_layout).visibility = View.GONE
        // Switch and price state are set before the listeners are attached below, so this setup
        // never invokes callback.
        findViewById<Switch>(R.id.checkbox).isChecked = addOn.isActive
        findViewById<Switch>(R.id.checkbox).isEnabled = addOn.isEnabled
        findViewById<LineEditText>(R.id.addon_price).isEnabled = isProvider
        findViewById<PriceEditText>(R.id.addon_price).setPrice(addOn.price_per_unit_obj)


        findViewById<Switch>(R.id.checkbox).setOnCheckedChangeListener { _, _ -> addonModified() }
        findViewById<PriceEditText>(R.id.addon_price).setOnPriceChanged {  addonModified() }
    }

    /**
     * For providers, the price row follows the switch. The switch state is then written into the
     * shared addOn, and the reported quantity is fixed at 1.
     */
    private fun addonModified() {
        if (isProvider) {
            findViewById<LinearLayout>(R.id.addon_price_row).setVisible(findViewById<Switch>(R.id.checkbox).isChecked)
        }
        addOn.setIsActive(findViewById<Switch>(R.id.checkbox).isChecked)
        callback(
            BookingAddOn(
                addOn,
                findViewById<Switch>(R.id.checkbox).isChecked,
                1,
                findViewById<PriceEditText>(R.id.addon_price).getPrice()
            )
        )
    }
    /**
     * Requires a non-null pricePerUnitObject, because the !! calls throw otherwise; it is only
     * called from the enhanced, non-provider branch. For example, if plus resolves to "+", the
     * amount formats as "$5.00", and the frequency is PER_UNIT_EVENT with unit_as_sentence "per
     * walk", the result is "(+$5.00 per walk)". An alternative rate gives just "($5.00)".
     */
    private fun buildPriceText(): String{
        val priceString = RoverCurrencyUtils.formatCurrency(
            addOn.getPricePerUnitObject()!!.getAmount(),
            addOn.getPricePerUnitObject()!!.getCurrencyIso()
        )
        var rateText = priceString
        if(!addOn.is_alternative_rate) { //don't add the plus for alternative rates
            rateText = context.getString(R.string.plus) + rateText
            if (addOn.frequency == AddOnFrequency.PER_UNIT_EVENT) {
                rateText += " " + addOn.unit_as_sentence
            }
        }
        return "($rateText)"
    }
}
