/*
 * Repeats a Runnable every interval milliseconds on the Handler of the thread that created the
 * Timer, until close is called.
 */
package com.eltatra.android.utils;

import android.os.Handler;

import java.io.Closeable;

public class Timer implements Runnable, Closeable {
    private final long interval;
    private final Handler handler = new Handler();
    private Runnable runnable;

    public Timer(Runnable runnable, long interval) {
        this(runnable, interval, true);
    }

    @Override
    public void close() {
        runnable = null;
    }

    @Override
    public void run() {
        Runnable runnable = this.runnable;
        if (runnable != null) {
            // Rescheduling before running keeps the next tick posted even if the task throws.
            // After close, run finds null and the chain stops.
            handler.postDelayed(this, interval);
            runnable.run();
        }
    }

    public void startAfterDelay(long initial){
        handler.postDelayed(this, initial);
    }

    public Timer(Runnable runnable, long interval, boolean open) {
        this.runnable = runnable;
        this.interval = interval;
        // With open set to false, nothing is posted, and startAfterDelay posts the first tick.
        if (open)
            handler.post(this);
    }
}
