/*
 * Supplies CordovaBridge objects to Dagger by asking the activity provider for a RoverActivity and
 * passing it to the bridge constructor.
 */
package com.eltatra.android.ui.web2;

import com.eltatra.android.RoverActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CordovaBridge_Factory implements Factory<CordovaBridge> {
  private final Provider<RoverActivity> activityProvider;

  public CordovaBridge_Factory(Provider<RoverActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CordovaBridge get() {
    // Each call resolves the provider again and constructs a fresh bridge, because this factory
    // keeps no instance of its own.
    return newInstance(activityProvider.get());
  }

  public static CordovaBridge_Factory create(Provider<RoverActivity> activityProvider) {
    return new CordovaBridge_Factory(activityProvider);
  }

  public static CordovaBridge newInstance(RoverActivity activity) {
    return new CordovaBridge(activity);
  }
}
