/*
 * Row for a one-time add-on with a switch and a price. When the add-on has enhanced details and
 * the client is not a provider, the row shows the detail title, the description and a formatted
 * price label instead of the editable price row, and it sends a browse event for two slugs.
 * Otherwise it shows the add-on name with a zeroed price. Switch and price edits reach dataClient
 * through the listeners attached at the end.
 */
package com.eltatra.android.ui.stay.edit.addOns;

import android.content.Context;

import com.eltatra.android.R;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.ui.stay.StayDataClient;
import com.eltatra.android.utils.RoverCurrencyUtils;
import com.eltatra.api.models.AddOn;
import com.eltatra.api.models.AddOnFrequency;

public class OneTimeAddOnView extends SimpleAddOnView.WithToggleAndPrice {

	public OneTimeAddOnView(Context context, AddOn addOn, StayDataClient dataClient) {
		super(context);

		this.addOn = addOn;
		this.dataClient = dataClient;

		String priceText = "";
		if (addOn.enhancedAddOnDetails != null && ! dataClient.isProvider()) {
			title.setText(addOn.enhancedAddOnDetails.getTitle());
			subtitle.setText(addOn.enhancedAddOnDetails.getDescription());
			priceEditText.setPrice(addOn.getPricePerUnitObject());
			priceText = RoverCurrencyUtils.formatCurrency(addOn.getPricePerUnitObject().getAmount(), addOn.getPricePerUnitObject().getCurrencyIso());
			// For an amount formatted as A and a unit sentence U, a standard per-unit-event add-on
			// reads "(" + plus + A + " " + U + ")". Other standard add-ons drop " U", and an
			// alternative rate reads just "(A)".
			if (!addOn.is_alternative_rate) {
				priceText = context.getString(R.string.plus) + priceText;
				if (AddOnFrequency.PER_UNIT_EVENT.equals(addOn.frequency)) {
					priceText = priceText + " " + addOn.unit_as_sentence;
				}
			}
			priceText = "(" + priceText + ")";
			enhancedPriceText.setText(priceText);
			enhancedPriceText.setVisibility(VISIBLE);
			addonPriceRow.setVisibility(GONE);

			if (addOn.slug.equals("long-drop-in") || addOn.slug.equals("long-walk")) {
				AnalyticEvent analyticEvent = new AnalyticEvent(AnalyticEvent.Type.BrowseLongWalk);
				analyticEvent.putExtra("addonSlug", addOn.slug);
				analyticEvent.send();
			}
		} else {
			title.setText(addOn.name);
			// Non-enhanced rows, and all rows seen by providers, start from toZero() of the listed
			// price rather than the listed price itself.
			priceEditText.setPrice(addOn.getPricePerUnitObject().toZero());
		}

		placeHolder.setVisibility(GONE);
		icon.setVisibility(GONE);
		rateLayout.setVisibility(GONE);

		// The switch is usable by providers or when enhanced details exist, while only providers
		// can edit the price.
		toggle.setEnabled(addOn.enhancedAddOnDetails != null || dataClient.isProvider());
		priceEditText.setEnabled(dataClient.isProvider());

		// Listeners are attached only after the initial values are set, so those writes cannot
		// reach notifyChanged through them.
		toggle.setOnCheckedChangeListener(this);
		priceEditText.setOnPriceChanged(this);

		dataClient.addListener(this);
	}

}
