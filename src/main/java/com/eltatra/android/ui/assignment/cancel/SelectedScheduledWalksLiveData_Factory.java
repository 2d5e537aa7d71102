/*
 * Supplies SelectedScheduledWalksLiveData objects with no dependencies. get() and newInstance
 * never reuse a previous object, whereas create() always returns the same factory instance held by
 * InstanceHolder.
 */
package com.eltatra.android.ui.assignment.cancel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SelectedScheduledWalksLiveData_Factory implements Factory<SelectedScheduledWalksLiveData> {
  @Override
  public SelectedScheduledWalksLiveData get() {
    return newInstance();
  }

  public static SelectedScheduledWalksLiveData_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectedScheduledWalksLiveData newInstance() {
    return new SelectedScheduledWalksLiveData();
  }

  private static final class InstanceHolder {
    private static final SelectedScheduledWalksLiveData_Factory INSTANCE = new SelectedScheduledWalksLiveData_Factory();
  }
}
