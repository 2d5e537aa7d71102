/*
 * Shows one add-on's name and an editable price that may be negative, and reports every edit
 * through the callback as a BookingAddOn. Each price change runs
 * PriceTextHelper.getNewTextAndSelectionPoint to strip the currency symbol, settle minus signs and
 * cap the length. It then restores the cursor and rewrites the field. When focus is lost or Done
 * is pressed, getSymbolFormattedText puts the symbol back. During that rewrite the change listener
 * is swapped for a no-op, so the new text is not normalized again.
 */
package com.eltatra.android.requesteditor.addonviews

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.VisibleForTesting

import com.eltatra.android.R
import com.eltatra.android.ui.forms.widgets.PriceEditText
import com.eltatra.api.models.AddOn
import com.eltatra.api.models.BookingAddOn

import java.util.Currency

import kotlinx.android.synthetic.main.add_on_view.view.*

class CostAdjustmentsAddOnHolder(context: Context, addOn: AddOn, callback: (BookingAddOn) -> Unit) : LinearLayout(context) {
    // The symbol comes from the ISO currency code of the add-on's price; Currency.getInstance
    // throws IllegalArgumentException for an unknown code.
    private val priceTextHelper = PriceTextHelper(Currency.getInstance(addOn.price_per_unit_obj.currencyIso).symbol)

    private val addOnListener = object : PriceEditText.OnPriceChangeListener {
        override fun onPriceChanged(priceView: PriceEditText) {
            val newTextAndSelectionPoint = priceTextHelper.getNewTextAndSelectionPoint(priceView.text.toString(),
                    addon_price.selectionStart)
            addon_price.setText(newTextAndSelectionPoint.first)
            // The cursor the helper returns can be past the end of the rewritten text, so it is
            // clamped to the text length; if the text is null, the helper's value is used as is.
            addon_price.setSelection(Math.min(newTextAndSelectionPoint.second, addon_price.text?.toString()?.length
                    ?: Int.MAX_VALUE))
            val bookingAddOn = BookingAddOn(addOn, true, addon_price.price)
            // A zero amount empties the field instead of showing a zero price, but the callback
            // still receives the zero-priced add-on.
            if (bookingAddOn.pricePerUnitObject.amount.isZero) {
                addon_price.setText("")
            } else {
                addon_price.price = bookingAddOn.pricePerUnitObject
            }
            callback(bookingAddOn)
        }
    }

    init {
        View.inflate(context, R.layout.add_on_view, this)

        // This is skipped in the layout editor preview.
        if (!isInEditMode) {
            // TODO: Does this have to be set here?
            info_row.setOnClickListener { if (checkbox.isEnabled) checkbox.isChecked = !checkbox.isChecked }
        }

        // Only price_title and addon_price stay visible.
        info_row.visibility = View.GONE
        rate_layout.visibility = View.GONE
        placeholder.visibility = View.GONE
        icon.visibility = View.GONE
        checkbox.visibility = View.GONE

        price_title.text = addOn.name
        addon_price.price = addOn.pricePerUnitObject

        addon_price.isEnabled = addOn.isEnabled
        (addon_price as PriceEditText).setAllowNegative(true)
        addon_price.setOnPriceChanged(addOnListener)
        addon_price.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard()
                    // Passing true leaves the text unchanged; the symbol is added by the focus
                    // listener when clearFocus below reports that focus was lost.
                    checkAddOnMoneySymbol(true)
                    addon_price.clearFocus()
                }
                // Every editor action is consumed, not only Done.
                return true
            }
        })
        addon_price.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                checkAddOnMoneySymbol(hasFocus)
            }
        })
    }

    // Setting addOnListener again afterwards is required, so that later user edits are normalized
    // and reported again.
    private fun checkAddOnMoneySymbol(hasFocus: Boolean) {
        val currentText = addon_price.text.toString()
        /*
        don't listen to any changes of the text as we change the text ourselves.
         */
        addon_price.setOnPriceChanged(object : PriceEditText.OnPriceChangeListener {
            override fun onPriceChanged(priceView: PriceEditText) {
                // no action
            }
        })
        addon_price.setText(priceTextHelper.getSymbolFormattedText(hasFocus, currentText))
        addon_price.setOnPriceChanged(addOnListener)
    }

    private fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(addon_price.windowToken, 0)
    }

    @VisibleForTesting
    class PriceTextHelper(val currencySymbol: String) {
        /**
         * With symbol "$" and no focus, "" becomes "$0" and "12" becomes "$12"; text that is
         * focused or already holds the symbol is returned unchanged.
         */
        fun getSymbolFormattedText(hasFocus: Boolean, text: String): String =
                if (!text.contains(currencySymbol) && !hasFocus && text == "") {
                    "$currencySymbol" + "0"
                } else if (!text.contains(currencySymbol) && !hasFocus) {
                    "$currencySymbol" + text
                } else {
                    text
                }

        /**
         * Given a String, ideally the text of a Price Edit Text, ensures the text conforms
         * to 3 characters for the Price amount and the Currency symbol is removed.
         */
        fun getNewTextAndSelectionPoint(text: String, selectionStart: Int): Pair<String, Int> {
            var priceText = text
            var startPos = selectionStart
            if (priceText.contains(currencySymbol)) {
                // The backslash escapes the symbol's first character in the regex; "$12" with
                // cursor 3 becomes "12" with cursor 2.
                priceText = priceText.replace("\\$currencySymbol".toRegex(), "")
                startPos--
            }
            if (priceText.contains("-")) {
                val multipleNegatives = priceText.count { it == '-' } > 1
                // A single minus anywhere moves to the front, so "12-" with cursor 3 becomes "-12"
                // with cursor 3. Two or more minus signs are all dropped, so "-12-" with cursor 4
                // becomes "12" with cursor 2.
                priceText = (if (!multipleNegatives) "-" else "") + priceText.replace("-".toRegex(), "")
                if (multipleNegatives) {
                    startPos = Math.max(0, selectionStart - 2)
                } else {
                    startPos = selectionStart
                }
            }
            // Characters other than minus are capped at three by dropping the last one, so "1234"
            // with cursor 4 becomes "123" with cursor 3.
            if (priceText.replace("-", "").length > 3) {
                priceText = priceText.substring(0, priceText.length - 1)
                startPos = selectionStart - 1
            }
            return Pair(priceText, startPos)
        }
    }
}
