/*
 * Supplies FacebookGraphWrapper instances, which take no dependencies, through one shared factory
 * object.
 */
package com.eltatra.android.wrappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FacebookGraphWrapper_Factory implements Factory<FacebookGraphWrapper> {
  @Override
  public FacebookGraphWrapper get() {
    return newInstance();
  }

  public static FacebookGraphWrapper_Factory create() {
    // The holder class is initialized on the first create call, so the single factory is built
    // lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call, including those made through get, constructs a new wrapper.
   */
  public static FacebookGraphWrapper newInstance() {
    return new FacebookGraphWrapper();
  }

  private static final class InstanceHolder {
    private static final FacebookGraphWrapper_Factory INSTANCE = new FacebookGraphWrapper_Factory();
  }
}
