package com.dranevan.common.ui.internal.calendar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Calendar arithmetic for the month grids, in one time zone (the device's unless set).
 */
public class DateHelper {

    /**
     * One month of a date range: minDate is the first day of the month and maxDate its last day,
     * both at midnight.
     */
    public static class MonthInfo {
        public final long minDate;
        public final long maxDate;

        public MonthInfo(long minDate, long maxDate) {
            this.minDate = minDate;
            this.maxDate = maxDate;
        }
    }

    private TimeZone timeZone = TimeZone.getDefault();

    public DateHelper() {
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    /**
     * A calendar in this helper's time zone, set to {@code date}.
     */
    public Calendar calendar(long date) {
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTimeInMillis(date);
        return calendar;
    }

    /**
     * The first day of the week in the current locale, as a {@link Calendar} day
     * (1 = Sunday … 7 = Saturday).
     */
    public int getStartOfWeek() {
        return Calendar.getInstance(timeZone).getFirstDayOfWeek();
    }

    /**
     * {@code date} at midnight of its day.
     */
    public long startOfDay(long date) {
        Calendar calendar = calendar(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * A key that is equal for all instants of the same day (yyyymmdd).
     */
    public int dayKey(long date) {
        Calendar calendar = calendar(date);
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100
                + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Every month from the month of {@code start} to the month of {@code end}, both included.
     */
    public List<MonthInfo> getMonths(long start, long end) {
        List<MonthInfo> months = new ArrayList<>();
        Calendar month = calendar(startOfDay(start));
        month.set(Calendar.DAY_OF_MONTH, 1);
        Calendar last = calendar(startOfDay(end));
        last.set(Calendar.DAY_OF_MONTH, 1);
        while (!month.after(last)) {
            long minDate = month.getTimeInMillis();
            Calendar lastDay = (Calendar) month.clone();
            lastDay.set(Calendar.DAY_OF_MONTH, month.getActualMaximum(Calendar.DAY_OF_MONTH));
            months.add(new MonthInfo(minDate, lastDay.getTimeInMillis()));
            month.add(Calendar.MONTH, 1);
        }
        return months;
    }

    public String getFormattedMonth(long date) {
        return getFormattedMonth(date, false);
    }

    /**
     * The month's name, e.g. "March", or "March 2020" when {@code showYear}.
     */
    public String getFormattedMonth(long date, boolean showYear) {
        SimpleDateFormat format = new SimpleDateFormat(showYear ? "LLLL yyyy" : "LLLL", Locale.getDefault());
        format.setTimeZone(timeZone);
        return format.format(new Date(date));
    }
}
