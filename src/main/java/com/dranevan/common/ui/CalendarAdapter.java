package com.dranevan.common.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.dranevan.common.ui.internal.calendar.DateFormat;
import com.dranevan.common.ui.internal.calendar.DateHelper;
import com.dranevan.common.ui.internal.calendar.MonthView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One {@link MonthView} per month of a date range. Each day's look comes from the DateInfo given
 * for it, else from the default DateInfo; the cells that pad a month's grid use the blank one.
 */
public class CalendarAdapter extends BaseAdapter {
    private final Context context;
    private final DateHelper dateHelper = new DateHelper();
    private List<DateHelper.MonthInfo> months = new ArrayList<>();
    private DateFormat dateFormat;
    private @DrawableRes int monthBackgroundResource = 0;
    private boolean showYearInMonthHeaders = false;
    @Nullable private Collection<? extends DateInfo> dateInfos;
    @Nullable private DateInfo defaultDateInfo;
    @Nullable private DateInfo blankDateInfo;

    public CalendarAdapter(Context context) {
        this.context = context;
        rebuildFormat();
    }

    private void rebuildFormat() {
        dateFormat = new DateFormat(dateInfos, defaultDateInfo, blankDateInfo, showYearInMonthHeaders, dateHelper);
    }

    public void setMonthBackgroundResource(@DrawableRes int resource) {
        this.monthBackgroundResource = resource;
        notifyDataSetChanged();
    }

    /**
     * Shows the months from the month of {@code minDate} to the month of {@code maxDate}.
     */
    public void setDateRange(long minDate, long maxDate) {
        months = dateHelper.getMonths(minDate, maxDate);
        showYearInMonthHeaders = months.size() > 1
                && dateHelper.calendar(months.get(0).minDate).get(java.util.Calendar.YEAR)
                != dateHelper.calendar(months.get(months.size() - 1).minDate).get(java.util.Calendar.YEAR);
        rebuildFormat();
        notifyDataSetChanged();
    }

    public void setDateInfo(@Nullable Collection<? extends DateInfo> dateInfos, @Nullable DateInfo defaultDateInfo,
                            @Nullable DateInfo blankDateInfo) {
        this.dateInfos = dateInfos;
        this.defaultDateInfo = defaultDateInfo;
        this.blankDateInfo = blankDateInfo;
        rebuildFormat();
        notifyDataSetChanged();
    }

    /**
     * Builds the view of the month at {@code position}; with {@code attachToParent} it is also
     * added to {@code parent}.
     */
    public View getMonth(int position, ViewGroup parent, boolean attachToParent) {
        DateHelper.MonthInfo month = months.get(position);
        MonthView monthView = new MonthView(context);
        monthView.bind(month.minDate, month.maxDate, dateHelper, dateFormat);
        if (monthBackgroundResource != 0) {
            monthView.setBackgroundResource(monthBackgroundResource);
        }
        if (attachToParent && parent != null) {
            parent.addView(monthView);
        }
        return monthView;
    }

    @Override
    public int getCount() {
        return months.size();
    }

    @Override
    public DateHelper.MonthInfo getItem(int position) {
        return months.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getMonth(position, parent, false);
    }
}
