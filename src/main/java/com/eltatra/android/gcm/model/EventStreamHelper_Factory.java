/*
 * Dagger Factory for EventStreamHelper, which has no dependencies. create returns one shared
 * factory held in a nested class that the JVM initializes on first access, while get and
 * newInstance build a new helper on every call.
 */
package com.eltatra.android.gcm.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class EventStreamHelper_Factory implements Factory<EventStreamHelper> {

    @Override
    public EventStreamHelper get() {
        return newInstance();
    }

    public static EventStreamHelper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EventStreamHelper newInstance() {
        return new EventStreamHelper();
    }

    private static final class InstanceHolder {

        private static final EventStreamHelper_Factory INSTANCE = new EventStreamHelper_Factory();
    }
}
