/*
 * Creates CancellationLiveData objects. create returns one shared factory held lazily by
 * InstanceHolder, while get and newInstance build a new, unshared object on every call.
 */
package com.eltatra.android.ui.assignment.cancel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CancellationLiveData_Factory implements Factory<CancellationLiveData> {
  @Override
  public CancellationLiveData get() {
    return newInstance();
  }

  public static CancellationLiveData_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CancellationLiveData newInstance() {
    return new CancellationLiveData();
  }

  private static final class InstanceHolder {
    private static final CancellationLiveData_Factory INSTANCE = new CancellationLiveData_Factory();
  }
}
