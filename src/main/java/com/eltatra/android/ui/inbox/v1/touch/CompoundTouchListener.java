/*
 * Fans one touch stream out to several View.OnTouchListener instances, so a view that accepts only
 * one touch listener can drive many. The listeners run in insertion order, and the result is true
 * when at least one of them reports the event consumed.
 */
package com.eltatra.android.ui.inbox.v1.touch;

import android.view.MotionEvent;
import android.view.View;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CompoundTouchListener implements View.OnTouchListener {
    /**
     * A copy-on-write list means adding or removing a listener while onTouch iterates doesn't
     * throw, and the running loop keeps working on the older snapshot.
     */
    final List<View.OnTouchListener> listeners = new CopyOnWriteArrayList<>();

    public CompoundTouchListener(View.OnTouchListener ... listeners) {
        for (View.OnTouchListener listener : listeners) {
            this.listeners.add(listener);
        }
    }

    public void addListener(View.OnTouchListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean result = false;

        // Every listener sees the event; it counts as consumed if any of them consumed it
        for (View.OnTouchListener listener : listeners) {
            result = listener.onTouch(view, event) || result;
        }

        return result;
    }

    public void removeListener(View.OnTouchListener listener) {
        listeners.remove(listener);
    }
}
