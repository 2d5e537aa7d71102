/*
 * Dagger factory for DbOpenHelperWrapper: nothing is injected, so get() and newInstance() simply
 * construct a new wrapper per call, and create() returns a shared factory.
 */
package com.eltatra.android.wrappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class DbOpenHelperWrapper_Factory implements Factory<DbOpenHelperWrapper> {
  @Override
  public DbOpenHelperWrapper get() {
    return new DbOpenHelperWrapper();
  }

  public static DbOpenHelperWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DbOpenHelperWrapper newInstance() {
    return new DbOpenHelperWrapper();
  }

  /**
   * The holder class defers building INSTANCE until create() first runs.
   */
  private static final class InstanceHolder {
    private static final DbOpenHelperWrapper_Factory INSTANCE = new DbOpenHelperWrapper_Factory();
  }
}
