/*
 * Dagger factory for GoogleApiAvailabilityWrapper with no dependencies: get() and newInstance()
 * each build a new wrapper, and create() returns one shared factory instance that holds no state.
 */
package com.eltatra.android.wrappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class GoogleApiAvailabilityWrapper_Factory implements Factory<GoogleApiAvailabilityWrapper> {
  @Override
  public GoogleApiAvailabilityWrapper get() {
    return new GoogleApiAvailabilityWrapper();
  }

  public static GoogleApiAvailabilityWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoogleApiAvailabilityWrapper newInstance() {
    return new GoogleApiAvailabilityWrapper();
  }

  /**
   * Initialization-on-demand holder: the JVM builds INSTANCE once, thread-safely, on the first
   * create() call.
   */
  private static final class InstanceHolder {
    private static final GoogleApiAvailabilityWrapper_Factory INSTANCE = new GoogleApiAvailabilityWrapper_Factory();
  }
}
