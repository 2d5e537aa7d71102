/*
 * Builds EmergencyCallDialog objects on request: get asks the stored provider for a
 * FragmentActivity on every call and passes it to newInstance, so each call yields a new dialog
 * for whatever activity the provider returns then.
 */
package com.eltatra.android.ui.home.more;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class EmergencyCallDialog_Factory implements Factory<EmergencyCallDialog> {
  private final Provider<FragmentActivity> activityProvider;

  public EmergencyCallDialog_Factory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public EmergencyCallDialog get() {
    return newInstance(activityProvider.get());
  }

  public static EmergencyCallDialog_Factory create(Provider<FragmentActivity> activityProvider) {
    return new EmergencyCallDialog_Factory(activityProvider);
  }

  /**
   * Builds the dialog straight from an activity already in hand, with no provider involved.
   */
  public static EmergencyCallDialog newInstance(FragmentActivity activity) {
    return new EmergencyCallDialog(activity);
  }
}
