/*
 * Supplies PreSearchViewModel objects with no dependencies; create() hands out one shared factory
 * held in a nested class, which the JVM initialises lazily and once, while get() and newInstance()
 * build a new view model on every call.
 */
package com.eltatra.android.search.presearch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class PreSearchViewModel_Factory implements Factory<PreSearchViewModel> {
  @Override
  public PreSearchViewModel get() {
    return newInstance();
  }

  public static PreSearchViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PreSearchViewModel newInstance() {
    return new PreSearchViewModel();
  }

  private static final class InstanceHolder {
    private static final PreSearchViewModel_Factory INSTANCE = new PreSearchViewModel_Factory();
  }
}
