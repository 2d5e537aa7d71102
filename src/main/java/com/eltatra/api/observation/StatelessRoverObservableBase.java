package com.eltatra.api.observation;

import java.util.List;

/**
 * Observable whose observer state is kept in {@link ObservationState#Shared} under the key
 * returned by {@link #getObservationKey()}.
 */
public abstract class StatelessRoverObservableBase implements RoverObservable, RoverObservable.Debug {

    /**
     * Instances returning equal keys share one set of observers.
     */
    private StatefulRoverObservableBase get() {
        return ObservationState.Shared.getOptional(getObservationKey());
    }

    /**
     * Add, delete and suspend create the shared entry if it is absent. The other methods use get, which
     * never creates one.
     */
    private StatefulRoverObservableBase getMutable() {
        return ObservationState.Shared.get(getObservationKey());
    }

    @Override
    public void addObserver(RoverObserver p_observer) {
        getMutable().addObserver(p_observer);
    }

    @Override
    public void deleteObserver(RoverObserver p_observer) {
        getMutable().deleteObserver(p_observer);
    }

    /**
     * Passes this, so observers receive this object rather than the shared state.
     */
    public void explicitNotifyObservers() {
        get().explicitNotifyObservers(this);
    }

    protected boolean isSuspended() {
        return get().isSuspended();
    }

    public List<RoverObserver> livingObservers() {
        return get().livingObservers();
    }

    public void notifyObservers() {
        get().notifyObservers(this);
    }

    /**
     * This is only populated in debug builds.
     *
     * @return the reason why the notify was triggered, or null if not performing a debug build.
     */
    public String notifyReason() {
        return get().notifyReason();
    }

    public void resumeNotifications() {
        get().resumeNotifications();
    }

    public void suspendNotifications() {
        getMutable().suspendNotifications();
    }

    /**
     * @return the key associated with the observations.
     */
    protected abstract Object getObservationKey();
}
