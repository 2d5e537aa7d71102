/*
 * Builds SurveyDialogFragment instances for the dependency graph: get creates a bare fragment with
 * newInstance, then sets its presenter and schedulers fields through
 * SurveyDialogFragment_MembersInjector's static methods, asking each provider for a value on every
 * call.
 */
package com.eltatra.android.ui.calendar.avail;

import com.eltatra.android.utils.rx.RoverSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SurveyDialogFragment_Factory implements Factory<SurveyDialogFragment> {
  private final Provider<AvailabilityCalendarPresenter> availabilityCalendarPresenterProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  public SurveyDialogFragment_Factory(
      Provider<AvailabilityCalendarPresenter> availabilityCalendarPresenterProvider,
      Provider<RoverSchedulers> schedulersProvider) {
    this.availabilityCalendarPresenterProvider = availabilityCalendarPresenterProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SurveyDialogFragment get() {
    // The fragment receives its dependencies in fields rather than constructor arguments, so
    // injection follows construction; the presenter is set before the schedulers.
    SurveyDialogFragment instance = newInstance();
    SurveyDialogFragment_MembersInjector.injectAvailabilityCalendarPresenter(
        instance, availabilityCalendarPresenterProvider.get());
    SurveyDialogFragment_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static SurveyDialogFragment_Factory create(
      Provider<AvailabilityCalendarPresenter> availabilityCalendarPresenterProvider,
      Provider<RoverSchedulers> schedulersProvider) {
    return new SurveyDialogFragment_Factory(availabilityCalendarPresenterProvider, schedulersProvider);
  }

  public static SurveyDialogFragment newInstance() {
    return new SurveyDialogFragment();
  }
}
