package com.eltatra.android.utils;

import android.os.Handler;
import android.widget.BaseAdapter;

import com.eltatra.api.observation.RoverObservable;
import com.eltatra.api.observation.RoverObserver;

/**
 * A helper class that will ensure that the onUpdate method runs on the correct thread.
 */
public abstract class ThreadSafeObserver implements RoverObserver {
    /**
     * Bound to the looper of the thread that creates the observer. new Handler() throws a
     * RuntimeException if that thread has no Looper.
     */
    Handler handler = new Handler();

    /**
     * Convenience method for notifying an adapter when an observable changes.
     *
     * @param adapter The adapter for notification.
     * @return The wrapped observer.
     */
    public static RoverObserver forAdapter(final BaseAdapter adapter) {
        return new ThreadSafeObserver() {
            @Override
            public void onUpdate(RoverObservable roverObservable) {
                // notifyDataSetChanged belongs on the UI thread, so forAdapter must be called on
                // the main thread.
                adapter.notifyDataSetChanged();
            }
        };
    }

    @Override
    public final void update(final RoverObservable roverObservable) {
        // Runs inline when already on the handler's thread. Otherwise it posts, and the check runs
        // again there, so onUpdate only runs on that thread.
        if (handler.getLooper().getThread().getId() == Thread.currentThread().getId())
            onUpdate(roverObservable);
        else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    update(roverObservable);
                }
            });
        }
    }

    /**
     * This method will always run on the same thread used to create the instance.
     *
     * @param roverObservable The observable object.
     */
    public abstract void onUpdate(RoverObservable roverObservable);
}
