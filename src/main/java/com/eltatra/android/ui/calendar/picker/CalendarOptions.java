/*
 * Holds the settings a calendar picker reads as it builds and draws its grid: selection mode,
 * selectable bounds, today handling, month headers, the clear-all and arrow flags, and holiday
 * ranges. It is Serializable so the picker dialog can put it in its fragment arguments, and its
 * setters return this so calls can be chained after the constructor.
 */
package com.eltatra.android.ui.calendar.picker;

import androidx.annotation.NonNull;

import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.dates.ShortDayRange;
import com.eltatra.api.dates.ShortDayRangeList;

import java.io.Serializable;
import java.util.List;

public class CalendarOptions implements Serializable {

    // Default values
    public boolean allowPastSelections = false;
    public ShortDate firstSelectableDate = null;
    public ShortDate lastSelectableDate = null;
    public boolean allowSelectingToday = true;
    public boolean includeMonthHeaders = true;
    public boolean allowClearAll = false;
    public boolean showToggleArrow = true;
    /**
     * Package-private so the picker reads it directly; addHolidays appends to this list and never
     * replaces it, so two calls keep both batches.
     */
    @NonNull
    ShortDayRangeList holidays = new ShortDayRangeList();

    public CalendarOptions(SelectionMode selectionMode) {
        this.selectionMode = selectionMode;
    }
    /**
     * Fixed at construction; the picker uses it to choose between a single mark and range-shaped
     * highlights for selected days.
     */
    public final SelectionMode selectionMode;

    public CalendarOptions addHolidays(@NonNull List<ShortDayRange> holidays) {
        this.holidays.addAll(holidays);
        return this;
    }

    public CalendarOptions allowClearAll(boolean allowClearAll) {
        this.allowClearAll = allowClearAll;
        return this;
    }

    public CalendarOptions allowPastSelections(boolean allowPastSelections) {
        this.allowPastSelections = allowPastSelections;
        return this;
    }

    public CalendarOptions allowSelectingToday(boolean allowSelectingToday) {
        this.allowSelectingToday = allowSelectingToday;
        return this;
    }

    public CalendarOptions includeMonthHeaders(boolean includeMonthHeaders) {
        this.includeMonthHeaders = includeMonthHeaders;
        return this;
    }

    public CalendarOptions showToggleArrow(boolean show) {
        this.showToggleArrow = show;
        return this;
    }

    public enum SelectionMode {
        SINGLE_DAY,
        MULTI_DAY,
        DATE_RANGE
    }

}
