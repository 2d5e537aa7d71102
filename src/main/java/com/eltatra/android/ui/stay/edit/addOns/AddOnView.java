/*
 * Base row view for one booking add-on: it inflates a shared layout, binds its widgets and keeps a
 * StayDataClient in step with the user's edits. Changes to the toggle, the price and the rate list
 * all route to notifyChanged, which sends toBookingAddOn() to dataClient.updateAddOn. In the other
 * direction, dataClient calls accept, and update finds the matching booking add-on and lets the
 * subclass fill the widgets through updateActive or updateInactive. Subclasses must assign
 * dataClient before any listener can fire, and they supply match, active and both update methods.
 */
package com.eltatra.android.ui.stay.edit.addOns;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.ui.forms.widgets.ListSpinner;
import com.eltatra.android.ui.forms.widgets.PriceEditText;
import com.eltatra.android.ui.stay.StayDataClient;
import com.eltatra.api.models.AddOn;
import com.eltatra.api.models.BookingAddOn;
import com.eltatra.func.Callback;

import java.util.List;

public abstract class AddOnView extends LinearLayout implements Callback<StayDataClient>, CompoundButton.OnCheckedChangeListener, PriceEditText.OnPriceChangeListener, ListSpinner.OnSelectionChanged {

    @Bind(R.id.icon)
	ImageView icon;
	
	@Bind(R.id.title)
	TextView title;
	
	@Bind(R.id.subtitle)
	TextView subtitle;
	
	@Bind(R.id.view_addon_price_row)
	ViewGroup addonPriceRow;
	
	@Bind(R.id.view_addon_price)
	PriceEditText priceEditText;
	
	@Bind(R.id.view_addon_price_title)
	TextView priceTitle;

	@Bind(R.id.addon_rate_layout)
	ViewGroup rateLayout;
	
	@Bind(R.id.addon_rate_title)
	TextView rateTitle;
	
	@Bind(R.id.addon_rate)
	ListSpinner<AddOn> addOnRate;
	
	@Bind(R.id.checkbox)
	Switch toggle;
	
	@Bind(R.id.view_addon_place_holder)
	View placeHolder;

	@Bind(R.id.view_addon_info)
	ViewGroup infoRow;

	@Bind(R.id.view_addon_enhanced_price)
	TextView enhancedPriceText;
	
	/**
	 * update clears this guard while it rewrites the widgets. The listener callbacks that those
	 * writes trigger therefore do not send the values straight back to dataClient.
	 */
	private boolean notify = true;

	/**
	 * Each subclass constructor assigns this after super returns. notifyChanged dereferences it.
	 */
	protected StayDataClient dataClient;

    public AddOnView(Context context) {
        super(context);
        init();
    }

	/**
	 * Runs from the constructor before any subclass field is assigned, so it may rely only on the
	 * views it binds itself.
	 */
	void init() {
		inflate(getContext(), R.layout.view_addon, this);

		// isInEditMode is true in the layout editor preview, and there both binding and the click
		// handler are skipped.
		if(isInEditMode() == false) {
			ButterKnife.bind(this);

			infoRow.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// A tap on the info row flips the switch only while the switch is enabled. A
					// flip then reaches onCheckedChanged if a listener has been attached.
					if(toggle.isEnabled()) {
						toggle.setChecked(!toggle.isChecked());
					}
				}
			});
		}
	}

	protected void notifyChanged() {
		if(notify) {
			dataClient.updateAddOn(toBookingAddOn());
		}
	}

	/* (non-Javadoc)
	 * @see android.widget.CompoundButton.OnCheckedChangeListener#onCheckedChanged(android.widget.CompoundButton, boolean)
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		notifyChanged();
	}

	/* (non-Javadoc)
	 * @see com.eltatra.android.ui.forms.widgets.PriceEditText.OnPriceChangeListener#onPriceChanged(com.eltatra.android.ui.forms.widgets.PriceEditText)
	 */
	@Override
	public void onPriceChanged(PriceEditText priceView) {
		notifyChanged();
	}

	/* (non-Javadoc)
	 * @see com.eltatra.android.ui.forms.widgets.ListSpinner.OnSelectionChanged#selectionChanged(java.lang.Object)
	 */
	@Override
	public void selectionChanged(Object selected) {
		notifyChanged();
	}

	/**
	 * Applies the first booking add-on for which match returns true and ignores any later ones. An
	 * empty list, or a list with no match, takes the inactive path. Example: if entries A and B
	 * both match, only A reaches updateActive.
	 */
	protected void update(List<BookingAddOn> activeAddOns) {
		boolean matched = false;
		notify = false;
		for(BookingAddOn addOn : activeAddOns) {
			if(match(addOn)) {
				updateActive(addOn);
				matched = true;
				break;
			}
		}
		if(!matched) {
			updateInactive();
		}
		notify = true;
	}

	public abstract BookingAddOn toBookingAddOn();

	public abstract boolean active();
	protected abstract boolean match(BookingAddOn addOn);
	protected abstract void updateActive(BookingAddOn addOn);
	protected abstract void updateInactive();

	/* (non-Javadoc)
	 * @see com.eltatra.func.Callback#accept(java.lang.Object)
	 */
	@Override
	public final void accept(StayDataClient dataClient) {
		// Reads activeAddOns from the client that was passed in, not from the stored field. The
		// method is final, so every subclass refreshes through update.
		update(dataClient.activeAddOns);
	}
}
