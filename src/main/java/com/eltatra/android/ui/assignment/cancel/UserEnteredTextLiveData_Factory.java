/*
 * Supplies UserEnteredTextLiveData objects without dependencies. Each get() or newInstance call
 * constructs a new one, while create() returns the one factory object that InstanceHolder
 * initializes on first use.
 */
package com.eltatra.android.ui.assignment.cancel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class UserEnteredTextLiveData_Factory implements Factory<UserEnteredTextLiveData> {
  @Override
  public UserEnteredTextLiveData get() {
    return newInstance();
  }

  public static UserEnteredTextLiveData_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserEnteredTextLiveData newInstance() {
    return new UserEnteredTextLiveData();
  }

  private static final class InstanceHolder {
    private static final UserEnteredTextLiveData_Factory INSTANCE = new UserEnteredTextLiveData_Factory();
  }
}
