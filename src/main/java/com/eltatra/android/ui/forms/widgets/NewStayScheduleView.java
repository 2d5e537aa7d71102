/*
 * A form widget that collects a stay schedule in one of two modes. One-time mode uses a multi-day
 * calendar when the service type allows non-contiguous dates, and a date-range calendar otherwise.
 * Weekly mode uses weekday toggle buttons plus a single start date. An optional stepper sets a
 * unit count per day. onFinishInflate binds the children, configures the calendars, builds the
 * weekday buttons and subscribes the shared events object to child widgets so their edits surface
 * as change events. setServiceType and setShowRecurring both run updateUI, which wipes every
 * selection, so setDates, setWeekdays and setNumUnits have to be called after them for their
 * values to last. getDates, getDays, getMessage and isValid read the selections back, choosing the
 * spinner by the same service-type flag.
 */
package com.eltatra.android.ui.forms.widgets;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.ui.FontRover;
import com.eltatra.android.ui.calendar.picker.CalendarOptions;
import com.eltatra.android.ui.widgets.Toggle;
import com.eltatra.android.ui.widgets.ToggleButton;
import com.eltatra.android.ui.widgets.ToggleButtonBar;
import com.eltatra.android.ui.widgets.ToggleButtonPresentation;
import com.eltatra.android.utils.RoverTextUtils;
import com.eltatra.android.utils.date.DisplayFormat;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.LogManager;
import com.eltatra.api.dates.RecurringStayDays;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.dates.StayDates;
import com.eltatra.api.models.Service;
import com.eltatra.api.models.ShortDateWithNumUnits;
import com.eltatra.api.models.WeekDaysWithNumUnits;
import com.eltatra.api.search.Days;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NewStayScheduleView extends LinearLayoutCompat implements EditableView<NewStayScheduleView> {

    @Bind(R.id.recurring_switch_title)
    @NonNull
    TextView recurringSwitchTitle;

    @Bind(R.id.recurring_switch)
    @NonNull
    Toggle recurringSwitch;

    @Bind(R.id.recurring_info_layout)
    @NonNull
    LinearLayout recurringInfoLayout;

    @Bind(R.id.recurring_info_message)
    @NonNull
    TextView recurringInfoMessage;

    @Bind(R.id.days_of_week_layout)
    @NonNull
    LinearLayout daysOfWeekLayout;

    @Bind(R.id.days_of_week_selector)
    @NonNull
    ToggleButtonBar daysOfWeekSelector;

    @Bind(R.id.day_selector_label)
    @NonNull
    TextView daysOfWeekLabel;

    @Bind(R.id.multi_date_layout)
    @NonNull
    LinearLayout multiDateLayout;

    @Bind(R.id.multi_date_icon)
    @NonNull
    ImageView multiDateIcon;

    @Bind(R.id.multi_date_spinner)
    @NonNull
    DateSelectionSpinner multiDateSpinner;

    @Bind(R.id.date_range_spinner)
    @NonNull
    DateSelectionSpinner dateRangeSpinner;

    @Bind(R.id.num_per_day_stepper)
    @NonNull
    Stepper numPerDayStepper;

    @Bind(R.id.single_date_layout)
    @NonNull
    LinearLayout singleDateLayout;

    @Bind(R.id.single_date_icon)
    @NonNull
    ImageView singleDateIcon;

    @Bind(R.id.single_date_spinner)
    @NonNull
    DateSelectionSpinner startDateSpinner;

    /**
     * Shared change channel. Child widgets are subscribed to it in onFinishInflate, and it wraps
     * updateUI's programmatic edits in a UI transaction.
     */
    private EditableView.Events<NewStayScheduleView> events = new EditableView.Events<>();
    /**
     * Filled by init from the application component and used only by getMessage to format the
     * weekly start date.
     */
    UIDates uiDates;

    /**
     * Default type used until setServiceType supplies one. A null passed to that setter keeps
     * whatever is here.
     */
    @NonNull
    private Service.Type serviceType = Service.Type.AT_SITTERS;

    /**
     * True selects the weekly layout, but updateUI shows it only when supportsRecurring is also
     * true.
     */
    private boolean showRecurring = true;
    /**
     * Written only by setSupportsRecurring and read on the next updateUI. Setting it does not
     * redraw anything by itself.
     */
    private boolean supportsRecurring = false;
    /**
     * Set once by hideStartDate so that later runs of updateUI do not show the start-date row
     * again.
     */
    private boolean hideStart = false;


    /**
     * Delegates to the two-argument constructor with null attributes.
     */
    public NewStayScheduleView(final Context context) {
        this(context, null);
        init();
    }

    public NewStayScheduleView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public NewStayScheduleView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Looks up the date formatter through the application's component, which the view's context
     * must be able to reach.
     */
    private void init() {
        uiDates = RoverApplication.component(getContext()).uiDates();
    }

    /**
     * Adds one toggle per day in localized order and keys each toggle by the day's API name.
     * getDays and getMessage read those names back, and setWeekdays selects by them. Each tap
     * fires a change event, which is how weekday edits reach listeners, because the bar itself is
     * never subscribed. Calling this twice would append a second set of buttons.
     */
    private void setupDaysOfWeekSelector() {
        for (int ii = 0; ii < Days.localizedValues().length; ii++) {
            final Days day = Days.localizedValues()[ii];
            ToggleButton tb = new ToggleButton(getContext());
            tb.bind(new ToggleButtonPresentation(day.getIcon(), RoverTextUtils.getOneLetterDayDescription(getContext(), day), day.apiName(),
                    (day1, isSelected) -> {
                        if (events != null) {
                            events.triggerChange(NewStayScheduleView.this);
                        }
                    }));
            daysOfWeekSelector.addView(tb);
        }
    }

    // loaded lazily from the default shared preferences
    Boolean hasDismissedRecurringInfo;

    /**
     * Reads the dismissal flag from default preferences only on first call and caches it in the
     * field. After that, a change to the preference is not seen until the view is recreated.
     * Returns true only when the panel has not been dismissed and the view supports recurring.
     */
    private boolean shouldShowRecurringInfo() {
        if (hasDismissedRecurringInfo == null) {
            hasDismissedRecurringInfo = PreferenceManager.getDefaultSharedPreferences(getContext())
                    .getBoolean("hasDismissedRecurringInfoPanel", false);
        }
        if (hasDismissedRecurringInfo || supportsRecurring == false) {
            return false;
        }

        return true;
    }

    /**
     * Right on the toggle means one-time mode. setShowRecurring then runs updateUI, which clears
     * any dates or weekdays already chosen.
     */
    private void switchToOneTime() {
        recurringSwitch.setState(Toggle.State.RIGHT);
        setShowRecurring(false);
    }

    /**
     * Left means weekly mode, and switching here also discards current selections through
     * updateUI.
     */
    private void switchToWeekly() {
        recurringSwitch.setState(Toggle.State.LEFT);
        setShowRecurring(true);
    }

    /**
     * The slug comparison ignores case, and both dog-walking slugs share the walk title. Any other
     * slug gets the generic title.
     */
    private void updateToggleTitle() {
        String title;
        if ("dog-walking".equalsIgnoreCase(serviceType.getSlug()) ||
                "on-demand-dog-walking".equalsIgnoreCase(serviceType.getSlug())) {
            title = getResources().getString(R.string.recurring_toggle_title_walk);
        } else if ("drop-in".equalsIgnoreCase(serviceType.getSlug())) {
            title = getResources().getString(R.string.recurring_toggle_title_drop_in);
        } else {
            title = getResources().getString(R.string.recurring_toggle_title_other);
        }
        recurringSwitchTitle.setText(title);
    }

    /**
     * Starts by resetting every calendar, the weekday bar and the stepper (back to 1), so any mode
     * or service change throws away what the user picked. The transaction end call sits in
     * finally, so it runs even if a later step throws.
     */
    private void updateUI() {
        events().beginUITransation();
        try {

            startDateSpinner.setPreSelectedDates(new ArrayList<ShortDate>());
            multiDateSpinner.setPreSelectedDates(new ArrayList<ShortDate>());
            dateRangeSpinner.setPreSelectedDates(new ArrayList<ShortDate>());
            daysOfWeekSelector.clearSelections();
            numPerDayStepper.setValue(1);

            // Both flags must be true for weekly mode. For example, showRecurring true with
            // supportsRecurring false falls to the one-time branch, with the switch hidden below.
            if (showRecurring && supportsRecurring) {
                recurringSwitch.setState(Toggle.State.LEFT);
                multiDateLayout.setVisibility(View.GONE);
                String dayKey;
                // Unlike updateToggleTitle, this match is exact and case-sensitive.
                // "on-demand-dog-walking" takes the default label here. Walks and drop-ins use the
                // plural form for 2, and the default uses the form for 1.
                switch (serviceType.getSlug()) {
                    case "dog-walking":
                        dayKey = getResources().getString(R.string.days_selector_label, getResources().getQuantityString(R.plurals.dog_walk, 2));
                        break;
                    case "drop-in":
                        dayKey = getResources().getString(R.string.days_selector_label, getResources().getQuantityString(R.plurals.dog_drop_in, 2));
                        break;
                    default:
                        dayKey = getResources().getString(R.string.days_selector_label, getResources().getQuantityString(R.plurals.dog_day_care, 1));
                        break;
                }
                daysOfWeekLabel.setText(dayKey);
                daysOfWeekLayout.setVisibility(VISIBLE);
                recurringInfoLayout.setVisibility(VISIBLE);
                // The start row is only ever shown here, and only if hideStartDate has not been
                // called. The one-time branch always hides it.
                if (!hideStart) {
                    singleDateLayout.setVisibility(View.VISIBLE);
                }
            } else {
                recurringSwitch.setState(Toggle.State.RIGHT);
                multiDateLayout.setVisibility(VISIBLE);
                // The same flag picks the spinner in getDates, isValid and getMessage, so the
                // visible calendar is always the one those methods read.
                if (serviceType.supports_non_contiguous_dates) {
                    dateRangeSpinner.setVisibility(GONE);
                    multiDateSpinner.setVisibility(VISIBLE);
                } else {
                    multiDateSpinner.setVisibility(GONE);
                    dateRangeSpinner.setVisibility(VISIBLE);
                }
                daysOfWeekLayout.setVisibility(GONE);
                recurringInfoLayout.setVisibility(GONE);
                singleDateLayout.setVisibility(GONE);
            }
            // These two depend on supportsRecurring alone. A later updateUI shows them again after
            // hideToggle whenever recurring is supported.
            recurringSwitch.setVisibility(supportsRecurring ? VISIBLE : GONE);
            recurringSwitchTitle.setVisibility(supportsRecurring ? VISIBLE : GONE);
            numPerDayStepper.setLabel(serviceType.num_units_per_day_label);
            // The icon key is the service's icon name with "-filled-compact" appended, drawn at
            // size 20 in the tertiary text color.
            numPerDayStepper.setIcon(FontRover.icon(getContext(), 20, FontRover.Icon.find(serviceType.getIcon()
                            + "-filled-compact"),
                    getResources().getColor(R.color.text_tertiary)));
            numPerDayStepper.setVisibility(serviceType.supports_num_units_per_day ? VISIBLE : GONE);
            updateToggleTitle();

        } finally {
            events().endUITransation();
        }
    }

    @Override
    public Events<NewStayScheduleView> events() {
        return events;
    }

    /**
     * Uses the calendar for one-time mode whatever the current mode is. It passes the unit count
     * and the negation of the service's end-date-exclusive flag.
     */
    public StayDates getDates() {
        final DateSelectionSpinner dateSelector = serviceType.supports_non_contiguous_dates ? multiDateSpinner : dateRangeSpinner;
        return dateSelector.getSelectedDates(getNumUnits(), !serviceType.getIsEndDateExclusive());
    }

    /**
     * The start date is the first selected date, or null if none is chosen. Weekdays come back in
     * the order getSelected returns, converted from API names.
     */
    public RecurringStayDays getDays() {
        final StayDates selectedStartDates = startDateSpinner.getSelectedDates(getNumUnits(),
                !serviceType.getIsEndDateExclusive());
        List<ShortDate> datesList = selectedStartDates.toShortDateList();
        final ShortDate startDate = datesList.size() > 0 ? datesList.get(0) : null;

        final ArrayList<Days> days = new ArrayList<>();
        final List<String> strings = daysOfWeekSelector.getSelected();
        for (final String s : strings) {
            days.add(Days.fromApiName(s));
        }

        return new RecurringStayDays(days, startDate, numPerDayStepper.getValue());
    }

    /**
     * The weekly branch wins when showRecurring is true and both a start date and at least one
     * weekday are chosen. Otherwise the text comes from the calendar that matches the service
     * type. Null is returned when nothing applies. Every call also sends a remote log entry with
     * each input flag and the result.
     */
    public String getMessage() {
        String message = null;
        final ArrayList<Days> days = new ArrayList<>();
        final List<String> strings = daysOfWeekSelector.getSelected();
        for (final String s : strings) {
            days.add(Days.fromApiName(s));
        }

        boolean startDateSpinner_hasDate = !startDateSpinner.getSelectedDates(getNumUnits(),
                !serviceType.getIsEndDateExclusive()).isEmpty();
        boolean multiDateSpinner_hasDates = !multiDateSpinner.getSelectedDates(getNumUnits(),
                !serviceType.getIsEndDateExclusive()).isEmpty();
        boolean dateRangeSpinner_hasDates = !dateRangeSpinner.getSelectedDates(getNumUnits(),
                !serviceType.getIsEndDateExclusive()).isEmpty();

        if (showRecurring && startDateSpinner_hasDate &&
                daysOfWeekSelector.getSelected().size() > 0) {
            final String daysString = RoverTextUtils.daysOfTheWeek(getContext(), days).toString();
            final StayDates selectedStartDates = startDateSpinner.getSelectedDates(getNumUnits(),
                    !serviceType.getIsEndDateExclusive());
            List<ShortDate> datesList = selectedStartDates.toShortDateList();
            String firstFullDate = uiDates.format(datesList.get(0), DisplayFormat.DateShortWithDayFull);
            message = getContext().getString(R.string.weekdays_starting_on_date, daysString, firstFullDate);
        } else if (serviceType.supports_non_contiguous_dates && multiDateSpinner_hasDates) {
            message = multiDateSpinner.getDateString();
        } else if (!serviceType.supports_non_contiguous_dates && dateRangeSpinner_hasDates) {
            message = dateRangeSpinner.getDateString();
        }

        LogManager.Remote.send("requestEditor",
                "eventDescription", "Build generated message text", "file", "NewStayScheduleView",
                "showRecurring", showRecurring,
                "startDateSpinner_hasDate", startDateSpinner_hasDate,
                "daysOfWeekSelector_hasDaysSelected", !daysOfWeekSelector.getSelected().isEmpty(),
                "serviceType", serviceType.name,
                "serviceTypeSupportNonContiguous", serviceType.supports_non_contiguous_dates,
                "multiDateSpinner_hasDates", multiDateSpinner_hasDates,
                "dateRangeSpinner_hasDates", dateRangeSpinner_hasDates,
                "resulting_message", message);

        return message;
    }

    /**
     * A hidden stepper counts as 1 unit. For example, a stepper left at 3 but hidden by the
     * service type still yields 1.
     */
    public int getNumUnits() {
        return numPerDayStepper.getVisibility() == VISIBLE ? numPerDayStepper.getValue() : 1;
    }

    /**
     * Hides the row now and records the choice so updateUI keeps it hidden.
     */
    public void hideStartDate() {
        hideStart = true;
        singleDateLayout.setVisibility(GONE);
    }

    /**
     * Hides the switch, its title and the info panel only until the next updateUI, which shows the
     * switch and title again if recurring is supported.
     */
    public void hideToggle() {
        recurringSwitchTitle.setVisibility(GONE);
        recurringInfoLayout.setVisibility(GONE);
        recurringSwitch.setVisibility(GONE);
    }

    public boolean isShowingRecurring() {
        return showRecurring;
    }

    /**
     * Weekly mode needs at least one weekday and a start date. One-time mode needs at least one
     * date in whichever calendar the service type selects.
     */
    public boolean isValid() {
        if (showRecurring && supportsRecurring) {
            if (daysOfWeekSelector.getSelected().size() == 0) {
                return false;
            } else {
                return !(startDateSpinner.getSelectedDates(getNumUnits(),
                        !serviceType.getIsEndDateExclusive()).isEmpty());
            }
        } else if (serviceType.supports_non_contiguous_dates) {
            return !multiDateSpinner.getSelectedDates(getNumUnits(), !serviceType.getIsEndDateExclusive())
                    .toShortDateList().isEmpty();
        } else {
            return !dateRangeSpinner.getSelectedDates(getNumUnits(), !serviceType.getIsEndDateExclusive())
                    .toShortDateList().isEmpty();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Returning here leaves every bound field null, so the layout preview must not call the
        // other methods.
        if (isInEditMode()) return; // views are not bound in the layout editor preview
        // Must come first, because every following line uses the bound fields.
        ButterKnife.bind(this);
        updateToggleTitle();
        recurringSwitch.setState(Toggle.State.LEFT);
        // Each button acts only when it changes the mode. Tapping the side already active does not
        // run updateUI, which would wipe the selections.
        recurringSwitch.setListener(new Toggle.ToggleListener() {
            @Override
            public void onLeftButtonClicked(final Toggle toggle) {
                if (!showRecurring) {
                    switchToWeekly();
                }
            }

            @Override
            public void onRightButtonClicked(final Toggle toggle) {
                if (showRecurring) {
                    switchToOneTime();
                }
            }
        });
        // Clicks anywhere on the date header row are passed to whichever calendar is visible.
        findViewById(R.id.multi_date_layout).setOnClickListener(dateHeaderClickListener);
        multiDateIcon.setImageBitmap(FontRover.icon(getContext(), 24,
                FontRover.Icon.find("ic_date_range_black_24px"), getResources().getColor(R.color.text_tertiary)));
        multiDateSpinner.setOptions(new CalendarOptions(CalendarOptions.SelectionMode.MULTI_DAY));
        multiDateSpinner.setPreSelectedDates(new ArrayList<ShortDate>());
        multiDateSpinner.setBackgroundResource(android.R.color.transparent);
        multiDateSpinner.setPadding(0, 0, 0, 0);
        dateRangeSpinner.setPreSelectedDates(new ArrayList<ShortDate>());
        CalendarOptions calendarOptions = new CalendarOptions(CalendarOptions.SelectionMode.DATE_RANGE);
        dateRangeSpinner.setOptions(calendarOptions);
        dateRangeSpinner.setBackgroundResource(android.R.color.transparent);
        dateRangeSpinner.setPadding(0, 0, 0, 0);
        setupDaysOfWeekSelector();
        // The per-day count is limited to 1 through 10 and starts at 1.
        numPerDayStepper.setRange(1, 10);
        numPerDayStepper.setValue(1);

        // Uses the default service type's icon until updateUI replaces it for the real type.
        numPerDayStepper.setIcon(FontRover.icon(getContext(), 20, FontRover.Icon.find(serviceType.getIcon()
                        + "-filled-compact"),
                getResources().getColor(R.color.text_tertiary)));

        findViewById(R.id.single_date_layout).setOnClickListener(dateHeaderClickListener);
        singleDateIcon.setImageBitmap(FontRover.icon(getContext(), 24,
                FontRover.Icon.find("ic_date_range_black_24px"), getResources().getColor(R.color.text_tertiary)));
        startDateSpinner.setPreSelectedDates(new ArrayList<ShortDate>());
        startDateSpinner.setOptions(new CalendarOptions(CalendarOptions.SelectionMode.SINGLE_DAY));
        startDateSpinner.setBackgroundResource(android.R.color.transparent);
        startDateSpinner.setPadding(0, 0, 0, 0);

        // Only these four children are subscribed. Weekday toggles report changes through their
        // own callback in setupDaysOfWeekSelector.
        if (events != null) {
            events.subscribeTo(this, multiDateSpinner);
            events.subscribeTo(this, dateRangeSpinner);
            events.subscribeTo(this, numPerDayStepper);
            events.subscribeTo(this, startDateSpinner);
        }
    }

    /**
     * Checks multi-date, then range, then start date, and clicks the first that isShown. That test
     * is true only when the view and all its ancestors are visible, so hidden rows are skipped.
     */
    private View.OnClickListener dateHeaderClickListener = new OnClickListener() {

        @Override
        public void onClick(final View v) {
            if (multiDateSpinner.isShown()) {
                multiDateSpinner.performClick();
            } else if (dateRangeSpinner.isShown()) {
                dateRangeSpinner.performClick();
            } else if (startDateSpinner.isShown()) {
                startDateSpinner.performClick();
            }
        }
    };

    /**
     * Null becomes an empty StayDates. For services whose end date is exclusive, the end date is
     * added to the list so the calendar also marks that day. When there are no per-day entries but
     * a start date exists, the range calendar preselects only that start. The unit count comes
     * from the first per-day entry.
     */
    public void setDates(@Nullable StayDates dates) {
        if (dates == null) {
            dates = new StayDates();
        }
        List<ShortDate> mDateList = dates.toShortDateList();
        if (serviceType.is_end_date_exclusive && dates.getEndDate() != null) {
            mDateList.add(dates.getEndDate());
        }
        if (serviceType.supports_non_contiguous_dates) {
            multiDateSpinner.setPreSelectedDates(mDateList);
        } else if (dates.dates.length == 0 && dates.getStartDate() != null) {
            dateRangeSpinner.setPreSelectedDates(Collections.singletonList(dates.getStartDate()));
        } else {
            dateRangeSpinner.setPreSelectedDates(mDateList);
        }

        if (dates.dates.length > 0) {
            final ShortDateWithNumUnits first = dates.dates[0];
            setNumUnits(first.num_units);
        }
    }

    /**
     * Stored by setIsOwner and not read anywhere in this class.
     */
    private boolean isOwner;

    public void setIsOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }

    public void setNumUnits(final int numUnits) {
        numPerDayStepper.setValue(numUnits);
    }

    /**
     * A null type keeps the current one but still runs updateUI, so selections are cleared either
     * way.
     */
    public void setServiceType(@Nullable final Service.Type serviceType) {
        if (serviceType != null) {
            this.serviceType = serviceType;
        }
        updateUI();
        invalidate();
    }

    public void setShowRecurring(final boolean showRecurring) {
        this.showRecurring = showRecurring;
        updateUI();
        invalidate();
    }

    /**
     * Takes effect only on the next setServiceType or setShowRecurring call.
     */
    public void setSupportsRecurring(final boolean supportsRecurring) {
        this.supportsRecurring = supportsRecurring;
    }

    /**
     * The start date is applied even when no weekdays are given. In that case the early return
     * leaves the stepper unchanged and fires no change event. Each weekday is converted from its
     * API name to a day and back, so the bar is selected by the normalized name.
     */
    public void setWeekdays(@NonNull RecurringStayDays days) {
        if (days.getStartDate() != null) {
            List<ShortDate> dateList = new ArrayList<>();
            dateList.add(days.getStartDate());
            startDateSpinner.setPreSelectedDates(dateList);
        }
        if (days.days.length == 0) {
            return;
        }
        final ArrayList<WeekDaysWithNumUnits> weekdays = new ArrayList<>(Arrays.asList(days.days));
        for (final WeekDaysWithNumUnits weekday : weekdays) {
            final Days day = Days.fromApiName(weekday.day);
            daysOfWeekSelector.select(day.apiName());
        }
        numPerDayStepper.setValue(days.getNumUnitsPerDay());

        if (events != null) {
            events.triggerChange(this);
        }
    }
}
