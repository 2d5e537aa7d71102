/*
 * Fills the fields of an AvailabilityCalendarFragment from four providers. injectMembers first
 * sets the schedulers and login helper through the base fragment's injector, then the presenter
 * and config through this class's own static methods. It takes one value from each provider per
 * call. The static setters assign package-visible fields directly and can be called on their own.
 */
package com.eltatra.android.ui.calendar.avail;

import com.eltatra.android.config.Config;
import com.eltatra.android.injection.BaseRoverFragment_MembersInjector;
import com.eltatra.android.utils.LoginHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AvailabilityCalendarFragment_MembersInjector implements MembersInjector<AvailabilityCalendarFragment> {
  // These first two providers feed the base fragment's fields; the last two feed fields declared
  // on the fragment itself.
  private final Provider<RoverSchedulers> schedulersProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<AvailabilityCalendarPresenter> availabilityCalendarPresenterProvider;

  private final Provider<Config> configProvider;

  public AvailabilityCalendarFragment_MembersInjector(
      Provider<RoverSchedulers> schedulersProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<AvailabilityCalendarPresenter> availabilityCalendarPresenterProvider,
      Provider<Config> configProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.availabilityCalendarPresenterProvider = availabilityCalendarPresenterProvider;
    this.configProvider = configProvider;
  }

  // Static counterpart of the constructor, which returns the injector under its interface type.
  public static MembersInjector<AvailabilityCalendarFragment> create(
      Provider<RoverSchedulers> schedulersProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<AvailabilityCalendarPresenter> availabilityCalendarPresenterProvider,
      Provider<Config> configProvider) {
    return new AvailabilityCalendarFragment_MembersInjector(schedulersProvider, loginHelperProvider, availabilityCalendarPresenterProvider, configProvider);
  }

  @Override
  public void injectMembers(AvailabilityCalendarFragment instance) {
    // Base-class fields are set first, then the fragment's own fields, and each provider's get
    // runs exactly once here.
    BaseRoverFragment_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    BaseRoverFragment_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    injectAvailabilityCalendarPresenter(instance, availabilityCalendarPresenterProvider.get());
    injectConfig(instance, configProvider.get());
  }

  @InjectedFieldSignature("com.eltatra.android.ui.calendar.avail.AvailabilityCalendarFragment.availabilityCalendarPresenter")
  public static void injectAvailabilityCalendarPresenter(AvailabilityCalendarFragment instance,
      AvailabilityCalendarPresenter availabilityCalendarPresenter) {
    // Direct assignment to the field named in the InjectedFieldSignature annotation, which must be
    // visible from this package.
    instance.availabilityCalendarPresenter = availabilityCalendarPresenter;
  }

  @InjectedFieldSignature("com.eltatra.android.ui.calendar.avail.AvailabilityCalendarFragment.config")
  public static void injectConfig(AvailabilityCalendarFragment instance, Config config) {
    // The same direct assignment, for the fragment's config field.
    instance.config = config;
  }
}
