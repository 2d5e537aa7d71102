/*
 * A square day cell that shows the day number and applies a DateInfo. setDate resets the text and
 * background. setDateInfo then paints the background and wires click and long-click listeners that
 * forward to the DateInfo with the cell's stored date. refresh reapplies the last DateInfo once it
 * has changed.
 */
package com.dranevan.common.ui.internal.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dranevan.common.ui.DateInfo;

public class CellView extends AppCompatTextView implements DateInfo.Cell {
    private long date;
    private DateInfo lastDateInfo;

    public CellView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
    }

    public DateInfo getLastDateInfo() {
        return lastDateInfo;
    }

    // Cells are square: height follows the available width.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(w, w);
    }

    public void refresh() {
        if (lastDateInfo != null)
            setDateInfo(lastDateInfo);
    }

    public void setDate(long date, int day, DateInfo dateInfo) {
        this.date = date;
        setText(Integer.toString(day));
        // Clearing to transparent first means a cell given a null DateInfo keeps no background
        // from an earlier binding.
        setBackgroundResource(android.R.color.transparent);
        if (dateInfo != null)
            setDateInfo(dateInfo);
    }

    @Override
    public void setDateInfo(final DateInfo dateInfo) {
        // Remembered so that refresh can reapply it when the grid's adapter reports a change.
        lastDateInfo = dateInfo;
        dateInfo.setBackground(this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the date field at click time, so a later setDate call changes which day is
                // reported.
                dateInfo.onClick(CellView.this, date);
            }
        });

        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return dateInfo.onLongClick(CellView.this, date);
            }
        });
    }

    public CellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
