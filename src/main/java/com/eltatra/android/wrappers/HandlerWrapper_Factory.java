/*
 * Dagger factory for HandlerWrapper: it has no dependencies, each get() or newInstance() call
 * returns a fresh wrapper, and create() returns one shared factory.
 */
package com.eltatra.android.wrappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class HandlerWrapper_Factory implements Factory<HandlerWrapper> {
  @Override
  public HandlerWrapper get() {
    return new HandlerWrapper();
  }

  public static HandlerWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HandlerWrapper newInstance() {
    return new HandlerWrapper();
  }

  /**
   * Built once, on first use of this holder.
   */
  private static final class InstanceHolder {
    private static final HandlerWrapper_Factory INSTANCE = new HandlerWrapper_Factory();
  }
}
