/*
 * Callback interface through which an observable notifies its observers.
 */
package com.eltatra.api.observation;

public interface RoverObserver {
    void update(RoverObservable observable);
}
