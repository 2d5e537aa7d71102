/*
 * Supplies SelectedReasonLiveData objects with no dependencies. Every get() or newInstance call
 * makes a new one, and create() hands out one factory object shared by all callers.
 */
package com.eltatra.android.ui.assignment.cancel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SelectedReasonLiveData_Factory implements Factory<SelectedReasonLiveData> {
  @Override
  public SelectedReasonLiveData get() {
    return newInstance();
  }

  public static SelectedReasonLiveData_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectedReasonLiveData newInstance() {
    return new SelectedReasonLiveData();
  }

  private static final class InstanceHolder {
    private static final SelectedReasonLiveData_Factory INSTANCE = new SelectedReasonLiveData_Factory();
  }
}
