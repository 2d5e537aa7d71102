/*
 * Dagger factory for LooperWrapper with no inputs; get() and newInstance() each construct a new
 * wrapper, and create() returns a shared factory.
 */
package com.eltatra.android.wrappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class LooperWrapper_Factory implements Factory<LooperWrapper> {
  @Override
  public LooperWrapper get() {
    return new LooperWrapper();
  }

  public static LooperWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LooperWrapper newInstance() {
    return new LooperWrapper();
  }

  /**
   * The holder class creates INSTANCE once, thread-safely, on first access.
   */
  private static final class InstanceHolder {
    private static final LooperWrapper_Factory INSTANCE = new LooperWrapper_Factory();
  }
}
