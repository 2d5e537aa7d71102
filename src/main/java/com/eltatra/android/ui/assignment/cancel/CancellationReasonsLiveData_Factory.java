/*
 * Supplies CancellationReasonsLiveData objects, which need no dependencies. get() and newInstance
 * make a new one on each call, while create() always returns the single factory held in
 * InstanceHolder.
 */
package com.eltatra.android.ui.assignment.cancel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CancellationReasonsLiveData_Factory implements Factory<CancellationReasonsLiveData> {
  @Override
  public CancellationReasonsLiveData get() {
    return newInstance();
  }

  public static CancellationReasonsLiveData_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CancellationReasonsLiveData newInstance() {
    return new CancellationReasonsLiveData();
  }

  private static final class InstanceHolder {
    private static final CancellationReasonsLiveData_Factory INSTANCE = new CancellationReasonsLiveData_Factory();
  }
}
