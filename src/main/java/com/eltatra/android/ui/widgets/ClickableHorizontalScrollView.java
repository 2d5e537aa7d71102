/*
 * Feeds every touch event to a GestureDetector before the normal scroll handling. A single tap the
 * detector recognises becomes performClick, while drags still scroll.
 */
package com.eltatra.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that still takes clicks: a tap (not a scroll) performs a click, so an
 * OnClickListener set on it fires.
 */
public class ClickableHorizontalScrollView extends HorizontalScrollView {

    private GestureDetector tapDetector;

    public ClickableHorizontalScrollView(Context context) {
        super(context);
        init(context);
    }

    public ClickableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClickableHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // performClick runs only when the view is clickable, and setting an
                // OnClickListener makes it clickable.
                return isClickable() && performClick();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The detector only watches: its result is ignored and the event always goes on to the
        // scroll view, so scrolling is unaffected.
        tapDetector.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }
}
