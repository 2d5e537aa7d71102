/*
 * Provides SystemWrapper objects to Dagger without dependencies; get() and newInstance() each
 * create one, and create() hands back a shared factory.
 */
package com.eltatra.android.wrappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SystemWrapper_Factory implements Factory<SystemWrapper> {
  @Override
  public SystemWrapper get() {
    return new SystemWrapper();
  }

  public static SystemWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SystemWrapper newInstance() {
    return new SystemWrapper();
  }

  /**
   * A lazily built single instance; it needs no locking because class initialization is
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final SystemWrapper_Factory INSTANCE = new SystemWrapper_Factory();
  }
}
