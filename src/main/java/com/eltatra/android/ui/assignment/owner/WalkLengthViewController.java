/*
 * Builds a selectable list of market offerings for one service type and reports whether a choice
 * has been made. The constructor binds the views and runs setup, which sets the card title, fills
 * the ToggleBar for the NOW time frame through populateMarketOfferings, and shows the extra-dog
 * rate. updateUiForInquiryTimeFrame refills the same bar for another time frame. Each toggle
 * change notifies the form listener and may show a one-time disclaimer dialog for the chosen
 * offering. Button tags hold offering slugs, which is how a selection is mapped back to an
 * offering.
 */
package com.eltatra.android.ui.assignment.owner;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.common.base.Strings;
import kotlin.text.StringsKt;

import com.eltatra.android.R;
import com.eltatra.android.api.ServiceTypeFromSlug;
import com.eltatra.android.config.Config;
import com.eltatra.android.ui.CardHeader;
import com.eltatra.android.ui.app.RRoverDialog;
import com.eltatra.android.ui.views.ToggleBar;
import com.eltatra.android.ui.views.ToggleBarItem;
import com.eltatra.android.ui.widgets.ValidationForm;
import com.eltatra.api.models.AssignmentConfig;
import com.eltatra.api.models.Inquiry;
import com.eltatra.api.models.MarketOffering;

import java.util.List;

public class WalkLengthViewController implements ValidationForm, ToggleBar.ToggleBarListener {

	@Bind(R.id.length_card_header)
	CardHeader lengthCardHeader;

	@Bind(R.id.toggle_walk_length)
	ToggleBar walkLength;

	@Bind(R.id.text_additional)
	TextView additional;

	@Bind(R.id.validation_walk_length)
	View validationWalkLength;

	private final Config config;
	private ValidationFormListener formListener;
	private String serviceType;
	private boolean isConsolidated;
	private boolean selectedToday;
	/**
	 * Count of offerings that passed canBook in the latest populate run; it is reset to zero at
	 * the start of each run.
	 */
	private int availableOfferings;

	private FragmentManager fragmentManager;

	WalkLengthViewController(Config config,
							 View layout,
							 ValidationForm.ValidationFormListener listener,
							 FragmentManager mgr,
							 String serviceType,
							 final boolean isConsolidated,
							 final boolean selectedToday) {
		this.config = config;
		formListener = listener;
		fragmentManager = mgr;
		this.serviceType = serviceType;
		this.isConsolidated = isConsolidated;
		this.selectedToday = selectedToday;

		// Binding must come before setup, because setup reads walkLength, lengthCardHeader and
		// additional, and those fields stay null until bound.
		ButterKnife.bind(this, layout);
		setup();
	}

	private void populateMarketOfferings(Context context,
										 Inquiry.TimeFrame timeFrame,
										 AssignmentConfig assignmentConfig,
										 List<MarketOffering> marketOfferings) {
		// Clearing the count and the old items first lets this run again for a new time frame
		// without stacking buttons; for example, three offerings with two bookable give a count of
		// 2 and a vertical bar.
		availableOfferings = 0;
		walkLength.removeAllViews();
		if (marketOfferings.size() > 2) {
			walkLength.setOrientation(LinearLayout.VERTICAL);
		}
		for (final MarketOffering marketOffering : marketOfferings) {
			final ToggleBarItem item = new ToggleBarItem(context);
			item.setTitle(marketOffering.strings.mobile.name);
			boolean canBook = marketOffering.canBook(timeFrame, assignmentConfig, isConsolidated, selectedToday);
			if (canBook) {
				item.setSubtitle(marketOffering.strings.mobile.description);
				availableOfferings++;
			} else {
				item.setEnabled(false);
				MarketOffering.Strings mobile = marketOffering.strings.mobile;
				if (mobile.descriptionDisabled != null) {
					item.setSubtitle(mobile.descriptionDisabled);
				} else {
					item.setSubtitle(mobile.description);
				}
			}
			// The slug tag is what getSelectedMarketOffering compares against to find the offering
			// for the selected button.
			item.setTag(marketOffering.getSlug());
			walkLength.addView(item);
		}

		if (marketOfferings.size() == 1) {
			// With exactly one offering, that offering is selected automatically, whether or not
			// it can be booked.
			walkLength.selectButton(marketOfferings.get(0).getSlug(), true);
		}
	}

	private void setup() {
		final Context context = walkLength.getContext();
		// Quantity 1 picks the singular form of the service type's short name for the header
		// title.
		final String plural = context.getResources().getQuantityString(
				ServiceTypeFromSlug.serviceTypeFromSlug(serviceType).getDisplayableText().getShortName(), 1);
		lengthCardHeader.setTitleText(context.getString(R.string.assignment_length, plural));

		final AssignmentConfig assignmentConfig = config.getAssignmentConfig(serviceType);
		final List<MarketOffering> marketOfferings = assignmentConfig.getMarketOfferings();
		populateMarketOfferings(context, Inquiry.TimeFrame.NOW, assignmentConfig, marketOfferings);

		// The listener is added after the first populate, so an automatic single-offering
		// selection made during construction happens before this controller listens.
		walkLength.addListener(this);
		// The rate comes from the first offering only, so the list must not be empty or get(0)
		// throws; a decimal string of 10.00 is shown as $10.00.
		String additionalRate = "$" + marketOfferings.get(0).getAdditionalDogRate().toDecimalString();
		additional.setText(context.getString(R.string.additional_rate, additionalRate));
	}

	int getAvailableOfferingCount() {
		return availableOfferings;
	}

	@Nullable
	MarketOffering getSelectedMarketOffering() {
		// The config list is read again rather than cached; with no match, or with no selected
		// tag, the method returns null.
		String selectedButtonTag = (String)walkLength.getSelectedButtonTag();
		for (MarketOffering marketOffering : config.getAssignmentConfig(serviceType).getMarketOfferings()) {
			if (marketOffering.getSlug().equals(selectedButtonTag)) {
				return marketOffering;
			}
		}
		return null;
	}

	@Override
	public boolean isFormComplete(boolean showValidations, List<View> invalidViews) {
		boolean formComplete = true;

		// A value of -1 is taken as no selection; the bar is added as invalid only when
		// validations are requested and the bar is currently shown.
		if (walkLength.getSelectedButton() == -1) {
			formComplete = false;
			if (showValidations && walkLength.isShown()) {
				invalidViews.add(walkLength);
			}
		}

		return formComplete;
	}

	@Override
	public void onToggleChanged(ToggleBar toggleBar, boolean ignored) {

		formListener.onFormStateChanged();

		final Context context = toggleBar.getContext();
		// Seen flags are stored per slug in this private preferences file; for example, slug
		// walk30 gives the key hasSeenMarketOfferingDisclaimerwalk30 and the dialog tag
		// market_offering_callout_walk30.
		final SharedPreferences prefs = context.getSharedPreferences("roverpreferences", Context.MODE_PRIVATE);


		final MarketOffering marketOffering = getSelectedMarketOffering();

		// A null disclaimer is turned into an empty string and blank text counts as absent, so
		// only offerings with real disclaimer text get the dialog.
		if (marketOffering != null && !StringsKt.isBlank(Strings.nullToEmpty(marketOffering.strings.mobile.disclaimer))) {

			final String slug = marketOffering.getSlug();
			final String key = "hasSeenMarketOfferingDisclaimer" + slug;

			if (!prefs.getBoolean(key, false)) {
				MarketOffering.Strings mobileStrings = marketOffering.strings.mobile;
				final RRoverDialog dialog = RRoverDialog.newInstance(
					mobileStrings.name,
					mobileStrings.disclaimer,
					null,
					context.getString(R.string.dismiss));

				// Because the dialog cannot be cancelled, the seen flag is written only when the
				// user taps the dismiss button.
				dialog.setCancelable(false);

				dialog.setPrimaryCtaClickListener(v -> {
					prefs.edit().putBoolean(key, true).apply();
					dialog.dismiss();
				});

				dialog.show(fragmentManager, "market_offering_callout_" + slug);
			}

		}
	}

	void setSelectedMarketOffering(MarketOffering marketOffering) {
		walkLength.selectButton(marketOffering.getSlug(), true);
	}

	/**
	 * Repopulates the market offerings for the given inquiry time frame.
	 * @param timeFrame The inquiry's time frame.
	 */
	void updateUiForInquiryTimeFrame(Inquiry.TimeFrame timeFrame) {
		Context context = walkLength.getContext();
		AssignmentConfig assignmentConfig = config.getAssignmentConfig(serviceType);
		populateMarketOfferings(context, timeFrame, assignmentConfig, assignmentConfig.getMarketOfferings());
	}
}
