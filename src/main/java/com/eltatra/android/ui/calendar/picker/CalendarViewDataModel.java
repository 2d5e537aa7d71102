package com.eltatra.android.ui.calendar.picker;

import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;
import com.eltatra.api.dates.ShortDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

public class CalendarViewDataModel {

    public interface CalendarRow {
    }

    /**
     * A row that just contains the name of a month.
     */
    public static class MonthHeader implements CalendarRow {
        private final int month;

        public MonthHeader(int month) {
            this.month = month;
        }

        /**
         * @see Calendar#MONTH
         */
        public int getMonth() {
            return month;
        }
    }

    /**
     * A row containing a week, or the part of a week that falls within one month.
     */
    public static class PartialWeek implements CalendarRow {
        /**
         * Seven slots counted from the start of the week; slots for days not in this partial week stay null.
         */
        final ArrayList<Day> days = new ArrayList<>(7);

        final int year, weekOfYear, month;
        private final int startOfWeek;
        public int rowIndex;

        /**
         * Construct an all-empty partial week.
         *
         * @param startOfWeek day to start (e.g. Calendar.SUNDAY)
         */
        public PartialWeek(int year, int month, int weekOfYear, int startOfWeek) {
            this.year = year;
            this.weekOfYear = weekOfYear;
            this.month = month;
            this.startOfWeek = startOfWeek;

            //insert 7 nulls
            for (int i = 0; i < 7; i++)
                days.add(null);
        }

        public void addDay(Day day) {
            Preconditions.checkState(day.partialWeek == this);

            // Slots wrap around the week start. With MONDAY (2) as start, SUNDAY (1) becomes 8 and
            // lands in slot 6, the last one.
            int indexFromStart = day.dayOfWeek < startOfWeek ? day.dayOfWeek + 7 : day.dayOfWeek;
            days.set(indexFromStart - startOfWeek, day);
        }
    }

    /**
     * A day container with fields for convenience.
     */
    public static class Day implements Comparable<Day> {
        final int year, month, dayOfMonth, dayOfWeek;
        boolean isToday = false;
        boolean isSelectable = true;
        private boolean selected;
        final ShortDate date;
        final PartialWeek partialWeek;

        public Day nextDay, prevDay;

        public Day(Calendar cal, PartialWeek partialWeek) {
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH);
            dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
            dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

            // Calendar.MONTH is zero-based, so one is added for ShortDate; line 229 does the same
            // so the two dates compare.
            date = ShortDate.from(year, month + 1, dayOfMonth);
            this.partialWeek = partialWeek;
        }

        public boolean isSelectable() {
            return isSelectable;
        }

        public boolean isSelected() {
            return selected;
        }

        @Override
        public int compareTo(Day day) {
            return date.compareTo(day.date);
        }
    }

    private final CalendarOptions options;

    private final ArrayList<CalendarRow> rows = new ArrayList<>();
    private final ArrayList<PartialWeek> partialWeeks = new ArrayList<>();
    private final LinkedList<Day> days = new LinkedList<>();
    /**
     * Taken from the default locale's Calendar. It is applied to every Calendar here, so
     * WEEK_OF_YEAR boundaries match the slot order in PartialWeek.
     */
    private final int startOfWeek = Calendar.getInstance().getFirstDayOfWeek();

    /**
     * Ordered and deduplicated by date through Day.compareTo, so first() and last() are the
     * earliest and latest selections.
     */
    private TreeSet<Day> selectedDays = new TreeSet<>();

    private CalendarViewDataModel(CalendarOptions options) {
        this.options = options;
    }

    private void addDay(Day day) {
        Day previousDay = days.size() > 0 ? days.getLast() : null;
        if (previousDay != null) previousDay.nextDay = day;
        // Links days into a chain in date order; DATE_RANGE walks this chain to fill the gaps in a
        // range.
        day.prevDay = previousDay;
        days.add(day);
    }

    private void addWeek(PartialWeek week) {
        partialWeeks.add(week);
    }

    private static void buildDaysAndPartialWeeks(CalendarViewDataModel model, Calendar cal, int numMonths) {
        int lastMonth, month = lastMonth = cal.get(Calendar.MONTH);
        int weekOfYear = cal.get(Calendar.WEEK_OF_YEAR);
        PartialWeek partialWeek = new PartialWeek(cal.get(Calendar.YEAR), lastMonth, weekOfYear, cal.getFirstDayOfWeek());
        model.addWeek(partialWeek);

        // i counts completed months; it only advances when the month changes.
        for (int i = 0; i < numMonths; ) {
            Day day = new Day(cal, partialWeek);
            partialWeek.addDay(day);
            model.addDay(day);

            // Days are taken one at a time. A new row starts when either the month or WEEK_OF_YEAR
            // changes, so a week spanning two months becomes two PartialWeeks.
            cal.add(Calendar.DAY_OF_MONTH, 1);
            int newWeekOfYear = cal.get(Calendar.WEEK_OF_YEAR);
            month = cal.get(Calendar.MONTH);

            boolean nextPartialWeek = false;
            if (lastMonth != month) {
                lastMonth = month;
                i++;
                nextPartialWeek = true;
            }

            if (newWeekOfYear != weekOfYear) {
                weekOfYear = newWeekOfYear;
                nextPartialWeek = true;
            }

            // Once the last requested month is done, no further week is opened, so no empty
            // trailing row is added before the loop exits.
            if (nextPartialWeek && i < numMonths) {
                partialWeek = new PartialWeek(cal.get(Calendar.YEAR), month, weekOfYear, cal.getFirstDayOfWeek());
                model.addWeek(partialWeek);
            }
        }
    }

    /**
     * Build the list of rows that the calendar recycler view can just simply iterate over to display rows.
     * <p>
     * This simply puts rows where weeks are, month headers as needed, and final results are the rows of the recycler view adapter.
     */
    private static void buildRowList(CalendarViewDataModel model, CalendarOptions options) {
        PartialWeek lastPartialWeek = null;
        for (PartialWeek partialWeek : model.partialWeeks) {
            //add a month header row if we have a month change
            if (options.includeMonthHeaders) {
                // Each PartialWeek lies inside one month, so this adds exactly one header before
                // each month's first week.
                if (lastPartialWeek == null || lastPartialWeek.month != partialWeek.month) {
                    MonthHeader monthHeader = new MonthHeader(partialWeek.month);
                    model.rows.add(monthHeader);
                }
            }

            // Counts header rows too, so rowIndex is the adapter position of this week.
            partialWeek.rowIndex = model.rows.size();
            model.rows.add(partialWeek);

            lastPartialWeek = partialWeek;
        }
    }

    /**
     * @param startDate the first month to show in the calendar
     * @param numMonths any number from 1 to 99
     * @param options   for determining how the calendar is displayed to a user
     */
    public static CalendarViewDataModel generateModel(ShortDate startDate, int numMonths, CalendarOptions options, Set<ShortDate> preselectedDates) {
        Preconditions.checkNotNull(preselectedDates, "Preselected dates must not be null (but can be empty)");
        Preconditions.checkArgument(numMonths > 0 && numMonths < 100, "bad numMonths");

        CalendarViewDataModel model = new CalendarViewDataModel(options);

        // Start at the first day of the start date's month.
        Calendar cal = GregorianCalendar.getInstance(TimeZone.getTimeZone("GMT"));
        // Must be set before any WEEK_OF_YEAR is read; otherwise week splits would not match
        // PartialWeek slot indexing.
        cal.setFirstDayOfWeek(model.startOfWeek);
        cal.setTimeInMillis(startDate.getTime());
        int month = cal.get(Calendar.MONTH);
        cal.set(cal.get(Calendar.YEAR), month, 1);

        buildDaysAndPartialWeeks(model, cal, numMonths);
        updateDaySelectability(model, options, preselectedDates);

        buildRowList(model, options);

        return model;
    }

    /**
     * Select days based on options & store days that are isToday & isSelectable
     */
    private static void updateDaySelectability(CalendarViewDataModel model, CalendarOptions options, Set<ShortDate> preselectedDates) {
        // Uses the default time zone, not GMT; only year, month and day are taken from it.
        Calendar gmtCal = GregorianCalendar.getInstance();
        gmtCal.setFirstDayOfWeek(model.startOfWeek);
        ShortDate today = ShortDate.from(gmtCal.get(Calendar.YEAR), gmtCal.get(Calendar.MONTH) + 1, gmtCal.get(Calendar.DAY_OF_MONTH));

        // iterate through all the days, mark today and apply the selectable range
        for (Day day : model.days) {
            int cmpDateToToday = day.date.compareTo(today);

            // Past days are disabled unless allowed. Today follows its own option. The bounds
            // below are inclusive and override both cases, including today.
            if (cmpDateToToday < 0 && !options.allowPastSelections) {
                day.isSelectable = false;
            } else if (cmpDateToToday == 0) {
                day.isToday = true;
                day.isSelectable = options.allowSelectingToday;
            }

            if (options.firstSelectableDate != null && day.date.compareTo(options.firstSelectableDate) < 0)
                day.isSelectable = false;
            if (options.lastSelectableDate != null && day.date.compareTo(options.lastSelectableDate) > 0)
                day.isSelectable = false;

            // initially select the preselected dates
            if (preselectedDates.contains(day.date)) {
                // Passing true selects preselected dates even when they are not selectable. Days
                // arrive in ascending order, so in DATE_RANGE mode each later date extends the
                // range back to the start.
                model.selectDay(day, true);
            }
        }
    }

    /**
     * @return The first row in which a day of a selection is contained or the row the day "today" is contained if there are no selected days.
     */
    public int getRowOfFirstSelection() {
        if (selectedDays.size() > 0) return selectedDays.first().partialWeek.rowIndex;

        for (PartialWeek partialWeek : partialWeeks) {
            for (Day day : partialWeek.days) {
                if (day != null && day.isToday) {
                    return partialWeek.rowIndex;
                }
            }
        }

        // Reached when nothing is selected and today is outside the generated months.
        return 0;// this shouldn't happen
    }

    public void clearAllSelected() {
        for (Day day : selectedDays) {
            day.selected = false;
        }
        selectedDays.clear();
    }

    /**
     * @param date to look up
     * @return the day corresponding to date or null
     */
    @Nullable
    public Day getDay(ShortDate date) {
        // Linear scan over all days; returns null for dates outside the generated months.
        for (Day day : days) {
            if (day.date.equals(date))
                return day;
        }
        return null;
    }

    public int getRowCount() {
        return rows.size();
    }

    public CalendarRow getRow(int position) {
        return rows.get(position);
    }

    /**
     * Returns the internal list itself, so changes made by callers alter the model.
     */
    public ArrayList<PartialWeek> getPartialWeeks() {
        return partialWeeks;
    }

    public List<ShortDate> getSelectedDates() {
        List<ShortDate> selectedDates = new ArrayList<>();
        for (Day day : selectedDays) {
            selectedDates.add(day.date);
        }

        return selectedDates;
    }

    public boolean hasSelectedDays() {
        return selectedDays.size() > 0;
    }

    /**
     * Select the given day if it is selectable.
     *
     * @param day the day to select
     */
    public void selectDay(Day day) {
        selectDay(day, false);
    }

    private void selectDay(Day day, boolean allowSelectionIfNotSelectable) {
        if (allowSelectionIfNotSelectable || day.isSelectable) {
            day.selected = true;

            switch (options.selectionMode) {
                case SINGLE_DAY:
                    // unselect last selected day
                    clearAllSelected();
                    day.selected = true;
                    selectedDays.add(day);
                    break;


                case MULTI_DAY:
                    selectedDays.add(day);
                    break;


                case DATE_RANGE:
                    Day startDay;
                    Day endDay;
                    if (selectedDays.size() > 0) {
                        startDay = selectedDays.first();
                        endDay = selectedDays.last();

                        Day day1 = day;
                        // An earlier tap fills forward to, but not including, the end day. With
                        // 5..8 selected, tapping 2 adds 2 through 7; the set ignores 5 to 7, which
                        // are already in it.
                        if (day1.date.compareTo(startDay.date) < 0) {
                            while (day1 != endDay) {
                                day1.selected = true;
                                selectedDays.add(day1);
                                day1 = day1.nextDay;
                            }
                        } else if (day1.date.compareTo(endDay.date) > 0) {
                            // A later tap walks back to the start day, filling the gap in the same
                            // way.
                            while (day1 != startDay) {
                                day1.selected = true;
                                selectedDays.add(day1);
                                day1 = day1.prevDay;
                            }
                        }
                    } else {
                        selectedDays.add(day);
                    }
                    break;
            }
        }
    }

    public void unselectDay(Day day) {
        switch (options.selectionMode) {
            case SINGLE_DAY:
            case MULTI_DAY:
                selectedDays.remove(day);
                day.selected = false;
                break;

            case DATE_RANGE:
                // With fewer than two days selected, everything is cleared. Otherwise the range is
                // dropped and the tapped day becomes a new start, but only if it is selectable.
                boolean firstSelectedDay = selectedDays.size() < 2;
                clearAllSelected();
                if (!firstSelectedDay) {// we track it as part of selectedDays
                    selectDay(day);
                }
        }
    }

    public CalendarOptions getOptions() {
        return options;
    }
}
