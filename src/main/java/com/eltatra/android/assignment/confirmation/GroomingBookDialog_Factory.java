/*
 * Creates GroomingBookDialog objects by resolving the activity, the UIDates helper and the
 * analytics object from their Providers on each get(). It passes them to the dialog's constructor
 * in that order. create only stores the Providers, and newInstance builds a dialog from ready
 * values without touching any Provider.
 */
package com.eltatra.android.assignment.confirmation;

import androidx.fragment.app.FragmentActivity;

import com.eltatra.android.utils.date.UIDates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class GroomingBookDialog_Factory implements Factory<GroomingBookDialog> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<UIDates> uiDatesProvider;

  private final Provider<AssignmentConfirmationAnalytics> analyticsProvider;

  public GroomingBookDialog_Factory(Provider<FragmentActivity> activityProvider,
      Provider<UIDates> uiDatesProvider,
      Provider<AssignmentConfirmationAnalytics> analyticsProvider) {
    this.activityProvider = activityProvider;
    this.uiDatesProvider = uiDatesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GroomingBookDialog get() {
    // A new dialog comes from every call. Whether its activity, dates helper or analytics object
    // are shared with other objects depends on how those Providers are bound.
    return newInstance(activityProvider.get(), uiDatesProvider.get(), analyticsProvider.get());
  }

  public static GroomingBookDialog_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<UIDates> uiDatesProvider,
      Provider<AssignmentConfirmationAnalytics> analyticsProvider) {
    return new GroomingBookDialog_Factory(activityProvider, uiDatesProvider, analyticsProvider);
  }

  /**
   * The parameter order matches the constructor exactly. Because all three types differ, a swapped
   * argument fails to compile rather than slipping through.
   */
  public static GroomingBookDialog newInstance(FragmentActivity activity, UIDates uiDates,
      AssignmentConfirmationAnalytics analytics) {
    return new GroomingBookDialog(activity, uiDates, analytics);
  }
}
