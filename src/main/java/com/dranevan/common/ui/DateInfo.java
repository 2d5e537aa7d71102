/*
 * Carries a day's timestamp and an optional background resource for a calendar cell. It also
 * offers click and long-click hooks, which do nothing here, that subclasses override; the cell
 * calls them with itself and the day it shows.
 */
package com.dranevan.common.ui;

import android.view.View;

public class DateInfo {
    public interface Cell {
        void setDateInfo(DateInfo dateInfo);
    }

    public long date;
    public Integer backgroundRes;

    public DateInfo(long date, Integer backgroundRes) {
        this(date);
        this.backgroundRes = backgroundRes;
    }

    public void setBackground(View cellView) {
        // A resource id of zero leaves the cell's existing background untouched.
        if (backgroundRes != 0)
            cellView.setBackgroundResource(backgroundRes);
    }

    public DateInfo(int backgroundRes) {
        this();
        this.backgroundRes = backgroundRes;
    }

    protected DateInfo(long date) {
        this();
        this.date = date;
    }

    protected DateInfo() {
    }

    public void onClick(Cell cell, long day) {
    }

    public boolean onLongClick(Cell cell, long day) {
        return false;
    }
}
