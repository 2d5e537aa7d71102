/*
 * Dagger factory for BuildWrapper with no dependencies: get() and newInstance() each return a new
 * object, and create() hands out one shared factory.
 */
package com.eltatra.android.wrappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class BuildWrapper_Factory implements Factory<BuildWrapper> {
  @Override
  public BuildWrapper get() {
    return new BuildWrapper();
  }

  public static BuildWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BuildWrapper newInstance() {
    return new BuildWrapper();
  }

  /**
   * Created once, when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final BuildWrapper_Factory INSTANCE = new BuildWrapper_Factory();
  }
}
