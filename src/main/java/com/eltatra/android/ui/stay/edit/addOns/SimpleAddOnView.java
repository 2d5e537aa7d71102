/*
 * Base for rows tied to a single catalogue AddOn, which matches booking add-ons by slug. The
 * nested WithToggleAndPrice adds the shared switch-plus-price behaviour. There the switch decides
 * active(), toBookingAddOn packs the add-on, its state, the unit count and the price, and update
 * shows or hides the price row.
 */
package com.eltatra.android.ui.stay.edit.addOns;

import android.content.Context;

import com.eltatra.api.models.AddOn;
import com.eltatra.api.models.BookingAddOn;

public abstract class SimpleAddOnView extends AddOnView {

	/**
	 * Subclass constructors assign this after super returns. match dereferences it, so it must be
	 * set before dataClient calls back.
	 */
	protected AddOn addOn;

	public SimpleAddOnView(Context context) {
		super(context);

	}

	/* (non-Javadoc)
	 * @see com.eltatra.android.ui.stay.edit.addOns.AddOnView#match(com.eltatra.api.models.BookingAddOn)
	 */
	@Override
	protected boolean match(BookingAddOn addOn) {
		return this.addOn.slug.equals(addOn.slug);
	}


	abstract public static class WithToggleAndPrice extends SimpleAddOnView {
		public WithToggleAndPrice(Context context) {
			super(context);
		}

		/* (non-Javadoc)
         * @see com.eltatra.android.ui.stay.edit.addOns.AddOnView#active()
         */
		@Override
		public boolean active() {
			return toggle.isChecked();
		}

		/* (non-Javadoc)
         * @see com.eltatra.android.ui.stay.edit.addOns.AddOnView#toBookingAddOn()
         */
		@Override
		public BookingAddOn toBookingAddOn() {
			return new BookingAddOn(addOn, active(), getNumberOfTimes(), priceEditText.getPrice());
		}

		/**
		 * The default books one unit; RecurringAddOnView overrides this to return the chosen
		 * count.
		 */
		protected int getNumberOfTimes() {
			return 1;
		}

		@Override
		protected void updateActive(BookingAddOn addOn) {
			this.toggle.setChecked(true);
			// The price row is shown for plain add-ons or for providers. It stays hidden for
			// non-providers viewing enhanced add-ons, as set up in OneTimeAddOnView's constructor.
			if(this.addOn.enhancedAddOnDetails == null || this.dataClient.isProvider()) {
				addonPriceRow.setVisibility(VISIBLE);
			}
			priceEditText.setPrice(addOn.getPricePerUnitObject());
		}

		/* (non-Javadoc)
         * @see com.eltatra.android.ui.stay.edit.addOns.AddOnView#updateInactive()
         */
		@Override
		protected void updateInactive() {
			this.toggle.setChecked(false);
			addonPriceRow.setVisibility(GONE);
		}


	}
}
