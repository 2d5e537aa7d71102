/*
 * Base for refreshers that report results as they arrive. It holds an optional progress listener
 * and a changed flag that subclasses set. Callers attach the listener before refresh and read
 * changed after the refresh completes.
 */
package com.eltatra.android.api.refresh;

public abstract class ProgressiveRefresher<T> implements Refresher {
    private boolean changed;

    private OnRefreshPublishProgressListener<T> listener;

    public interface OnRefreshPublishProgressListener<T> {
        void onProgressUpdate(T in);
    }

    /**
     * Stays false until a subclass calls markChanged. Nothing in this class resets it.
     */
    public final boolean changed() {
        return changed;
    }

    protected final void publishProgress(T in) {
        if(listener != null) {
            listener.onProgressUpdate(in);
        }
    }

    protected OnRefreshPublishProgressListener<T> getListener() {
        return listener;
    }

    protected final void markChanged() {
        changed = true;
    }

    /**
     * Returns this so the call can be chained before refresh. A null listener turns
     * publishProgress into a no-op.
     */
    public Refresher withProgressListener(OnRefreshPublishProgressListener<T> listener) {
        this.listener = listener;
        return this;
    }
}
