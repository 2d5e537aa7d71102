/*
 * Fills the button style guide page with examples of the custom toggle and icon controls, each
 * reporting interactions through a Toast or Snackbar. Controls declared in the layout are found by
 * id and bound. The icon button bar, toggle button bar and radio group instead get buttons built
 * in code and appended. Each presentation pairs an optional icon and label with an API name from
 * HomeType or Days.
 */
package com.eltatra.android.settings.pages;

import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.eltatra.android.R;
import com.eltatra.android.injection.BaseRoverActivity;
import com.eltatra.android.settings.StyleGuidePage;
import com.eltatra.android.ui.views.RSlidingToggleBar;
import com.eltatra.android.ui.views.RadioViewGroup;
import com.eltatra.android.ui.widgets.IconButton;
import com.eltatra.android.ui.widgets.IconButtonBar;
import com.eltatra.android.ui.widgets.IconButtonPresentation;
import com.eltatra.android.ui.widgets.ToggleButton;
import com.eltatra.android.ui.widgets.ToggleButtonBar;
import com.eltatra.android.ui.widgets.ToggleButtonPresentation;
import com.eltatra.android.utils.RoverTextUtils;
import com.eltatra.api.search.Days;
import com.eltatra.api.search.HomeType;

public class ButtonPageSetup implements StyleGuidePage.SetupPageAction {

	@Override public void setupPage(ViewGroup root) {
		RSlidingToggleBar toggleBar = root.findViewById(R.id.toggle_bar_1);
		// Preselects by position, whereas the second bar below preselects by the tag string
		// "logo".
		toggleBar.selectButton(1);
		toggleBar.addListener((bar, changed) -> {
			// Only a changed selection shows a toast. The tag is cast to String, so a non-String
			// tag would throw ClassCastException here.
			if (changed) {
				int selected = bar.getSelectedButton();
				String tag = (String) bar.getSelectedButtonTag();
				Toast.makeText(bar.getContext(), "selected: " + selected + "  tag: " + tag, Toast.LENGTH_SHORT).show();
			}
		});

		RSlidingToggleBar toggleBar2 = root.findViewById(R.id.toggle_bar_2);
		toggleBar2.selectButton("logo");
		toggleBar2.addListener((bar, changed) -> {
			if (changed) {
				int selected = bar.getSelectedButton();
				String tag = (String) bar.getSelectedButtonTag();
				Toast.makeText(bar.getContext(), "selected: " + selected + "  tag: " + tag, Toast.LENGTH_SHORT).show();
			}
		});

		RSlidingToggleBar toggleBar4 = root.findViewById(R.id.toggle_bar_4);
		// The cast requires the bar to sit in a BaseRoverActivity, and any other context throws
		// ClassCastException. The activity is then passed as the owner when observing selection
		// changes.
		BaseRoverActivity activity = (BaseRoverActivity) toggleBar4.getContext();
		toggleBar4.getSelectionLiveData().observe(activity, (change) -> {
			String tag = (String) toggleBar4.getSelectedButtonTag();
			Toast.makeText(activity, "selected: " + change + "  tag: " + tag, Toast.LENGTH_SHORT).show();
		});

		IconButton one = root.findViewById(R.id.icon_button);
		one.bind(new IconButtonPresentation(
				null,
				HomeType.HOUSE.getIcon(),
				"House", HomeType.HOUSE.apiName(),
				false,
				(tag) -> {
					one.showUiDot(true);
					Snackbar.make(one, "Tag selected: " + tag, Snackbar.LENGTH_SHORT).show();

				}
		));

		IconButton two = root.findViewById(R.id.icon_button2);
		// Same as the first icon button but with a null icon, showing the text-only form.
		two.bind(new IconButtonPresentation(
				null,
				null,
				"House", HomeType.HOUSE.apiName(),
				false,
				(tag) -> {
					two.showUiDot(true);
					Snackbar.make(two, "Tag selected: " + tag, Snackbar.LENGTH_SHORT).show();
				}
		));

		IconButtonBar bar = root.findViewById(R.id.icon_button_bar);
		// Built in code rather than taken from the layout, then appended to the bar further down.
		// Each callback captures its own button local to show the dot on it.
		IconButton first = new IconButton(root.getContext());
		first.bind(new IconButtonPresentation(
				null,
				HomeType.HOUSE.getIcon(),
				"House", HomeType.HOUSE.apiName(),
				false,
				(tag) -> {
					first.showUiDot(true);
					Snackbar.make(first, "Tag selected: " + tag, Snackbar.LENGTH_SHORT).show();

				}
		));
		IconButton second = new IconButton(root.getContext());
		second.bind(new IconButtonPresentation(
				null,
				HomeType.APARTMENT.getIcon(),
				"Apartment", HomeType.APARTMENT.apiName(),
				false,
				(tag) -> {
					second.showUiDot(true);
					Snackbar.make(second, "Tag selected: " + tag, Snackbar.LENGTH_SHORT).show();

				}
		));
		bar.addView(first);
		bar.addView(second);

		// Three bound variants follow: icon with label, label only with a null icon, and icon only
		// with a null label.
		ToggleButton toggleButton = root.findViewById(R.id.toggle_button);
		toggleButton.bind(new ToggleButtonPresentation(HomeType.HOUSE.getIcon(), "H", HomeType.HOUSE.apiName(),
				(t, b) -> {
					Snackbar.make(toggleButton, "Tag: " + t + " isSelected: " + b, Snackbar.LENGTH_SHORT).show();
				}
		));

		ToggleButton toggleButton2 = root.findViewById(R.id.toggle_button2);
		toggleButton2.bind(new ToggleButtonPresentation(null, "M", Days.MONDAY.apiName(),
				(t, b) -> {
					Snackbar.make(toggleButton2, "Tag: " + t + " isSelected: " + b, Snackbar.LENGTH_SHORT).show();
				}
		));

		ToggleButton toggleButton3 = root.findViewById(R.id.toggle_button3);
		toggleButton3.bind(new ToggleButtonPresentation(HomeType.HOUSE.getIcon(), null, HomeType.HOUSE.apiName(),
				(t, b) -> {
					Snackbar.make(toggleButton3, "Tag: " + t + " isSelected: " + b, Snackbar.LENGTH_SHORT).show();
				}
		));

		ToggleButtonBar toggleButtonBar = root.findViewById(R.id.toggle_button_bar);
		ToggleButton toggleBarFirst = new ToggleButton(root.getContext());
		toggleBarFirst.bind(new ToggleButtonPresentation(
				null,
				RoverTextUtils.getOneLetterDayDescription(root.getContext(), Days.SUNDAY),
				Days.SUNDAY.apiName(),
				(t, b) -> {
					// Reports every tag the whole bar has selected, not just the tag of the button
					// that was clicked.
					Snackbar.make(toggleBarFirst, "Tags: " + toggleButtonBar.getSelected(), Snackbar.LENGTH_SHORT).show();
				}
		));
		ToggleButton toggleBarSecond = new ToggleButton(root.getContext());
		toggleBarSecond.bind(new ToggleButtonPresentation(
				null,
				RoverTextUtils.getOneLetterDayDescription(root.getContext(), Days.MONDAY),
				Days.MONDAY.apiName(),
				(t, b) -> {
					Snackbar.make(toggleBarSecond, "Tags: " + toggleButtonBar.getSelected(), Snackbar.LENGTH_SHORT).show();
				}
		));
		ToggleButton toggleBarThird = new ToggleButton(root.getContext());
		toggleBarThird.bind(new ToggleButtonPresentation(
				null,
				RoverTextUtils.getOneLetterDayDescription(root.getContext(), Days.TUESDAY),
				Days.TUESDAY.apiName(),
				(t, b) -> {
					Snackbar.make(toggleBarThird, "Tags: " + toggleButtonBar.getSelected(), Snackbar.LENGTH_SHORT).show();
				}
		));
		toggleButtonBar.addView(toggleBarFirst);
		toggleButtonBar.addView(toggleBarSecond);
		toggleButtonBar.addView(toggleBarThird);

		RadioViewGroup radioView = root.findViewById(R.id.radio_view_group);
		// Adds one button per HomeType, each with a null callback of its own, so selection is
		// reported only through the group's listener set below.
		for (HomeType type : HomeType.values()) {
			ToggleButton button = new ToggleButton(root.getContext());
			button.bind(new ToggleButtonPresentation(
					type.getIcon(),
					RoverTextUtils.getHomeTypeDescription(root.getContext(), type),
					type.apiName(),
					null
			));
			radioView.addView(button);
		}
		// Preselection runs only after every HomeType button has been added to the group.
		radioView.select(HomeType.APARTMENT.apiName());
		radioView.setOnTagSelectionChanged((tag) -> {
			Snackbar.make(radioView, "Tag: " + tag, Snackbar.LENGTH_SHORT).show();
			// The listener type requires a return value, so the lambda returns null after showing
			// the Snackbar.
			return null;
		});
	}
}
