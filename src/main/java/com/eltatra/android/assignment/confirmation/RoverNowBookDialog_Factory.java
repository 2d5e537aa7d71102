/*
 * Creates RoverNowBookDialog objects by resolving the activity, the UIDates helper and the
 * analytics object from their Providers on every get(). These are passed to the dialog's
 * constructor in that order. create stores the Providers without resolving them, and newInstance
 * builds a dialog from ready values.
 */
package com.eltatra.android.assignment.confirmation;

import androidx.fragment.app.FragmentActivity;

import com.eltatra.android.utils.date.UIDates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RoverNowBookDialog_Factory implements Factory<RoverNowBookDialog> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<UIDates> uiDatesProvider;

  private final Provider<AssignmentConfirmationAnalytics> analyticsProvider;

  public RoverNowBookDialog_Factory(Provider<FragmentActivity> activityProvider,
      Provider<UIDates> uiDatesProvider,
      Provider<AssignmentConfirmationAnalytics> analyticsProvider) {
    this.activityProvider = activityProvider;
    this.uiDatesProvider = uiDatesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RoverNowBookDialog get() {
    // The arguments are resolved left to right: activity, then UIDates, then analytics. If one
    // Provider throws, the later ones are not asked and no dialog is built.
    return newInstance(activityProvider.get(), uiDatesProvider.get(), analyticsProvider.get());
  }

  public static RoverNowBookDialog_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<UIDates> uiDatesProvider,
      Provider<AssignmentConfirmationAnalytics> analyticsProvider) {
    return new RoverNowBookDialog_Factory(activityProvider, uiDatesProvider, analyticsProvider);
  }

  /**
   * Bypasses the Providers entirely. Each call constructs a separate dialog around the values it
   * is given.
   */
  public static RoverNowBookDialog newInstance(FragmentActivity activity, UIDates uiDates,
      AssignmentConfirmationAnalytics analytics) {
    return new RoverNowBookDialog(activity, uiDates, analytics);
  }
}
