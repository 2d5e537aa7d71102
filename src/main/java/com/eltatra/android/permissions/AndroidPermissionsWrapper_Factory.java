/*
 * Provides AndroidPermissionsWrapper instances, which need no dependencies, so one factory object
 * is kept in a lazily initialized holder class and returned by every create call.
 */
package com.eltatra.android.permissions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AndroidPermissionsWrapper_Factory implements Factory<AndroidPermissionsWrapper> {
  @Override
  public AndroidPermissionsWrapper get() {
    // The factory is shared, but get still constructs a new wrapper each time.
    return newInstance();
  }

  public static AndroidPermissionsWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AndroidPermissionsWrapper newInstance() {
    return new AndroidPermissionsWrapper();
  }

  private static final class InstanceHolder {
    private static final AndroidPermissionsWrapper_Factory INSTANCE = new AndroidPermissionsWrapper_Factory();
  }
}
