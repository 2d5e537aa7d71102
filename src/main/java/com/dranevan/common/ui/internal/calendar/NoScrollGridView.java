/*
 * Lays out adapter views as a non-scrolling grid: a vertical stack of horizontal Row views, each
 * holding up to numColumns equally weighted cells. Rows are built during the first measure after
 * setAdapter or removeAllViews. Cells are queued on each Row and only attached when that Row
 * measures. A data change refreshes every existing cell in place, while invalidation clears the
 * rows so the next measure rebuilds them. setNumColumns must be called before the first measure.
 */
package com.dranevan.common.ui.internal.calendar;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class NoScrollGridView extends LinearLayoutCompat {
    private boolean blockLayoutRequests = false;
    private Adapter adapter;
    private int numColumns;

    DataSetObserver observer = new DataSetObserver() {
        public void onChanged() {
            // Every child of a row is treated as a CellView; each cell reapplies its last DateInfo
            // instead of the grid being rebuilt.
            for (int rowIdx = 0; rowIdx < NoScrollGridView.this.getChildCount(); rowIdx++) {
                ViewGroup row = (ViewGroup) NoScrollGridView.this.getChildAt(rowIdx);
                for (int colIdx = 0; colIdx < row.getChildCount(); colIdx++) {
                    ((CellView) row.getChildAt(colIdx)).refresh();
                }
            }
        }

        public void onInvalidated() {
            NoScrollGridView.this.removeAllViews();
        }
    };

    private class Row extends LinearLayoutCompat {
        Queue<View> pendingViews;
        Queue<LinearLayoutCompat.LayoutParams> pendingLPs;

        public Row(Context context) {
            super(context);
            // The queue capacity equals the column count, which a row never exceeds because
            // populate starts a new row once a row is full.
            pendingViews = new LinkedBlockingQueue<>(getNumColumns());
            pendingLPs = new LinkedBlockingQueue<>(getNumColumns());
        }

        public int getColumnCount() {
            // Counts queued cells too, since cells are attached only when the row measures.
            return getChildCount() + pendingViews.size();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            populate();
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        void populate() {
            while (pendingViews.size() > 0) {
                // addViewInLayout attaches the view without requesting another layout, because
                // this runs inside measure.
                addViewInLayout(pendingViews.remove(), getChildCount(), pendingLPs.remove());
            }
        }

        public void push(View view, LayoutParams layoutParams) {
            pendingViews.add(view);
            pendingLPs.add(layoutParams);
        }
    }

    public NoScrollGridView(Context context) {
        super(context);
        init();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public int getNumColumns() {
        return numColumns;
    }

    protected void init() {
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        populate();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    protected void populate() {
        // Existing rows mean the grid is already built; setAdapter and onInvalidated clear the
        // rows to force a rebuild.
        if (getChildCount() > 0)
            return;

        // Rows are added during measure, so layout requests are suppressed meanwhile.
        blockLayoutRequests = true;

        Row row = null;
        for (int idx = 0; idx < adapter.getCount(); idx++) {
            if (row == null) {
                row = new Row(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                addViewInLayout(row, getChildCount(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            row.push(adapter.getView(idx, null, row), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            // With 7 columns and 31 items, rows fill at 7, 14, 21 and 28 items, and a fifth row
            // holds the last 3 cells.
            if (row.getColumnCount() == getNumColumns())
                row = null;
        }

        blockLayoutRequests = false;
    }

    @Override
    public void requestLayout() {
        if (!blockLayoutRequests)
            super.requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null)
            this.adapter.unregisterDataSetObserver(observer);

        this.adapter = adapter;
        this.adapter.registerDataSetObserver(observer);
        // Dropping the rows makes the next measure rebuild the grid from the new adapter.
        removeAllViews();
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
}
