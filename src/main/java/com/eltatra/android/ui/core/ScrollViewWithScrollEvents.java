/*
 * A ScrollView that reports each new vertical scroll offset to a single registered
 * OnScrollHandler, which is how a ParallaxHeader follows scrolling. withFrameSkipping wraps a
 * handler, so a burst of scroll events that arrives before the message queue drains reaches it
 * once, with the latest offset.
 */
package com.eltatra.android.ui.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollViewWithScrollEvents extends ScrollView {

    OnScrollHandler onScrollHandler;

    public ScrollViewWithScrollEvents(Context context) {
        super(context);
    }

    public ScrollViewWithScrollEvents(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewWithScrollEvents(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The wrapper's Handler binds to the looper of the thread that calls this, so delivery happens
     * there; sender travels in obj and top in arg1.
     */
    public static OnScrollHandler withFrameSkipping(final OnScrollHandler onScrollHandler) {
        return new OnScrollHandler() {

            private final static int SCROLL_CHANGED = 1;

            @SuppressLint("HandlerLeak")
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == SCROLL_CHANGED) {
                        onScrollHandler.scroll(
                                (ScrollViewWithScrollEvents) msg.obj,
                                msg.arg1);
                    }
                }
            };

            @Override
            public void scroll(ScrollViewWithScrollEvents sender, int top) {
                // we only handle the last scroll changed event in the queue, so if there is
                // another one there we ignore it. otherwise we queue up a new one.
                handler.removeMessages(SCROLL_CHANGED);
                handler.sendMessage(handler.obtainMessage(SCROLL_CHANGED, top, 0, sender));
            }
        };
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Only one handler is held: setting another replaces it, and setting null stops reporting.
        if (onScrollHandler != null) {
            // Only the new vertical offset t is passed on; the horizontal and old values are
            // dropped.
            onScrollHandler.scroll(this, t);
        }
    }

    public void setOnScrollHandler(OnScrollHandler onScrollHandler) {
        this.onScrollHandler = onScrollHandler;
    }

    public interface OnScrollHandler {
        void scroll(ScrollViewWithScrollEvents sender, int top);
    }
}
