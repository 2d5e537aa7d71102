/*
 * Shows a dialog with a vertically scrolling list of calendar months in which the user picks
 * dates, then hands them to a listener. newInstance packs options, start date, month count and
 * preselected dates into fragment arguments; onCreate rebuilds a CalendarViewDataModel from them
 * and wraps it in CalendarAdapter; onCreateView wires the RecyclerView, a top month label that
 * follows scrolling, and the cancel, save and clear buttons. Day taps toggle selection in the
 * shared model and redraw every row, keeping save enabled only while something is selected. Save
 * and clear pass the model's selected dates to the listener and dismiss; onResume dismisses at
 * once if no listener is found.
 */
package com.eltatra.android.ui.calendar.picker;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;
import com.eltatra.android.R;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.api.dates.ShortDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarPickerDialogFragment extends DialogFragment {

    public interface CancelListener {
        void onDialogCancel(CalendarPickerDialogFragment fragment);
    }

    public interface DateSelectionListener {
        /**
         * Called with the dates selected by the user.
         */
        void onDatesSelected(List<ShortDate> selectedDates, CalendarPickerDialogFragment fragment);
    }

    /**
     * Indexed by the 0-based month from getMonth, so index 0 gives january and 11 december; a
     * month outside 0 to 11 throws ArrayIndexOutOfBoundsException.
     */
    @StringRes
    private static final int monthLabelsResId[] = new int[] {
        R.string.january,
        R.string.february,
        R.string.march,
        R.string.april,
        R.string.may,
        R.string.june,
        R.string.july,
        R.string.august,
        R.string.september,
        R.string.october,
        R.string.november,
        R.string.december
    };


    /**
     * Keys written by newInstance and read back in onCreate; both sides must use the same
     * constant.
     */
    private static final String ARG_NUM_MONTHS = "numMonths";
    private static final String ARG_START_DATE = "startDate";
    private static final String ARG_OPTIONS = "options";
    private static final String ARG_SELECTED_DATES = "selectedDates";


    /**
     * Keeps the top month label matching the first row as rows attach and detach during scrolling;
     * it reads the enclosing fragment's recyclerView, so it only works after onCreateView has set
     * that field.
     */
    private class HeaderUpdater implements RecyclerView.OnChildAttachStateChangeListener {

        private final TextView textView;

        HeaderUpdater(TextView textView) {
            this.textView = textView;
        }

        private void updateHeader(int month) {
            textView.setText(textView.getContext().getResources().getString(monthLabelsResId[month]));
        }

        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            updateHeader();
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            updateHeader();
        }

        private void updateHeader() {
            // If there is no child, or its holder is not a CalendarPickerViewHolder, the label is
            // left as it was.
            View child = recyclerView.getChildAt(0);
            if (child != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);
                if (viewHolder instanceof CalendarPickerViewHolder) {
                    updateHeader(((CalendarPickerViewHolder) viewHolder).getMonth());
                }
            }
        }
    }

    /**
     * Common base so HeaderUpdater can read a month from either row kind without knowing which one
     * it has.
     */
    abstract static class CalendarPickerViewHolder extends RecyclerView.ViewHolder {

        CalendarPickerViewHolder(View itemView) {
            super(itemView);
        }

        /**
         *
         * @return 0-based month number
         */
        abstract int getMonth();
    }

    static class MonthHeaderViewHolder extends CalendarPickerViewHolder {

        /**
         * Set only by bind, so getMonth on a holder that was never bound throws
         * NullPointerException.
         */
        private CalendarViewDataModel.MonthHeader monthHeader;
        private final TextView label;

        MonthHeaderViewHolder(View itemView) {
            super(itemView);
            this.label = (TextView) itemView.findViewById(R.id.month_header_label);
        }

        public void bind(CalendarViewDataModel.MonthHeader monthHeader) {
            this.monthHeader = monthHeader;
            label.setText(label.getContext().getResources().getString(monthLabelsResId[monthHeader.getMonth()]));
        }

        @Override
        int getMonth() {
            return monthHeader.getMonth();
        }
    }

    /**
     * Holds the seven day cells in order day0 to day6; every cell shares the adapter as click
     * listener, and bind stores the cell's Day as its tag so the adapter's onClick can find it.
     */
    private static class PartialWeekViewHolder extends CalendarPickerViewHolder {

        CalendarViewDataModel.PartialWeek partialWeek;
        ArrayList<TextView> dayViews = new ArrayList<>();

        PartialWeekViewHolder(View itemView, CalendarAdapter listener) {
            super(itemView);
            dayViews.add((TextView) itemView.findViewById(R.id.day0));
            dayViews.add((TextView) itemView.findViewById(R.id.day1));
            dayViews.add((TextView) itemView.findViewById(R.id.day2));
            dayViews.add((TextView) itemView.findViewById(R.id.day3));
            dayViews.add((TextView) itemView.findViewById(R.id.day4));
            dayViews.add((TextView) itemView.findViewById(R.id.day5));
            dayViews.add((TextView) itemView.findViewById(R.id.day6));
            for(View view :dayViews) {
                view.setOnClickListener(listener);
            }
        }

        /**
         * Updates the background of the given {@link TextView} to a {@link DateSelectionDrawable} that
         * reflects the selection state of the given {@link CalendarViewDataModel.Day}.
         * @param day the day to reflect
         * @param dayView the view to apply the update to
         * @param options the options for the calendar
         *
         */
        private void updateDayHighlight(CalendarViewDataModel.Day day, View dayView, CalendarOptions options) {

            // A null day is a blank cell outside the month and never counts as a holiday.
            boolean holiday = (day != null && options.holidays.contains(day.date));
            // Default to nothing.
            DateSelectionDrawable.Type drawableType = DateSelectionDrawable.Type.NOTHING;
            if (day != null) {
                dayView.setSelected(day.isSelected());
                dayView.setEnabled(day.isSelectable());

                if (day.isSelected()) {
                    switch (options.selectionMode) {
                        case SINGLE_DAY:
                        case MULTI_DAY:
                            drawableType = DateSelectionDrawable.Type.SINGLE;
                            break;
                        // Range shape comes from the neighbours: with 3, 4 and 5 selected, day 3
                        // has only its next day filled and gets START, day 4 has both and gets
                        // MID, day 5 has only its previous day and gets END; a lone selected day
                        // gets SINGLE.
                        case DATE_RANGE:
                            boolean leftFilled = day.prevDay != null && day.prevDay.isSelected();
                            boolean rightFilled = day.nextDay != null && day.nextDay.isSelected();
                            if (leftFilled && rightFilled) {
                                drawableType = DateSelectionDrawable.Type.MID;
                            }
                            else if(leftFilled) {
                                drawableType = DateSelectionDrawable.Type.END;
                            }
                            else if (rightFilled) {
                                drawableType = DateSelectionDrawable.Type.START;
                            }
                            else {
                                drawableType = DateSelectionDrawable.Type.SINGLE;
                            }
                            break;
                    }
                }
                else if (day.isToday && options.allowSelectingToday){
                    drawableType = DateSelectionDrawable.Type.SINGLE_OUTLINE;
                }
                else if (holiday && day.isSelectable){
                    drawableType = DateSelectionDrawable.Type.SINGLE;
                }
            }

            Drawable background = dayView.getBackground();
			// getColor returns the resolved color value, not a resource id, and that value is what
			// setColor and the drawable constructor receive.
			int colorResId = dayView.getResources().getColor(R.color.green_600);
			//if holiday and not selected and not today color it
			if (holiday && !day.isSelected() && day.isSelectable() && !day.isToday) {
				colorResId = dayView.getResources().getColor(R.color.cyan_100);
			}
            // A recycled cell keeps the drawable from its last bind, so it is updated in place;
            // only a cell without one gets a new drawable.
            if (background instanceof DateSelectionDrawable) {
                DateSelectionDrawable drawable = (DateSelectionDrawable) background;
                drawable.setColor(colorResId);
                drawable.setType(drawableType);
            }
            else {
                dayView.setBackground(new DateSelectionDrawable(colorResId, drawableType));
            }

        }

        @SuppressLint("SetTextI18n")
        public void bind(CalendarViewDataModel.PartialWeek partialWeek, CalendarOptions options) {
            this.partialWeek = partialWeek;

            // Expects partialWeek.days to hold at least seven entries, with null for cells outside
            // the month; fewer would make get throw.
            for (int i = 0; i < 7; i++) {

                TextView view = dayViews.get(i);
                CalendarViewDataModel.Day day = partialWeek.days.get(i);
                // The tag is set even when day is null, clearing a Day left by a recycled view so
                // a tap on a blank cell is ignored by onClick.
                view.setTag(day);

                if (day != null) {
                    view.setTag(R.id.date, day.date);
                    if (options.holidays.contains(day.date)) {
                        // Holidays get an asterisk, so day 25 shows as "25*".
                        view.setText(day.dayOfMonth + "*");
                    } else
                        view.setText(Integer.toString(day.dayOfMonth));
                }
                else view.setText(null);

                updateDayHighlight(day,view, options);
            }
        }

        @Override
        int getMonth() {
            return partialWeek.month;
        }
    }
    /**
     * This {@link RecyclerView.Adapter} populates and binds the views to the data model.
     */
    public class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

        /**
         * View types returned by getItemViewType and used by onCreateViewHolder and
         * onBindViewHolder to choose the holder class.
         */
        private static final int TYPE_MONTH_HEADER = 1;

        private static final int TYPE_PARTIAL_WEEK = 2;

        private final CalendarViewDataModel dataModel;

        private final CalendarOptions options;

         CalendarAdapter(CalendarViewDataModel dataModel) {
            this.dataModel = dataModel;
            options = dataModel.getOptions();
            // Item ids are the row positions, as returned by getItemId.
            setHasStableIds(true);
        }

        @Override
        public int getItemCount() {
            return dataModel.getRowCount();
        }

        @Override
        public int getItemViewType(int position) {
            return (dataModel.getRow(position) instanceof CalendarViewDataModel.MonthHeader)
                    ?TYPE_MONTH_HEADER
                    :TYPE_PARTIAL_WEEK;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The casts hold because getItemViewType decides both this branch and the holder class
            // built in onCreateViewHolder for the same row.
            switch (getItemViewType(position)) {
                case TYPE_MONTH_HEADER:
                    ((MonthHeaderViewHolder) holder).bind((CalendarViewDataModel.MonthHeader) dataModel.getRow(position));
                    break;
                case TYPE_PARTIAL_WEEK:
                    ((PartialWeekViewHolder) holder).bind((CalendarViewDataModel.PartialWeek) dataModel.getRow(position), options);
                    break;
            }
        }

        @Override
        public void onClick(View view) {
            // This will be a day in a partial week view
            CalendarViewDataModel.Day day = (CalendarViewDataModel.Day) view.getTag();
            // The tag is null for blank cells, and unselectable days are ignored as well.
            if (day != null && day.isSelectable) {
                if (day.isSelected()) {
                    dataModel.unselectDay(day);
                    // Save is disabled only once the last selection is removed, and enabled again
                    // by any new selection.
                    if(!dataModel.hasSelectedDays()){
                        saveButton.setEnabled(false);
                    }
                }
                else {
                    dataModel.selectDay(day);
                    saveButton.setEnabled(true);
                }
                // Every row is redrawn because one change can alter neighbouring days, whose range
                // shape depends on prevDay and nextDay.
                notifyDataSetChanged();
            }
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            RecyclerView.ViewHolder viewHolder;

            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            switch (viewType) {
                case TYPE_MONTH_HEADER:
                    view = layoutInflater.inflate(R.layout.calendar_picker_month_header, parent, false);
                    viewHolder = new MonthHeaderViewHolder(view);
                    break;
                case TYPE_PARTIAL_WEEK:
                    view = layoutInflater.inflate(R.layout.calendar_picker_row_week, parent, false);
                    viewHolder = new PartialWeekViewHolder(view, this);
                    break;
                default:
                    // Only the two types from getItemViewType are expected; any other value is a
                    // programming error.
                    throw new RuntimeException("Unknown view type");
            }

            return viewHolder;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    private RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;

    private CalendarViewDataModel dataModel;

    private CalendarAdapter adapter;

    private CancelListener cancelListener;

    private DateSelectionListener listener;

    private CalendarOptions options;

    private Button saveButton;

    private void doCancel() {
        // cancel, unlike dismiss, makes the dialog call onCancel, which notifies the cancel
        // listener.
        getDialog().cancel();
    }

    private void doClear() {
        // Clearing then saving sends the listener the dates left after clearing and closes the
        // dialog.
        dataModel.clearAllSelected();
        doSave();
    }

    private void doSave() {
        // With no listener the dates are dropped, but the dialog is still dismissed.
        if (getListener() != null) {
            getListener().onDatesSelected(dataModel.getSelectedDates(), this);
        }
        getDialog().dismiss();
    }

    /**
     * Rotates the week header's day views until the locale's first day of the week is at index 0.
     *
     * @param week The week view to fix
     */
    private void fixFirstDayOfWeek(ViewGroup week) {
        // The rotation count is the first day of the week minus Calendar.SUNDAY (1), so the header
        // is expected to start on Sunday: a Monday-first locale (2) moves one view from the front
        // to the end, a Saturday-first one (7) moves six.
        for (int i = Calendar.getInstance().getFirstDayOfWeek(); i > Calendar.SUNDAY; i--) {
            View view = week.getChildAt(0); // Always 0 because we're removing the old 0 from the list.
            week.removeViewAt(0);
            week.addView(view);
        }

    }

    private CancelListener getCancelListener() {
        // Lookup order is the listener set through setCancelListener, then the target fragment,
        // then the host activity; null when none fits.
        if (cancelListener != null) {
            return cancelListener;
        }
        else if(getTargetFragment() instanceof CancelListener) {
            return (CancelListener) getTargetFragment();
        }
        else if (getActivity() instanceof CancelListener) {
            return (CancelListener) getActivity();
        }
        else {
            return null;
        }
    }

    private DateSelectionListener getListener() {
        // Same order as getCancelListener: the listener set through setListener, then the target
        // fragment, then the activity.
        if (listener != null) {
            return listener;
        }
        else if (getTargetFragment() instanceof DateSelectionListener) {
            return (DateSelectionListener) getTargetFragment();
        }
        else if (getActivity() instanceof DateSelectionListener) {
            return (DateSelectionListener) getActivity();
        }
        else {
            return null;
        }
    }

    /**
     * Factory method to generate a new instance of the fragment given arguments.
     *
     * @param options The options for the calendar.
     * @param startDate The first month to display (inclusive).
     * @param numMonths The number of months to show. This along with the {@code startDate}
     *                  parameter creates a range of months to display.
     * @param selectedDates A list of {@link ShortDate} objects representing the dates currently
     *                      selected. An empty array represents no dates selected. Cannot be null.
     */
    public static CalendarPickerDialogFragment newInstance(
            CalendarOptions options,
            @NonNull ShortDate startDate,
            int numMonths,
            @NonNull ArrayList<ShortDate> selectedDates) {

        Preconditions.checkNotNull(startDate);
        Preconditions.checkNotNull(selectedDates, "selectedDates is required. Can be an empty list");

        Bundle args = new Bundle();
        args.putInt(ARG_NUM_MONTHS, numMonths);
        args.putSerializable(ARG_START_DATE, startDate);
        args.putSerializable(ARG_OPTIONS, options);
        // The list is stored as an ArrayList and onCreate casts it back before copying it into a
        // HashSet, so duplicate dates collapse.
        args.putSerializable(ARG_SELECTED_DATES, selectedDates);

        CalendarPickerDialogFragment fragment = new CalendarPickerDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Scrolls the top calendar month to bring the first selected day into view.
     */
    private void scrollToFirstDay() {
        // The offset is 32dp turned into pixels for this screen, so at density 2.0 the first
        // selected row lands 64 pixels below the top.
        int row = dataModel.getRowOfFirstSelection();

        float dp = 32f;
        int offset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        layoutManager.scrollToPositionWithOffset(row, offset);
    }

    private void updateWindowWidth() {
        // Width is the smaller of the configured maximum and the visible frame width, so narrow
        // screens shrink the dialog; height fills the parent.
        int maxWidth = getResources().getDimensionPixelSize(R.dimen.calendar_popup_max_width);
        Window window = getDialog().getWindow();
        Rect visibleFrame = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
        window.setLayout(Math.min(maxWidth, visibleFrame.width()), WindowManager.LayoutParams.MATCH_PARENT);
    }

    // Lifecycle callbacks

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Runs for doCancel and for any other cancel of the dialog, then forwards to the cancel
        // listener if one is found.
        super.onCancel(dialog);
        if (getCancelListener() != null) {
            getCancelListener().onDialogCancel(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both the model and the adapter are built here, before onCreateView attaches the adapter
        // to the list.
        options = (CalendarOptions)getArguments().getSerializable(ARG_OPTIONS);
        dataModel = CalendarViewDataModel.generateModel(
                (ShortDate) getArguments().getSerializable(ARG_START_DATE),
                getArguments().getInt(ARG_NUM_MONTHS),
                options,
               Sets.newHashSet((ArrayList<ShortDate>) getArguments().getSerializable(ARG_SELECTED_DATES)));

        adapter = new CalendarAdapter(dataModel);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // requestFeature must run before content is put on the window, which is why it comes
        // first.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Configure the RecyclerView
        View view = inflater.inflate(R.layout.frag_dialog_calendar_picker, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        // With no item animator, the full redraws after each tap appear at once.
        recyclerView.setItemAnimator(null);
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Fix the week header to account for different first days of the week
        fixFirstDayOfWeek((ViewGroup) view.findViewById(R.id.top_week_header));

        // Add a listener to update the top month header as the user scrolls.
        HeaderUpdater headerUpdater = new HeaderUpdater((TextView) view.findViewById(R.id.top_month_header));
        // Initialize the top month
        headerUpdater.updateHeader(dataModel.getPartialWeeks().get(0).month);
        recyclerView.addOnChildAttachStateChangeListener(headerUpdater);

        view.findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCancel();
            }
        });

        view.findViewById(R.id.save_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSave();
            }
        });

        View clearButton = view.findViewById(R.id.clear_button);
        // The clear button is hidden unless the options allow clearing all.
        clearButton.setVisibility(options.allowClearAll ? View.VISIBLE : View.GONE);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doClear();
            }
        });
        // The holiday rates view is shown only when at least one holiday range was added.
        view.findViewById(R.id.holidayRates).setVisibility(options.holidays.size()>0 ? View.VISIBLE : View.GONE);

        // The adapter's onClick uses this field to toggle save; it starts disabled when no dates
        // were preselected.
        saveButton = view.findViewById(R.id.save_button);
        if(!dataModel.hasSelectedDays()){
            saveButton.setEnabled(false);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Recomputed on every resume, since the visible frame can differ from one resume to the
        // next.
        updateWindowWidth();

        // Upon resume we ensure that we have a listener otherwise dismiss
        if (getListener() == null) {
            getDialog().dismiss();
        }
        scrollToFirstDay();

        AnalyticEvent.sendPageView("calendar-select", "calendar");
    }

    /**
     * A listener set here takes priority over the target fragment and the activity in
     * getCancelListener.
     */
    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * A listener set here takes priority over the target fragment and the activity in getListener.
     */
    public void setListener(DateSelectionListener listener) {
        this.listener = listener;
    }
}
