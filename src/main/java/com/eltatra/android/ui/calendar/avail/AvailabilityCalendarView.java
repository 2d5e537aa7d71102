/*
 * A vertical RecyclerView for the availability calendar that keeps an AvailCalAdapter and its
 * listener paired. setListener and setup may be called in either order. The listener is stored and
 * forwarded to the adapter whenever one is present, and setup hands the adapter the current
 * listener, possibly null, before attaching it.
 */
package com.eltatra.android.ui.calendar.avail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltatra.android.R;

public class AvailabilityCalendarView extends RecyclerView {
    public AvailabilityCalendarView(Context context) {
        super(context);
        init();
    }

    private AvailCalAdapter adapter;
    private AvailCalAdapter.AvailCalListener listener;

    private void init() {
        // getDimension returns pixels as a float, and the cast drops any fraction.
        int vp = (int) getResources().getDimension(R.dimen.eight_dp);
        setLayoutManager(new LinearLayoutManager(getContext(), VERTICAL, false));
        setPadding(0, 0, 0, vp);
        // With clipping off, rows scroll through the bottom padding instead of being cut at its
        // edge.
        setClipToPadding(false);
    }

    public void setListener(AvailCalAdapter.AvailCalListener listener) {
        this.listener = listener;
        if (adapter != null) {
            adapter.setListener(listener);
        }
    }

    public void setup(AvailCalAdapter adapter) {
        this.adapter = adapter;
        adapter.setListener(listener);
        setAdapter(adapter);
    }

    public AvailabilityCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AvailabilityCalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
}
