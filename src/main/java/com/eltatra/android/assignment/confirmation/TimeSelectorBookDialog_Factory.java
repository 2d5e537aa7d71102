/*
 * Supplies TimeSelectorBookDialog instances for Dagger from three providers: the activity,
 * Resources and UIDates. get() resolves all three at call time and passes them in that order to
 * newInstance, which calls the dialog constructor. create is a static form of the constructor.
 */
package com.eltatra.android.assignment.confirmation;

import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import com.eltatra.android.utils.date.UIDates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimeSelectorBookDialog_Factory implements Factory<TimeSelectorBookDialog> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<UIDates> uiDatesProvider;

  public TimeSelectorBookDialog_Factory(Provider<FragmentActivity> activityProvider,
      Provider<Resources> resourcesProvider, Provider<UIDates> uiDatesProvider) {
    this.activityProvider = activityProvider;
    this.resourcesProvider = resourcesProvider;
    this.uiDatesProvider = uiDatesProvider;
  }

  @Override
  public TimeSelectorBookDialog get() {
    // Builds a new dialog on each call. The order must stay activity, resources, uiDates to match
    // newInstance and the dialog constructor.
    return newInstance(activityProvider.get(), resourcesProvider.get(), uiDatesProvider.get());
  }

  public static TimeSelectorBookDialog_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<Resources> resourcesProvider, Provider<UIDates> uiDatesProvider) {
    return new TimeSelectorBookDialog_Factory(activityProvider, resourcesProvider, uiDatesProvider);
  }

  public static TimeSelectorBookDialog newInstance(FragmentActivity activity, Resources resources,
      UIDates uiDates) {
    return new TimeSelectorBookDialog(activity, resources, uiDates);
  }
}
