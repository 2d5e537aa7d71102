/*
 * Dagger factory for SnackbarWrapper, which has no dependencies: get() and newInstance() build a
 * new wrapper on each call, and create() returns one factory that holds no state.
 */
package com.eltatra.android.wrappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SnackbarWrapper_Factory implements Factory<SnackbarWrapper> {
  @Override
  public SnackbarWrapper get() {
    return new SnackbarWrapper();
  }

  public static SnackbarWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SnackbarWrapper newInstance() {
    return new SnackbarWrapper();
  }

  /**
   * The JVM initializes this holder once, on demand.
   */
  private static final class InstanceHolder {
    private static final SnackbarWrapper_Factory INSTANCE = new SnackbarWrapper_Factory();
  }
}
