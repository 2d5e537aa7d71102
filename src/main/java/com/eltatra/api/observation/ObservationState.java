/*
 * Process-wide registry that maps an observation key to the observer state for that key. get
 * creates the entry on demand, while getOptional only reads it and falls back to one shared
 * placeholder. Each created ObservableState removes its own entry once its observer list is empty,
 * after a delete or after dead references are purged.
 */
package com.eltatra.api.observation;

import java.util.concurrent.ConcurrentHashMap;
import java.util.List;
import java.util.Map;

public class ObservationState {
    /**
     * Process-wide store used by stateless observables. Keys need consistent equals and hashCode
     * because they index a hash map.
     */
    public static final ObservationState Shared = new ObservationState();

    private final Map<Object, StatefulRoverObservableBase> observables = new ConcurrentHashMap<>();
    /**
     * A single placeholder returned for every absent key and never stored in the map, so lookups
     * for absent keys never grow the map.
     */
    private final StatefulRoverObservableBase missing = new StatefulRoverObservableBase();

    public StatefulRoverObservableBase get(Object key) {
        if (key == null) throw new RuntimeException("Cannot do observation on an object without a key.");
        StatefulRoverObservableBase observable = observables.get(key);
        // Double-checked creation: the lock plus the second lookup stop two threads from each
        // putting a different state for the same key.
        if (observable == null) {
            synchronized (observables) {
                observable = observables.get(key);
                if (observable == null) {
                    observables.put(key, observable = new ObservableState());
                }
            }
        }
        return observable;
    }

    public StatefulRoverObservableBase getOptional(Object key) {
        if (key == null) throw new RuntimeException("Cannot do observation on an object without a key.");
        StatefulRoverObservableBase observable = observables.get(key);
        if (observable == null) {
            return missing;
        }
        return observable;
    }

    /**
     * Inner class, so it can reach the enclosing map in order to remove itself.
     */
    public class ObservableState extends StatefulRoverObservableBase {
        @Override
        public void deleteObserver(RoverObserver observer) {
            super.deleteObserver(observer);
            // The super call has already made sure the list exists, so the size check cannot see a
            // null list.
            removeSelfIfAble();
        }

        @Override
        public List<RoverObserver> livingObservers() {
            List<RoverObserver> observers = super.livingObservers();
            // Purging dead references can empty the list, so removal is checked here as well as on
            // delete.
            removeSelfIfAble();
            return observers;
        }

        public void removeSelfIfAble() {
            if (observers.size() == 0) {
                synchronized (observables) {
                    // The map is keyed by observation key, so drop the entry holding this state
                    observables.values().remove(this);
                }
            }
        }
    }
}
