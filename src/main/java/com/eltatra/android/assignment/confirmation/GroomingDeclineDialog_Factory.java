/*
 * Creates a GroomingDeclineDialog from the current FragmentActivity. It asks the activity Provider
 * once per get() and builds a new dialog each time.
 */
package com.eltatra.android.assignment.confirmation;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class GroomingDeclineDialog_Factory implements Factory<GroomingDeclineDialog> {
  private final Provider<FragmentActivity> activityProvider;

  public GroomingDeclineDialog_Factory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public GroomingDeclineDialog get() {
    return newInstance(activityProvider.get());
  }

  public static GroomingDeclineDialog_Factory create(
      Provider<FragmentActivity> activityProvider) {
    return new GroomingDeclineDialog_Factory(activityProvider);
  }

  /**
   * Lets code that already holds an activity build the dialog without a Provider.
   */
  public static GroomingDeclineDialog newInstance(FragmentActivity activity) {
    return new GroomingDeclineDialog(activity);
  }
}
