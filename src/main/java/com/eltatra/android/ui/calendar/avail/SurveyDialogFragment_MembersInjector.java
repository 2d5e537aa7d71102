/*
 * Fills the dependency fields of an already constructed SurveyDialogFragment. injectMembers asks
 * each provider for a value and hands it to the static inject methods, which assign the fragment's
 * fields directly; the factory in this package calls the same static methods, so both paths set
 * the fields the same way.
 */
package com.eltatra.android.ui.calendar.avail;

import com.eltatra.android.utils.rx.RoverSchedulers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SurveyDialogFragment_MembersInjector implements MembersInjector<SurveyDialogFragment> {
  private final Provider<AvailabilityCalendarPresenter> availabilityCalendarPresenterProvider;

  private final Provider<RoverSchedulers> schedulersProvider;

  public SurveyDialogFragment_MembersInjector(
      Provider<AvailabilityCalendarPresenter> availabilityCalendarPresenterProvider,
      Provider<RoverSchedulers> schedulersProvider) {
    this.availabilityCalendarPresenterProvider = availabilityCalendarPresenterProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public void injectMembers(SurveyDialogFragment instance) {
    // Each provider is queried on every injectMembers call, so injecting the same fragment twice
    // overwrites both fields with whatever the providers return the second time.
    injectAvailabilityCalendarPresenter(instance, availabilityCalendarPresenterProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
  }

  public static MembersInjector<SurveyDialogFragment> create(
      Provider<AvailabilityCalendarPresenter> availabilityCalendarPresenterProvider,
      Provider<RoverSchedulers> schedulersProvider) {
    return new SurveyDialogFragment_MembersInjector(availabilityCalendarPresenterProvider, schedulersProvider);
  }

  /**
   * Assigns the field directly, so the field must be visible to this package rather than private;
   * the annotation names the field this method sets.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.calendar.avail.SurveyDialogFragment.availabilityCalendarPresenter")
  public static void injectAvailabilityCalendarPresenter(SurveyDialogFragment instance,
      AvailabilityCalendarPresenter availabilityCalendarPresenter) {
    instance.availabilityCalendarPresenter = availabilityCalendarPresenter;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.calendar.avail.SurveyDialogFragment.schedulers")
  public static void injectSchedulers(SurveyDialogFragment instance, RoverSchedulers schedulers) {
    instance.schedulers = schedulers;
  }
}
