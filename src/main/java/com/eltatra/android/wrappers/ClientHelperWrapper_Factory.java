/*
 * Provides ClientHelperWrapper instances to Dagger without dependencies; get() and newInstance()
 * construct a new wrapper each time, and create() reuses a single factory object.
 */
package com.eltatra.android.wrappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ClientHelperWrapper_Factory implements Factory<ClientHelperWrapper> {
  @Override
  public ClientHelperWrapper get() {
    return new ClientHelperWrapper();
  }

  public static ClientHelperWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientHelperWrapper newInstance() {
    return new ClientHelperWrapper();
  }

  /**
   * INSTANCE is created lazily, when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final ClientHelperWrapper_Factory INSTANCE = new ClientHelperWrapper_Factory();
  }
}
