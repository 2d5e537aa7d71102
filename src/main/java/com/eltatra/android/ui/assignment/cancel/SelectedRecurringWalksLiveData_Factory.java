/*
 * Supplies SelectedRecurringWalksLiveData objects, a new one per get() or newInstance call,
 * through a single shared factory returned by create().
 */
package com.eltatra.android.ui.assignment.cancel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SelectedRecurringWalksLiveData_Factory implements Factory<SelectedRecurringWalksLiveData> {
  @Override
  public SelectedRecurringWalksLiveData get() {
    return newInstance();
  }

  public static SelectedRecurringWalksLiveData_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectedRecurringWalksLiveData newInstance() {
    return new SelectedRecurringWalksLiveData();
  }

  /**
   * The JVM initializes this class once, on its first access from create(), so INSTANCE is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final SelectedRecurringWalksLiveData_Factory INSTANCE = new SelectedRecurringWalksLiveData_Factory();
  }
}
