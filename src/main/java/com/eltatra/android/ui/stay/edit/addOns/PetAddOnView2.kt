/*
 * Builds one selectable row per pet for the alternative-rate add-ons of a service. The row shows
 * the pet's name, breeds and avatar, plus a toggle, a rate spinner and a price field. The init
 * block first fills in defaults from the first alternative-rate add-on and leaves the row
 * inactive. It then restores the toggle, price and rate from any booking add-on whose pet URL
 * matches. Listeners are attached only after that, and notifyChanged reports the toggle state and
 * a BookingAddOn built from the current widgets through the callback.
 */
package com.eltatra.android.ui.stay.edit.addOns

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.google.common.base.Strings
import com.eltatra.android.R
import com.eltatra.android.ui.FontRover
import com.eltatra.android.ui.Icons
import com.eltatra.android.ui.RoundedAvatarTarget
import com.eltatra.android.ui.forms.widgets.ListSpinner
import com.eltatra.android.ui.pet.PetHelper
import com.eltatra.android.ui.widgets.ViewHelper
import com.eltatra.android.utils.UrlHelper
import com.eltatra.api.models.AddOn
import com.eltatra.api.models.BookingAddOn
import com.eltatra.api.models.Pet
import com.eltatra.api.models.Service

class PetAddOnView2( context: Context,
                     private val pet: Pet,
                     service:Service,
                     val inOwnerMode:Boolean,
                     bookingAddOns:List<BookingAddOn>?,
                     val callback:(isActive:Boolean,pet:Pet,bookingAddOn:BookingAddOn?)->Unit) : AddOnView(context) {

    /**
     * Only the alternative-rate add-ons, in service order; updateActive resolves its spinner
     * selection against this array.
     */
    private val rateAddOns:Array<AddOn> = service.serviceAddOns.filter { it.is_alternative_rate }.toTypedArray()


    init {
        // When the breed text comes out null or empty, the subtitle is hidden rather than left
        // blank.
        val breedNames = PetHelper.breedNames(pet.breeds_detail).toString()
        title.text = pet.name
        if (!Strings.isNullOrEmpty(breedNames)) {
            subtitle.text =breedNames
        } else {
            subtitle.visibility = View.GONE
        }
        val addOns = service.serviceAddOns.filter { it.is_alternative_rate }.toTypedArray()
        if (pet.default_image != null) {
            // Glide will not start a load for a destroyed activity, so the avatar is skipped in
            // that case.
            if (!ViewHelper.isActivityDestroyed(context)) {
                Glide.with(context).asBitmap()
                    .load(UrlHelper.fixUriString(pet.default_image.getIcon()))
                    .into(RoundedAvatarTarget(icon))
            }
        } else {
            // With no default image, a 24-size paw glyph in the tertiary text colour stands in as
            // the avatar.
            icon.setImageBitmap(FontRover.icon(context, 24, Icons.ROVER_PAW, resources.getColor(R.color.text_tertiary)))
        }


        // In owner mode the price row stays hidden; otherwise the price and rate widgets are
        // enabled for editing.
        if (inOwnerMode) {
            addonPriceRow.visibility = ViewGroup.GONE
        } else {
            priceEditText.isEnabled = true
            addOnRate.isEnabled = true
        }

        //If no booking addons the set to defaults
        priceEditText.setPrice(addOns[0].pricePerUnitObject);
        addOnRate.setSelected(addOns[0],addOns)
        // The row is reset to inactive before any listener is attached, so this reset sends
        // nothing through the callback.
        updateInactive()
        //Otherwise fill everything in (active)
        if (bookingAddOns != null) {
            // Every booking add-on is checked, so if several match this pet, the last one's price
            // and rate win.
            for (bookingAddOn in bookingAddOns) {
                if (pet.url == bookingAddOn.pet) {
                    toggle.isChecked = true
                    priceEditText.setPrice(bookingAddOn.pricePerUnitObject)
                    // If the booking add-on does not resolve to an entry in the list, the standard
                    // add-on is selected instead.
                    val addOn = bookingAddOn.find(addOns) ?: AddOn.getStandardAddOn(addOns)
                    addOnRate.setSelected(addOn,addOns)
                    addonPriceRow.visibility  = if(inOwnerMode) View.GONE else View.VISIBLE
                }
            }
        }

        // Listeners are registered after the initial state is set, so restoring saved values does
        // not report a change.
        toggle.setOnCheckedChangeListener(this)
        priceEditText.setOnPriceChanged(this)
        addOnRate.setOnSelectionChanged (this as ListSpinner.OnSelectionChanged<AddOn>)
        // A length filter caps the price at 3 characters, and a custom filter then screens each
        // inserted chunk.
        priceEditText.filters = arrayOf(InputFilter.LengthFilter(3), object: InputFilter {
            override fun filter(source: CharSequence,
                                start: Int,
                                end: Int,
                                dest: Spanned?,
                                dstart: Int,
                                dend: Int): CharSequence? {

                val blockCharacterSet = "[\\s-,\\.]|_"
                // Returning "" drops the whole inserted chunk if any character matches the
                // pattern, such as whitespace, a comma, a period or an underscore; returning null
                // keeps the input unchanged.
                return if (blockCharacterSet.toRegex().containsMatchIn(source)) "" else null
            }
        })
    }


    override fun active(): Boolean {
        return toggle.isChecked
    }

    /**
     * Rows are matched to booking add-ons by pet URL only.
     */
    override fun match(addOn: BookingAddOn): Boolean {
        return pet.url == addOn.pet
    }

    override fun notifyChanged() {
        // The price row is shown only when the row is checked and not in owner mode.
        addonPriceRow.visibility  = if(toggle.isChecked && !inOwnerMode) View.VISIBLE else View.GONE
        if (toggle.isChecked) {
            callback(true,pet,this.toBookingAddOn())
        } else {
            callback(false,pet,this.toBookingAddOn())
        }

    }

    override fun selectionChanged(selected: Any) {
        if (selected is AddOn) {
            // The price listener is detached while the chosen rate's price is written in, so that
            // write is not reported as a user price edit; the base class then handles the
            // selection.
            priceEditText.setOnPriceChanged(null)
            priceEditText.setPrice(selected.pricePerUnitObject)
            priceEditText.setOnPriceChanged(this)
        }
        super.selectionChanged(selected)
    }


    override fun toBookingAddOn():BookingAddOn {
        // Builds a snapshot of the selected rate, the toggle state, the pet URL and the current
        // price.
        return BookingAddOn(
            addOnRate.getSelected(), toggle.isChecked, pet.url, priceEditText.getPrice()
        )
    }

    override fun updateActive(addOn: BookingAddOn) {
        toggle.isChecked = true
        priceEditText.setPrice(addOn.pricePerUnitObject)
        // Same fallback as in init: an unresolved add-on selects the standard alternative rate.
        val selectedAddOn = addOn.find(rateAddOns) ?: AddOn.getStandardAddOn(rateAddOns)
        addOnRate.setSelected(selectedAddOn,rateAddOns)
        // Here visibility follows dataClient.ownerMode rather than the constructor's inOwnerMode
        // flag.
        addonPriceRow.visibility =  if (dataClient.ownerMode) View.GONE else View.VISIBLE
        }

    override fun updateInactive() {
        toggle.isChecked = false
        addonPriceRow.visibility  = View.GONE

    }
}
