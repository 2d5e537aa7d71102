/*
 * Dagger factory for LongDateProvider, which takes no dependencies: create hands out one shared
 * factory held in a lazily loaded holder class, while get and newInstance build a new
 * LongDateProvider on each call.
 */
package com.eltatra.api.dates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LongDateProvider_Factory implements Factory<LongDateProvider> {
  @Override
  public LongDateProvider get() {
    return newInstance();
  }

  public static LongDateProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LongDateProvider newInstance() {
    return new LongDateProvider();
  }

  private static final class InstanceHolder {
    private static final LongDateProvider_Factory INSTANCE = new LongDateProvider_Factory();
  }
}
