/*
 * Lays out one month as a grid of seven-day rows for a grid view. The constructor moves both
 * bounds to midnight in the DateHelper's time zone, then works out how many blank cells come
 * before the first day and how many days there are. getCount rounds those cells up to whole weeks,
 * getItem turns a position back into a date or null, and getView binds either a blank cell or a
 * day cell. DateFormat supplies each cell's look.
 */
package com.dranevan.common.ui.internal.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dranevan.common.ui.DateInfo;

import java.util.Calendar;

/**
 * The cells of one month's grid: blank cells up to the first day's weekday column, one
 * {@link CellView} a day from startDate to endDate, and blank cells that fill the last week.
 */
public class CellViewAdapter extends BaseAdapter {
    private static final int DAYS_IN_WEEK = 7;

    private final Context context;
    private final long startDate;
    private final long endDate;
    private final DateHelper dateHelper;
    private final DateFormat dateFormat;
    private final int leadingBlanks;
    private final int dayCount;

    public CellViewAdapter(Context context, long startDate, long endDate, DateHelper dateHelper, DateFormat dateFormat) {
        this.context = context;
        this.dateHelper = dateHelper;
        this.dateFormat = dateFormat;
        this.startDate = dateHelper.startOfDay(startDate);
        this.endDate = dateHelper.startOfDay(endDate);

        Calendar start = dateHelper.calendar(this.startDate);
        // Columns are counted from the locale's first day of the week. Adding 7 before the modulo
        // keeps the result non-negative, because Java's % of a negative number is negative. With
        // Monday (2) as the first day and a month starting on Sunday (1): (1 - 2 + 7) % 7 = 6
        // blanks.
        leadingBlanks = (start.get(Calendar.DAY_OF_WEEK) - dateHelper.getStartOfWeek() + DAYS_IN_WEEK) % DAYS_IN_WEEK;
        int days = 0;
        // Days are counted by stepping whole calendar days rather than dividing milliseconds, so a
        // 23- or 25-hour day at a daylight-saving change still counts once. If endDate is before
        // startDate, dayCount stays 0.
        Calendar day = (Calendar) start.clone();
        while (day.getTimeInMillis() <= this.endDate) {
            days++;
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        dayCount = days;
    }

    /**
     * Whether {@code date} falls on a day from startDate to endDate.
     */
    public boolean inMonth(long date) {
        // The date is moved to midnight first, so any time on the last day still counts as in the
        // month.
        long day = dateHelper.startOfDay(date);
        return day >= startDate && day <= endDate;
    }

    @Override
    public int getCount() {
        int cells = leadingBlanks + dayCount;
        // Rounds up to whole weeks: 6 blanks + 31 days = 37 cells, and (37 + 6) / 7 = 6 rows,
        // giving 42 cells.
        return ((cells + DAYS_IN_WEEK - 1) / DAYS_IN_WEEK) * DAYS_IN_WEEK;
    }

    /**
     * The date of the cell at {@code position}, or null for a blank cell.
     */
    @Override
    public Long getItem(int position) {
        // Positions before leadingBlanks and from leadingBlanks + dayCount onwards are padding
        // cells.
        int dayIndex = position - leadingBlanks;
        if (dayIndex < 0 || dayIndex >= dayCount) {
            return null;
        }
        Calendar day = dateHelper.calendar(startDate);
        // Calendar days are added rather than multiples of 24 hours, so a day index always lands
        // on that day's midnight.
        day.add(Calendar.DAY_OF_MONTH, dayIndex);
        return day.getTimeInMillis();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a CellView. It may still carry an earlier date's
        // text, listeners and look, so both branches below reset it.
        CellView cell = convertView instanceof CellView ? (CellView) convertView : new CellView(context);
        Long date = getItem(position);
        if (date == null) {
            // A reused cell may have been a clickable day, so its text and both click handlers are
            // cleared.
            cell.setText("");
            cell.setOnClickListener(null);
            cell.setOnLongClickListener(null);
            cell.setClickable(false);
            cell.setLongClickable(false);
            DateInfo blank = dateFormat.getBlankDateInfo();
            if (blank != null) {
                cell.setDateInfo(blank);
            } else {
                // With no blank info, the background is made transparent so a previous day's look
                // does not stay behind.
                cell.setBackgroundResource(android.R.color.transparent);
            }
        } else {
            int dayOfMonth = dateHelper.calendar(date).get(Calendar.DAY_OF_MONTH);
            // getDateInfo gives the day's own info, else the default info, which may be null.
            cell.setDate(date, dayOfMonth, dateFormat.getDateInfo(date));
        }
        return cell;
    }
}
