/*
 * Builds RoverDataContainer, which has no constructor dependencies. Because the factory has no
 * state, one factory instance is shared through a holder class.
 */
package com.eltatra.android.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class RoverDataContainer_Factory implements Factory<RoverDataContainer> {
  @Override
  public RoverDataContainer get() {
    // Only the factory is shared; each get() still returns a new container.
    return newInstance();
  }

  /**
   * The nested class is initialized on first access from create(), and class initialization builds
   * INSTANCE exactly once.
   */
  private static final class InstanceHolder {
    private static final RoverDataContainer_Factory INSTANCE = new RoverDataContainer_Factory();
  }

  public static RoverDataContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RoverDataContainer newInstance() {
    return new RoverDataContainer();
  }
}
