/*
 * Row for one pet in a stay: the switch marks the pet as included, and the rate list picks which
 * alternative-rate add-on applies, with the price field following the chosen rate. The constructor
 * fills in the name, breeds and photo, preselects a rate, and checks the switch if dataClient
 * already holds a booking add-on for this pet. Every change passes through notifyChanged, which
 * also keeps dataClient.activePets and the data model's pet list in step with the switch.
 */
package com.eltatra.android.ui.stay.edit.addOns;

import android.content.Context;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.google.common.base.Strings;
import com.eltatra.android.R;
import com.eltatra.android.ui.FontRover;
import com.eltatra.android.ui.Icons;
import com.eltatra.android.ui.RoundedAvatarTarget;
import com.eltatra.android.ui.forms.widgets.ListSpinner;
import com.eltatra.android.ui.pet.PetHelper;
import com.eltatra.android.ui.stay.StayDataClient;
import com.eltatra.android.ui.widgets.ViewHelper;
import com.eltatra.android.utils.UrlHelper;
import com.eltatra.api.models.AddOn;
import com.eltatra.api.models.BookingAddOn;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.Service;

import java.util.ArrayList;
import java.util.List;

public class PetAddOnView extends AddOnView {

	/**
	 * Redeclares addOnRate with AddOn items. It hides AddOnView's field, and both fields are bound
	 * to the same view.
	 */
	@Bind(com.eltatra.android.R.id.addon_rate)
	ListSpinner<AddOn> addOnRate;
	
	private Pet pet;
	
	/**
	 * Alternative-rate add-ons of the service passed to the constructor. updateActive chooses from
	 * these, while the constructor's own selection uses dataClient.service.
	 */
	private AddOn[] rateAddOns;

	public PetAddOnView(Context context, Pet pet, Service service, StayDataClient dataClient) {
		super(context);

		this.pet = pet;
		this.dataClient = dataClient;
		
		List<AddOn> rateAddOnList = new ArrayList<>();
		for(AddOn addOn : service.serviceAddOns) {
			if(addOn.is_alternative_rate) {
				rateAddOnList.add(addOn);
			}
		}
		rateAddOns = rateAddOnList.toArray(new AddOn[rateAddOnList.size()]);
		
		// populate pet title, breed list and photo
		String breedStr = PetHelper.breedNames(pet.breeds_detail).toString();

		title.setText(pet.name);
		if(!Strings.isNullOrEmpty(breedStr)) {
			subtitle.setText(breedStr);
		}
		else {
			subtitle.setVisibility(GONE);
		}

		// Built from dataClient.service. When that service is null, the list stays empty and no
		// rate is preselected.
		List<AddOn> altRateList = new ArrayList<>();

		Service dataClientService = dataClient.service;
		if (dataClientService != null) {
			for (AddOn addOn : dataClientService.serviceAddOns) {
				if (addOn.is_alternative_rate) {
					altRateList.add(addOn);
				}
			}
		}

		AddOn[] listedRates = altRateList.toArray(new AddOn[altRateList.size()]);

		// The photo loads only while the activity is alive. A pet with no default image gets a paw
		// icon instead.
		if (pet.default_image != null) {
			if (!ViewHelper.isActivityDestroyed(context)) {
				Glide.with(context)
						.asBitmap()
						.load(UrlHelper.fixUriString(pet.default_image.getIcon()))
						.into(new RoundedAvatarTarget(icon));
			}
		}
		else {
			icon.setImageBitmap(FontRover.icon(context, 24, Icons.ROVER_PAW, getResources().getColor(R.color.text_tertiary)));
		}
		
		// Owners never see the price row. For everyone else, the price field and the rate list are
		// enabled.
		if(dataClient.ownerMode) {
			addonPriceRow.setVisibility(GONE);
		}
		else {
			priceEditText.setEnabled(true);
			addOnRate.setEnabled(true);
		}
		
		// The first listed rate is preselected only when dataClient.service holds at least one
		// alternative-rate add-on.
		if (listedRates.length > 0) {
			priceEditText.setPrice(listedRates[0].getPricePerUnitObject());
			addOnRate.setSelected(listedRates[0], listedRates);
		}
		
		// Every active booking add-on whose pet URL equals this pet's URL checks the switch and
		// sets the price and the rate, so with several matches the last one wins. If its add-on is
		// not among listedRates, AddOn.getStandardAddOn picks the selection. Listeners are not
		// attached yet, so none of this notifies.
		for(BookingAddOn activeAddOn : dataClient.activeAddOns) {
			if(pet.url.equals(activeAddOn.pet)) {
				toggle.setChecked(true);
				priceEditText.setPrice(activeAddOn.getPricePerUnitObject());
				AddOn selectedAddOn = activeAddOn.find(listedRates);

				if (selectedAddOn == null) {
					selectedAddOn = AddOn.getStandardAddOn(listedRates);
				}
								
				addOnRate.setSelected(selectedAddOn, listedRates);
				
			}
		}

		toggle.setOnCheckedChangeListener(this);
		priceEditText.setOnPriceChanged(this);
		addOnRate.setOnSelectionChanged(this);

		dataClient.addListener(this);
	}
				
	/* (non-Javadoc)
	 * @see com.eltatra.android.ui.stay.edit.addOns.AddOnView#active()
	 */
	@Override
	public boolean active() {
		return toggle.isChecked();
	}

	/* (non-Javadoc)
	 * @see com.eltatra.android.ui.stay.edit.addOns.AddOnView#match(com.eltatra.api.models.BookingAddOn)
	 */
	@Override
	protected boolean match(BookingAddOn addOn) {
		// Matches by pet URL only; the add-on slug is not compared.
		return pet != null && pet.url.equals(addOn.pet);
	}

	/* (non-Javadoc)
	 * @see com.eltatra.android.ui.stay.edit.addOns.AddOnView#notifyChanged()
	 */
	@Override
	protected void notifyChanged() {
		// The booking add-on is sent only while notify is set. The pet set and the data model,
		// however, are updated on every call, including calls fired while update is running.
		super.notifyChanged();
		if(toggle.isChecked()) {
			dataClient.activePets.add(pet);
		}
		else {
			dataClient.activePets.remove(pet);
		}
		dataClient.dataModel.setPets(dataClient.activePets);
	}

	/* (non-Javadoc)
	 * @see com.eltatra.android.ui.forms.widgets.ListSpinner.OnSelectionChanged#selectionChanged(java.lang.Object)
	 */
	@Override
	public void selectionChanged(Object selected) {
		// The price field takes the newly picked rate's price before super reports the change, so
		// the booking add-on that is sent carries that price.
		if(selected instanceof AddOn) {
			priceEditText.setPrice(((AddOn)selected).getPricePerUnitObject());
		}
		super.selectionChanged(selected);
	}

	/* (non-Javadoc)
	 * @see com.eltatra.android.ui.stay.edit.addOns.AddOnView#toBookingAddOn()
	 */
	@Override
	public BookingAddOn toBookingAddOn() {
		// Uses this class's addOnRate, so the booking add-on refers to the selected AddOn.
		return new BookingAddOn(addOnRate.getSelected(), toggle.isChecked(), pet.url, priceEditText.getPrice());
	}

	/* (non-Javadoc)
	 * @see com.eltatra.android.ui.stay.edit.addOns.AddOnView#updateActive(com.eltatra.api.models.BookingAddOn)
	 */
	@Override
	protected void updateActive(BookingAddOn addOn) {
		// If this changes the switch state, its listener runs notifyChanged while notify is off,
		// so only activePets and the data model see it.
		toggle.setChecked(true);
		priceEditText.setPrice(addOn.getPricePerUnitObject());
		AddOn addonAddOn = addOn.find(rateAddOns);
		if (addonAddOn == null) {
			addonAddOn = AddOn.getStandardAddOn(rateAddOns);
		}
		addOnRate.setSelected(addonAddOn, rateAddOns);
		addonPriceRow.setVisibility(dataClient.ownerMode ? GONE : VISIBLE);
	}

	/* (non-Javadoc)
	 * @see com.eltatra.android.ui.stay.edit.addOns.AddOnView#updateInactive()
	 */
	@Override
	protected void updateInactive() {
		// Unchecking the switch removes the pet from activePets through notifyChanged.
		this.toggle.setChecked(false);
		addonPriceRow.setVisibility(GONE);
	}

}
