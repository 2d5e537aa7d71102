/*
 * Vertical form widget that pairs a date spinner with a visits-per-day stepper and a validation
 * view, set up from a Service.Type. Construction inflates the layout, binds the views and wires
 * the change and cancel callbacks. Outside the layout editor it also injects RoverData and
 * resolves the dss_serviceType attribute, and onFinishInflate then applies that type, or dog
 * walking when none was resolved. setServiceType maps the type's slug to a calendar selection mode
 * and to stepper visibility, and getSelectedDates reads the spinner according to that mode.
 * isFormComplete reports validity to an enclosing form and can reveal the validation view.
 */
package com.eltatra.android.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.common.collect.Lists;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.ui.FontRover;
import com.eltatra.android.ui.calendar.picker.CalendarOptions;
import com.eltatra.android.ui.forms.widgets.DateSelectionSpinner;
import com.eltatra.android.ui.forms.widgets.Stepper;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.dates.StayDates;
import com.eltatra.api.models.Service;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DateScheduleSelector extends LinearLayout implements ValidationForm {


    /**
     * Injected in init only when not in edit mode, so it stays null in the layout editor; it is
     * used to resolve the service type attribute.
     */
    @Inject RoverData roverData;

    /**
     * Starts null so that the first setServiceType call does not return early; onFinishInflate
     * depends on this.
     */
    private Service.Type serviceType = null;
    /**
     * Set by setServiceType or setCalendarOptions; while it is null, getSelectedDates returns an
     * empty list.
     */
    private CalendarOptions.SelectionMode selectionMode;

    @Bind(R.id.date_spinner)        DateSelectionSpinner dateSpinner;
    @Bind(R.id.date_validation)     View dateValidation;
    @Bind(R.id.stepper)             Stepper stepper;
    @Bind(com.eltatra.android.R.id.title)  TextView title;

    /**
     * Called with this selector, not the new value, whenever the spinner's dates or the stepper's
     * value change; it may be null.
     */
    OnChangeListener listener;

    public DateScheduleSelector(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DateScheduleSelector(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public DateScheduleSelector(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Shared by all three constructors. The bound fields are null until ButterKnife.bind runs, so
     * the stepper and spinner setup below must come after it.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.date_schedule_selector, this);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);

        // The stepper allows one to ten visits per day; updateStepper may replace this generic
        // label with one for the service type.
        stepper.setRange(1, 10);
        stepper.setLabel(getResources().getString(R.string.visits_per_day));
        setupChangedCallbacks();
        dateSpinner.showToggleArrow(false);

        if (!isInEditMode()) {
            // Injection must happen before roverData is read a few lines below.
            RoverApplication.component(context).inject(this);

            // attrs is null when the one-argument constructor is used; the TypedArray is recycled
            // in finally even if resolving the type throws.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DateScheduleSelector, 0, 0);
            try {
                // Determine the initial Service.Type
                String serviceTypeStr = typedArray.getString(R.styleable.DateScheduleSelector_dss_serviceType);
                this.serviceType = roverData.getServiceType(serviceTypeStr);
            } finally {
                typedArray.recycle();
            }
        }

        // A tap anywhere on the selector opens the spinner as if the spinner itself had been
        // clicked.
        setOnClickListener((v) -> dateSpinner.performClick());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Applies the type resolved in init once inflation is done; in edit mode, or with no
        // attribute, it falls back to dog walking.
        if (serviceType == null) {
            setServiceType(Service.Type.ASSIGNMENT_DOG_WALKING);
        }
        else {
            // Clear the field first so setServiceType applies the type again
            Service.Type tempServiceTypeInstance = serviceType;
            serviceType = null;
            setServiceType(tempServiceTypeInstance);
        }
    }

    /**
     * Builds fresh options for the mode with the toggle arrow hidden, and does nothing if the
     * views are not bound yet.
     */
    private void setMode(CalendarOptions.SelectionMode selectionMode) {
        if (dateSpinner != null) {
            dateSpinner.setOptions(new CalendarOptions(selectionMode).showToggleArrow(false));
        }
    }

    private void setupChangedCallbacks() {
        // Date and stepper changes both feed the same listener, so a caller cannot tell from the
        // callback which one changed.
        dateSpinner.setOnDatesChangedListener(days -> {
            if (listener != null) listener.onChanged(this);
        });

        dateSpinner.setOnCancelListener(() -> {
            if (cancelListener != null) cancelListener.onCancel();
        });

        stepper.setListener((sender, value, fromUser) -> {
            if (listener != null) listener.onChanged(this);
        });
    }

    /**
     * Reads serviceType, so it must run after that field is set. The icon name is the type's icon
     * with -filled-compact appended; for example, an icon named paw looks up paw-filled-compact.
     */
    private void updateStepper(boolean hasNumVisitsPerDay) {
        if (stepper != null) {
            if (hasNumVisitsPerDay) {
                stepper.setVisibility(View.VISIBLE);

                // Set default stepper image
                stepper.setIcon(FontRover.icon(getContext(), 20, FontRover.Icon.find(
                        serviceType.getIcon() + "-filled-compact"), getResources().getColor(R.color.text_tertiary)));

                // Set stepper label for the service type
                stepper.setLabel(serviceType.num_units_per_day_label);
            }
            else {
                stepper.setVisibility(View.GONE);
            }
        }
    }

    // public methods

    public void allowSelectingToday(boolean allow) {
        // Changes the spinner's current options object in place. A later setServiceType hands the
        // spinner a new CalendarOptions object, so this may need to be called again after it.
        dateSpinner.getOptions().allowSelectingToday = allow;
    }

    public CalendarOptions getCalendarOptions() {
        return dateSpinner.getOptions();
    }

    public List<ShortDate> getSelectedDates() {
        return getSelectedDates(false);
    }

    public boolean hasValidSelection() {
        return dateSpinner.hasValidSelection();
    }

    @Override
    public boolean isFormComplete(boolean showValidation, List<View> validationViews) {
        // Returns true only for a valid spinner selection. An invalid selection shows the
        // validation view, and adds it to validationViews, only when showValidation is set;
        // nothing here hides it in the invalid case.
        boolean result = false;
        if (!dateSpinner.hasValidSelection()) {
            if (showValidation) {
                dateValidation.setVisibility(View.VISIBLE);
                validationViews.add(dateValidation);
            }
        }
        else {
            dateValidation.setVisibility(View.GONE);
            result = true;
        }
        return result;
    }

    public void setCalendarOptions(CalendarOptions options) {
        // Keeps selectionMode in step with the options, so getSelectedDates reads the spinner in
        // the matching way.
        this.selectionMode = options.selectionMode;
        dateSpinner.setOptions(options);
    }

    // ========================  free style methods  =========================//

    /**
     * Sets the cancel listener for the date spinner
     */
    public void setCancelListener(DateSelectionSpinner.OnCanceledListener listener) {
        this.cancelListener = listener;
    }

    DateSelectionSpinner.OnCanceledListener cancelListener;

    /**
     * Methods used to for the free style case, where client-specified title and calendar options will be used.
     */
    public void setFreeStyleOptions(String title, CalendarOptions options) {
        this.title.setText(title);
        setCalendarOptions(options);
        // The stepper is hidden even for a type that would show it; a later setServiceType can
        // make it visible again.
        stepper.setVisibility(View.GONE);
    }

    /**
     * This listener is for notification when dates or the stepper value change.
     */
    public void setListener(OnChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Sets a single pre-selected date.
     */
    public void setPreSelectedDate(ShortDate date) {
        // A null date is ignored, so the existing selection is not cleared.
        if (date != null) setPreSelectedDates(Lists.newArrayList(date));
    }

    /**
     * Sets the pre-selected dates.
     */
    public void setPreSelectedDates(StayDates dates) {
        if (dates != null) dateSpinner.setPreSelectedDates(dates.toShortDateList());
    }

    //=================================//

    public void setServiceType(Service.Type serviceType) {
        // Compares by reference, so passing the current type again changes nothing; this is why
        // onFinishInflate clears the field before re-applying the type.
        if (this.serviceType == serviceType) return;
        this.serviceType = serviceType;

        // Slugs match case-insensitively. Boarding and traveling select a date range, while day
        // care and unknown slugs pick multiple days. Drop-in and dog walking also pick multiple
        // days but show the stepper.
        boolean needsStepper = false;
        if ("overnight-boarding".equalsIgnoreCase(serviceType.getSlug())) {
            selectionMode = CalendarOptions.SelectionMode.DATE_RANGE;
        }
        else if ("overnight-traveling".equalsIgnoreCase(serviceType.getSlug())) {
            selectionMode = CalendarOptions.SelectionMode.DATE_RANGE;
        }
        else if ("doggy-day-care".equalsIgnoreCase(serviceType.getSlug())) {
            selectionMode = CalendarOptions.SelectionMode.MULTI_DAY;
        }
        else if ("drop-in".equalsIgnoreCase(serviceType.getSlug())) {
            selectionMode = CalendarOptions.SelectionMode.MULTI_DAY;
            needsStepper = true;
        }
        else if ("dog-walking".equalsIgnoreCase(serviceType.getSlug())) {
            selectionMode = CalendarOptions.SelectionMode.MULTI_DAY;
            needsStepper =  true;
        }
        else {  // default
            selectionMode = CalendarOptions.SelectionMode.MULTI_DAY;
        }

        setMode(selectionMode);
        updateStepper(needsStepper);
    }


    /**
     * In SINGLE_DAY mode the spinner's single date is wrapped in a list, or an empty list is
     * returned if no date is set. Every other mode asks the spinner for its dates with a first
     * argument of 1 and converts the result to a list.
     */
    public List<ShortDate> getSelectedDates(boolean includeEndDate) {
        if (selectionMode == null)
            return new ArrayList<>();

        switch(selectionMode) {
            case SINGLE_DAY:
                ShortDate date = dateSpinner.getSelectedDate();
                if (date != null) {
                    List<ShortDate> dates = new ArrayList<>();
                    dates.add(date);
                    return dates;
                }
                return new ArrayList<>();

            default:
                return dateSpinner.getSelectedDates(1, includeEndDate).toShortDateList();
        }
    }
    
    /**
     * Takes ShortDate values directly, so no conversion is needed as in the StayDates overload.
     */
    public void setPreSelectedDates(List<ShortDate> preDates) {
        dateSpinner.setPreSelectedDates(preDates);
    }

}
