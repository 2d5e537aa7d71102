package com.eltatra.api.observation;

/**
 * Observers learn of changes through update, which receives the observable that changed.
 */
public interface RoverObservable {
    void addObserver(RoverObserver o);

    void deleteObserver(RoverObserver o);

    /**
     * The notify reason is only populated in debug builds.
     */
    interface Debug {
        String notifyReason();
    }
}
