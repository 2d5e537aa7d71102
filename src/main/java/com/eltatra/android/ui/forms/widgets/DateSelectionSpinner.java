/*
 * A spinner-style field that opens a calendar picker dialog on click and shows the chosen dates as
 * text, or its hint when none are chosen. The picker reports a choice through onDatesSelected,
 * which refills selectedDates and then tells the date-change listener; setPreSelectedDates fills
 * the same list without telling anyone. The selection mode in CalendarOptions decides how the
 * dates are formatted and how getSelectedDates builds a StayDates. The mode is single day until
 * setOptions replaces it.
 */
package com.eltatra.android.ui.forms.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.common.collect.Lists;
import com.eltatra.android.ui.calendar.picker.CalendarOptions;
import com.eltatra.android.ui.calendar.picker.CalendarPickerDialogFragment;
import com.eltatra.android.ui.widgets.ViewHelper;
import com.eltatra.android.utils.date.DisplayFormat;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.dates.StayDates;

import java.util.ArrayList;
import java.util.List;

public class DateSelectionSpinner extends RoverSpinnerBase implements DateSpinner, CalendarPickerDialogFragment.DateSelectionListener, CalendarPickerDialogFragment.CancelListener {

	public interface OnCanceledListener {
		void onCancel();
	}

	public interface OnDatesChangedListener {
		void rangeChanged(List<ShortDate> selectedDates);
	}

	private static final String FRAG_PICKER = "frag_calendar_picker";

	private OnCanceledListener onCancelListener;
	private OnDatesChangedListener onDatesChangedListener;
	private CalendarOptions options = new CalendarOptions(CalendarOptions.SelectionMode.SINGLE_DAY);
	/**
	 * A single list instance that updateSelectedDates clears and refills rather than replaces; it
	 * is also handed to a newly created picker.
	 */
	private ArrayList<ShortDate> selectedDates = new ArrayList<>();

	public DateSelectionSpinner(Context context) {
		super(context);
		init();
	}

	public DateSelectionSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public DateSelectionSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/*
	* Update the selector's selected dates
	* */
	private void updateSelectedDates(List<ShortDate> newDates) {
		// Every update makes the view visible, even when the new list is empty or null.
		setVisibility(VISIBLE);
		selectedDates.clear();
		if (newDates != null) {
			selectedDates.addAll(newDates);
		}
		// With at least one date the formatted message is shown; with none, the hint is shown as a
		// spannable.
		if (selectedDates.size() > 0) {
			super.setText(getMessage(), BufferType.NORMAL);
		} else {
			super.setText(getFormattedHint(), BufferType.SPANNABLE);
		}
	}

	/**
	 * Return the selected dates formatted for display, e.g. Jan 1 - Jan 2, or null if there is no complete selection
	 */
	public String getDateString() {
		// A list that holds any null entry counts as having no complete selection.
		if (selectedDates == null || selectedDates.size() == 0 || selectedDates.contains(null)) {
			return null;
		}

		switch (options.selectionMode) {
			case DATE_RANGE:
				// Range mode shows only the first and last entries, so three picked days show as
				// first to third. The other modes format the whole list.
				return uiDates.formatRange(selectedDates.get(0), selectedDates.get(selectedDates.size() - 1), DisplayFormat.DateShort);
			case SINGLE_DAY:
			case MULTI_DAY:
			default:
				return uiDates.formatRangeList(selectedDates, DisplayFormat.DateShort);
		}
	}

	@Override
	public String getMessage() {
		return getDateString();
	}

	public CalendarOptions getOptions() {
		return options;
	}

	@Nullable
	public ShortDate getSelectedDate() {
		// Throws in any mode other than single day, so a multi-date selection is never cut down to
		// its first entry.
		if (options.selectionMode != CalendarOptions.SelectionMode.SINGLE_DAY) {
			throw new IllegalStateException("Not SINGLE_DAY SelectionMode");
		}

		if (selectedDates.size() > 0) {
			return selectedDates.get(0);
		} else {
			return null;
		}
	}

	@Override
	public StayDates getSelectedDates(int num_units, boolean includesEndDate) {
		switch (options.selectionMode) {
			case DATE_RANGE:
				// The range is built from the first and last dates only when there are two or
				// more. With zero or one date there is no break, so the case falls through to
				// default, which builds from the whole list.
				if (selectedDates.size() > 1) {
					return new StayDates(selectedDates.get(0), selectedDates.get(selectedDates.size() - 1), includesEndDate, num_units);

				}
			default:
				return new StayDates(selectedDates, num_units);
		}
	}

	public boolean hasValidSelection() {
		return selectedDates.size() > 0;
	}

	@Override
	public void onDatesSelected(List<ShortDate> dates, CalendarPickerDialogFragment source) {
		updateSelectedDates(dates);
		if (onDatesChangedListener != null) {
			// The listener gets a new list copied from the picker's dates, separate from
			// selectedDates.
			onDatesChangedListener.rangeChanged(Lists.newArrayList(dates));
		}
	}

	@Override
	public void onDialogCancel(CalendarPickerDialogFragment calendarPickerDialogFragment) {
		if (onCancelListener != null) {
			onCancelListener.onCancel();
		}
	}

	/*
		Show the calendar picker view
	 */
	@Override
	public boolean performClick() {
		final FragmentActivity activity = ViewHelper.getFragmentActivity(this);
		// A picker fragment already registered under the tag is reused, so repeated clicks do not
		// stack dialogs. A new one is seeded with the options, today, the literal 12 and the
		// current selection.
		CalendarPickerDialogFragment fragment = (CalendarPickerDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(FRAG_PICKER);
		if (fragment == null) {
			fragment = CalendarPickerDialogFragment.newInstance(options, ShortDate.today(), 12, selectedDates);
		}

		// A fragment that is already added is left alone; otherwise it is shown and both callbacks
		// are routed back to this view. The click always counts as handled.
		if (!fragment.isAdded()) {
			fragment.show(activity.getSupportFragmentManager(), FRAG_PICKER);
			fragment.setListener(this);
			fragment.setCancelListener(this);
		}
		return true;
	}

	public void setOnCancelListener(OnCanceledListener onCancelListener) {
		this.onCancelListener = onCancelListener;
	}

	public void setOnDatesChangedListener(OnDatesChangedListener onDatesChangedListener) {
		this.onDatesChangedListener = onDatesChangedListener;
	}

	public void setOptions(CalendarOptions options) {
		this.options = options;
		// The options also decide whether the toggle arrow shows.
		showToggleArrow(options.showToggleArrow);
	}

	@Override
	public void setPreSelectedDates(List<ShortDate> dates) {
		// Unlike onDatesSelected, this fires no change listener.
		updateSelectedDates(dates);
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
	}
}
