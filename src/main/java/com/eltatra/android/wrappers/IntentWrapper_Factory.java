/*
 * Provides IntentWrapper to Dagger; since the wrapper takes no arguments, get() and newInstance()
 * just construct one, and create() reuses a single factory.
 */
package com.eltatra.android.wrappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class IntentWrapper_Factory implements Factory<IntentWrapper> {
  @Override
  public IntentWrapper get() {
    return new IntentWrapper();
  }

  public static IntentWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IntentWrapper newInstance() {
    return new IntentWrapper();
  }

  /**
   * Loaded lazily, so INSTANCE exists only after create() runs.
   */
  private static final class InstanceHolder {
    private static final IntentWrapper_Factory INSTANCE = new IntentWrapper_Factory();
  }
}
