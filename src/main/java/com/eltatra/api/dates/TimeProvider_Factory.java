/*
 * Dagger factory for TimeProvider: create() hands out one shared factory held in a lazily loaded
 * holder class, while get() and newInstance() build a new TimeProvider on every call.
 */
package com.eltatra.api.dates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class TimeProvider_Factory implements Factory<TimeProvider> {
  public static TimeProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeProvider newInstance() {
    return new TimeProvider();
  }

  @Override
  public TimeProvider get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final TimeProvider_Factory INSTANCE = new TimeProvider_Factory();
  }
}
