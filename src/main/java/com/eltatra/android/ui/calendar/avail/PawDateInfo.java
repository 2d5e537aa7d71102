/*
 * A calendar day model that pairs an AvailableDay with the highlight, checked and today flags
 * PawCellState reads, and draws itself through PawCellState.Impl. Callers set the flags with
 * setHighlight, clearHighlight, setChecked and setToday, then setBackground applies them to a cell
 * view. BlankDateInfo fills cells that show no day by hiding the view.
 */
package com.eltatra.android.ui.calendar.avail;

import android.view.View;
import android.widget.TextView;

import com.dranevan.common.ui.DateInfo;
import com.eltatra.android.R;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.models.calendar.AvailableDay;

public class PawDateInfo extends DateInfo implements PawCellState {
    final DrawableProvider drawableProvider;
    private boolean highlighted;
    private boolean start;
    private boolean end;

    public static class NothingHappening extends PawDateInfo {
        public NothingHappening(DrawableProvider drawableProvider) {
            // Wraps a newly made AvailableDay for a fixed constant date, with every flag left
            // false.
            super(new AvailableDay(ShortDate.from(1970, 1, 1)), drawableProvider);
        }
    }

    boolean enabled;
    @Override
    public boolean isActivated() {
        return enabled;
    }

    @Override
    public boolean isEnd() {
        return end;
    }

    @Override
    public boolean isHighlighted() {
        return highlighted;
    }

    @Override
    public boolean isStart() {
        return start;
    }

    @Override
    public boolean isVisible() {
        // Always true, so Impl.setBackground never hides a PawDateInfo cell. Hiding is done by
        // BlankDateInfo instead.
        return true;
    }

    private boolean isToday;
    @Override
    public boolean isToday() {
        return isToday;
    }
    /**
     * Returns this so calls can be chained, as setChecked also does.
     */
    public PawDateInfo setToday(boolean value) {
        isToday = value;
        return this;
    }

    @Override
    public void setBackground(View v) {
        // The view must be a TextView because it receives both the background and the text color.
        // Any other type throws ClassCastException.
        Impl.setBackground(v, (TextView)v, this, drawableProvider);
    }

    private AvailableDay availableDay;

    public static class BlankDateInfo extends DateInfo {
        public BlankDateInfo() {
            super(R.color.neutral_white);
        }

        @Override
        public void setBackground(View v) {
            v.setVisibility(View.INVISIBLE);
        }
    }

    public PawDateInfo(AvailableDay day, DrawableProvider drawableProvider) {
        // DateInfo receives the time value from the day's ShortDate.
        super(day.date.getTime());
        availableDay = day;
        this.drawableProvider = drawableProvider;
    }

    public void clearHighlight() {
        this.highlighted = false;
        this.start = false;
        this.end = false;
    }

    /**
     * Passing true for both marks a single-day highlight, and false for both marks a middle day.
     */
    public void setHighlight(boolean start, boolean end) {
        this.highlighted = true;
        this.start = start;
        this.end = end;
    }

    public PawDateInfo setChecked(boolean checked) {
        this.enabled = checked;
        return this;
    }

    public AvailableDay getDay() {
        return availableDay;
    }

    public ShortDate getDate() {
        return availableDay.date;
    }
}
