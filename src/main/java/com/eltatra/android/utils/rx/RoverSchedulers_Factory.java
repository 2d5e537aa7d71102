/*
 * Dagger factory for RoverSchedulers, which has no dependencies. get builds a new instance on
 * every call. create returns one shared factory, created lazily on first use through the holder
 * class.
 */
package com.eltatra.android.utils.rx;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class RoverSchedulers_Factory implements Factory<RoverSchedulers> {
  @Override
  public RoverSchedulers get() {
    return newInstance();
  }

  public static RoverSchedulers_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RoverSchedulers newInstance() {
    return new RoverSchedulers();
  }

  private static final class InstanceHolder {
    private static final RoverSchedulers_Factory INSTANCE = new RoverSchedulers_Factory();
  }
}
