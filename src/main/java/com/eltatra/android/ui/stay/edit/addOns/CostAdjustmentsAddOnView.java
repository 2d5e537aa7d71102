/*
 * Row for a price-only cost adjustment: every widget except the price field and its title is
 * hidden. The adjustment counts as active whenever the entered amount is not zero. Price edits
 * reach dataClient through notifyChanged, and dataClient's callbacks refresh the price field
 * through update.
 */
package com.eltatra.android.ui.stay.edit.addOns;

import android.content.Context;

import com.eltatra.android.ui.stay.StayDataClient;
import com.eltatra.api.models.AddOn;
import com.eltatra.api.models.BookingAddOn;

public class CostAdjustmentsAddOnView extends SimpleAddOnView {

	public CostAdjustmentsAddOnView(Context context, AddOn addOn, StayDataClient dataClient) {
		super(context);

		this.addOn = addOn;
		this.dataClient = dataClient;
		
		infoRow.setVisibility(GONE);
		rateLayout.setVisibility(GONE);
		placeHolder.setVisibility(GONE);
		icon.setVisibility(GONE);
		toggle.setVisibility(GONE);
				
		priceTitle.setText(addOn.name);
		priceEditText.setPrice(addOn.getPricePerUnitObject());
		priceEditText.setOnPriceChanged(this);
		priceEditText.setEnabled(!dataClient.ownerMode);
		// Negative amounts are accepted. active() only tests for zero, so an entry of -5 counts as
		// active.
		priceEditText.setAllowNegative(true);
		
		// Registered last, after the price and its listener are in place.
		dataClient.addListener(this);
	}						
		
	/* (non-Javadoc)
	 * @see com.eltatra.android.ui.stay.edit.addOns.AddOnView#active()
	 */
	@Override
	public boolean active() {
		return !priceEditText.getPrice().isZero();
	}
	
	/* (non-Javadoc)
	 * @see com.eltatra.android.ui.stay.edit.addOns.AddOnView#toBookingAddOn()
	 */
	@Override
	public BookingAddOn toBookingAddOn() {
		return new BookingAddOn(addOn, active(), priceEditText.getPrice());
	}
	
	/**
	 * In owner mode a zero amount hides the field: price_per_unit 0 gives GONE and 12 gives
	 * VISIBLE. Outside owner mode the field is always shown.
	 */
	@Override
	protected void updateActive(BookingAddOn addOn) {
		
		if(dataClient.ownerMode) {
			priceEditText.setVisibility(addOn.price_per_unit.isZero() ? GONE : VISIBLE);
		}
		else {
			priceEditText.setVisibility(VISIBLE);
		}
		
		priceEditText.setPrice(addOn.getPricePerUnitObject());
	}

	/* (non-Javadoc)
	 * @see com.eltatra.android.ui.stay.edit.addOns.AddOnView#updateInactive()
	 */
	@Override
	protected void updateInactive() {
		// With no matching booking add-on, the field falls back to the catalogue price. In owner
		// mode it is hidden.
		if(addOn != null) {
			priceEditText.setPrice(addOn.getPricePerUnitObject());		
		}
		else {
			priceEditText.setText("");
		}
		priceEditText.setVisibility(dataClient.ownerMode ? GONE : VISIBLE);
	}
	
}
