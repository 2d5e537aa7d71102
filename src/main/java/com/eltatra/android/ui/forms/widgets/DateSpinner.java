/*
 * Common contract for date-picking views: they report the choice as display text and as StayDates,
 * and accept preset dates.
 */
package com.eltatra.android.ui.forms.widgets;

import android.view.View;

import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.dates.StayDates;

import java.util.List;

public interface DateSpinner {

	String getMessage();

	StayDates getSelectedDates(int num_units, boolean includesEndDate);

	void onClick(View v);

	void setPreSelectedDates(List<ShortDate> preSelectedDates);

	void setVisibility(int visibility);
}
