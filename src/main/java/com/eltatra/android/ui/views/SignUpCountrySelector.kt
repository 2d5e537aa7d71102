package com.eltatra.android.ui.views

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.eltatra.android.R
import com.eltatra.api.models.CountryConfiguration

/**
 * A UI component that encapsulates logic about country selection for sign up
 */
class SignUpCountrySelector @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defaultStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defaultStyleAttr) {

    /**
     * Set by setup(). Clicking the switch label before setup() throws, because this and the other
     * lateinit fields are still unset.
     */
    private lateinit var onCountrySelectedListener: OnCountrySelectedInterface
    private lateinit var availableCountries: List<CountryConfiguration>
    lateinit var selectedCountry: CountryConfiguration
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.signup_country_selector, this)

        findViewById<TextView>(R.id.switch_country_label).setOnClickListener {
            showCountries()
        }
    }

    /**
     * The listener interface for receiving onCountrySelected events.
     */
    interface OnCountrySelectedInterface {
        /**
         * On country selected.
         *
         * @param selectedCountryConfiguration the selected country configuration
         */
        fun onCountrySelected(selectedCountryConfiguration: CountryConfiguration)
    }

    /**
     * Show a menu for selecting among available country configurations.
     */
    private fun showCountries() {

        // Display a radio list of country names
        val countryNames = availableCountries.map { it.name ?: it.countryCode }.toTypedArray()

        // Relies on equals. If selectedCountry is not in the list this gives -1, and the dialog
        // opens with no item checked.
        val countryIndex = (availableCountries.indexOf(selectedCountry))

        // Display an AlertDialog for this list
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.switch_country_title))
                .setSingleChoiceItems(countryNames, countryIndex, null)
                .setNegativeButton(context.getString(R.string.switch_country_cancel_action)) { dialog, _ ->
                    dialog.dismiss()
                    val view = (dialog as AlertDialog).listView

                    // Just to know what is clicked getting the index :
                    val selectedItem = view.checkedItemPosition

                }
                .setPositiveButton(context.getString(R.string.switch_country_ok_action)) { dialog, _ ->
                    dialog.dismiss()
                    val view = (dialog as AlertDialog).listView

                    // Just to know what is clicked getting the index :
                    val selectedItem = view.checkedItemPosition

                    // If changed, update config
                    selectedCountry = availableCountries.getOrNull(selectedItem) ?: selectedCountry
                    // Runs on every OK, so the listener is notified even when the same country is
                    // confirmed again.
                    updateActiveCountryConfiguration()
                }
                .show()
    }

    /**
     * Update active country configuration.
     */
    private fun updateActiveCountryConfiguration() {

        // Notify delegate
        onCountrySelectedListener.onCountrySelected(selectedCountry)

        // Update UI components
        findViewById<TextView>(R.id.not_in_country_label).text = String.format(
                context.getString(R.string.not_in_country),
                selectedCountry.nameAsSubject ?: selectedCountry.name)
        // The switch label is reset to the dialog title each time the country changes.
        findViewById<TextView>(R.id.switch_country_label).text = context.getString(R.string.switch_country_title)
    }


    /**
     * Setup the country selector.
     *
     * @param availableCountries list of country configurations
     * @param selectedCountry current country configuration
     * @param onCountrySelectedListener listener that responds when a new country is selected
     */
    fun setup(availableCountries: List<CountryConfiguration>,
              selectedCountry: CountryConfiguration,
              onCountrySelectedListener: OnCountrySelectedInterface){
        // The listener must be assigned before updateActiveCountryConfiguration() below, which
        // calls it.
        this.onCountrySelectedListener = onCountrySelectedListener
        // Sorted by the same name-or-code key used for the dialog labels, so a dialog position
        // indexes this sorted list, not the caller's order.
        this.availableCountries = availableCountries.sortedBy { it.name ?: it.countryCode }
        this.selectedCountry = selectedCountry
        // Notifies the listener right away with the initial country.
        updateActiveCountryConfiguration()
    }
}
