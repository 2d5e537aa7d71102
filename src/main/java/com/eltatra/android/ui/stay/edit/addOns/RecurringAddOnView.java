/*
 * Row for a recurring add-on where the user picks how many units to book, from one to ten,
 * alongside the switch and the price. The choice labels come from plural resources for the stay's
 * service type. The selected position maps to the unit count that toBookingAddOn sends and that
 * updateActive restores. Owner mode disables all three inputs.
 */
package com.eltatra.android.ui.stay.edit.addOns;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import butterknife.Bind;

import com.eltatra.android.R;
import com.eltatra.android.api.ServiceTypeFromSlug;
import com.eltatra.android.ui.forms.widgets.ListSpinner;
import com.eltatra.android.ui.stay.StayDataClient;
import com.eltatra.api.models.AddOn;
import com.eltatra.api.models.BookingAddOn;
import com.eltatra.api.models.ObjectWithDescription;

public class RecurringAddOnView extends SimpleAddOnView.WithToggleAndPrice {

	/**
	 * Redeclared with ObjectWithDescription items, because the choices here are counts rather than
	 * add-ons.
	 */
	@Bind(com.eltatra.android.R.id.addon_rate)
	ListSpinner<ObjectWithDescription> addOnRate;

	public RecurringAddOnView(Context context, AddOn addOn, StayDataClient dataClient) {

		super(context);
		this.addOn = addOn;
		this.dataClient = dataClient;

		title.setText(addOn.name);

		placeHolder.setVisibility(GONE);
		icon.setVisibility(GONE);

		priceEditText.setPrice(addOn.getPricePerUnitObject());


		// build the "how many" choices, from 1 to 10 units of the service

		int resId = ServiceTypeFromSlug.getServiceType(dataClient.dataModel.getServiceType())
				.getDisplayableText().getShortNameLowercase();
		// Each label joins the count with the quantity-matched short name of the service type
		// through R.string.digit_space_string. For i = 0 the count is 1 and the singular form is
		// used.
		String[] strings = new String[10];
		for (int i = 0; i < 10; i++) {
			Resources resources = getContext().getResources();
			String numberString = resources.getQuantityString(resId, i + 1);
			strings[i] = getContext().getString(R.string.digit_space_string, i + 1, numberString);
		}

		ObjectWithDescription[] times = new ObjectWithDescription[10];
		ObjectWithDescription defaultItem = null;

		for (int i = 0; i < strings.length; i++) {
			final String value = strings[i];

			// An item carries only its label. The count is recovered from the item's position, not
			// from the item.
			times[i] = new ObjectWithDescription() {
				@NonNull
				@Override
				public String getDescription() {
					return value;
				}
			};

			// Keeps the last item whose label equals the first label. With ten distinct labels,
			// that is times[0], the one-unit entry.
			if (value.equals(strings[0])) {
				defaultItem = times[i];
			}
		}

		addOnRate.setSelected(defaultItem, times);

		rateTitle.setText(R.string.how_many);

		toggle.setEnabled(!dataClient.ownerMode);
		priceEditText.setEnabled(!dataClient.ownerMode);
		addOnRate.setEnabled(!dataClient.ownerMode);

		toggle.setOnCheckedChangeListener(this);
		priceEditText.setOnPriceChanged(this);
		addOnRate.setOnSelectionChanged(this);

		dataClient.addListener(this);

	}

	@Override
	protected int getNumberOfTimes() {
		// Position 0 means one unit, so position 4 books 5.
		return addOnRate.getSelectedIndex() + 1;
	}

	@Override
	protected void updateActive(BookingAddOn addOn) {
		super.updateActive(addOn);
		// Reverses the mapping: num_units 3 selects position 2.
		addOnRate.setSelectedIndex(addOn.num_units - 1);
	}

}
