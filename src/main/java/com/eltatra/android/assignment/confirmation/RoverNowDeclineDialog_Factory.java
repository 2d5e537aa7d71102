/*
 * Supplies RoverNowDeclineDialog instances for Dagger. The single FragmentActivity provider is
 * stored at construction, resolved on each get(), and passed to the dialog constructor through
 * newInstance.
 */
package com.eltatra.android.assignment.confirmation;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoverNowDeclineDialog_Factory implements Factory<RoverNowDeclineDialog> {
  private final Provider<FragmentActivity> activityProvider;

  public RoverNowDeclineDialog_Factory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public RoverNowDeclineDialog get() {
    // Every call makes a new dialog bound to whichever activity the provider returns at that
    // moment.
    return newInstance(activityProvider.get());
  }

  public static RoverNowDeclineDialog_Factory create(Provider<FragmentActivity> activityProvider) {
    return new RoverNowDeclineDialog_Factory(activityProvider);
  }

  public static RoverNowDeclineDialog newInstance(FragmentActivity activity) {
    return new RoverNowDeclineDialog(activity);
  }
}
