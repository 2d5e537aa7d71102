package com.eltatra.api.observation;

import com.google.gson.annotations.Expose;
import com.eltatra.api.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Observable that keeps its own list of weakly referenced observers.
 */
public class StatefulRoverObservableBase implements RoverObservable, RoverObservable.Debug {

    // Held weakly; observers that have been garbage collected are purged when encountered.
    @Expose(deserialize = false, serialize = false) transient List<WeakReference<RoverObserver>> observers;
    // Guards against re-entrant notification.
    @Expose(deserialize = false, serialize = false) transient boolean notifying;

    @Expose(deserialize = false, serialize = false) transient boolean suspended;

    @Expose(deserialize = false, serialize = false)
    transient String notifyReason;

    private static String buildStackTrace() {
        final StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        StringBuilder builder = new StringBuilder();
        builder.append("Notify triggered by:");
        for (StackTraceElement element : elements) {
            builder.append("\n  ").append(element);
        }
        return builder.toString();
    }

    /**
     * The list is transient and has no initializer, so it stays null until first needed.
     */
    private void ensure() {
        if (observers == null) observers = new ArrayList<>();
    }

    /**
     * Duplicates are allowed. Only a weak reference is kept, so the caller must hold the observer
     * strongly for it to keep getting updates.
     */
    public void addObserver(RoverObserver p_observer) {
        synchronized (this) {
            ensure();

            this.observers.add(new WeakReference<>(p_observer));
        }

    }

    @Override
    public void deleteObserver(RoverObserver p_observer) {
        synchronized (this) {
            ensure();

            // Removes only the most recently added matching entry, so an observer added twice
            // needs two deletes. Collected entries are purged along the way.
            boolean found = false;
            for (int ii = observers.size() - 1; ii >= 0; ii--) {
                if (observers.get(ii).get() == null) {
                    // Short circuit trick to remove -- Gc'd
                    observers.remove(ii);
                } else if (!found && observers.get(ii).get() == p_observer) {
                    // Short circuit trick to remove
                    observers.remove(ii);
                    found = true;
                }
            }
        }
    }

    /**
     * Convenience method for that notifies all the observers but prevents re-entrant behavior.
     */
    public void explicitNotifyObservers() {
        explicitNotifyObservers(this);
    }

    protected boolean isSuspended() {
        return suspended;
    }

    /**
     * Returns a copy, so observers may be added or deleted during notification without affecting
     * the current pass. Example: stored [A, collected B, C] yields [A, C].
     */
    public List<RoverObserver> livingObservers() {
        synchronized (this) {
            ensure();

            final List<RoverObserver> livingObservers = new ArrayList<>(observers.size());
            // Iterating backwards so we can purge GC'ed observers
            for (int ii = observers.size() - 1; ii >= 0; ii--) {
                final RoverObserver observer = observers.get(ii).get();
                if (observer == null) {
                    // Short circuit trick to remove -- Gc'd
                    observers.remove(ii);
                } else {
                    // Keeps current order
                    livingObservers.add(0, observer);
                }
            }

            return livingObservers;
        }
    }

    public void notifyObservers() {
        notifyObservers(this);
    }

    /**
     * This is only populated in debug builds.
     *
     * @return the reason why the notify was triggered, or null if not performing a debug build.
     */
    public String notifyReason() {
        return notifyReason;
    }

    public void resumeNotifications() {
        this.suspended = false;
    }

    public void suspendNotifications() {
        this.suspended = true;
    }

    /**
     * Bypasses the suspended flag; only notifyObservers checks it.
     */
    void explicitNotifyObservers(RoverObservable p_object) {
        // A notify issued while already notifying is dropped, not queued.
        if (notifying) return;
        try {
            notifying = true;

            List<RoverObserver> observers = livingObservers();

            for (RoverObserver observer : observers) {
                observer.update(p_object);
            }
        } finally {
            // Reset even if an observer throws; otherwise every later notification would be
            // dropped.
            notifying = false;
        }
    }

    void notifyObservers(RoverObservable p_object) {
        // The reason is recorded even when suspended, so it always reflects the latest request.
        if (Utils.DEBUG) {
            notifyReason = buildStackTrace();
        }
        if (suspended) return;
        explicitNotifyObservers(p_object);
    }
}
