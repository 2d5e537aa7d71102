/*
 * Dagger factory that wraps ServiceSelectorModule.provideServiceSelectionCallbacks. get resolves
 * the Activity from its provider and passes it, with the module, to the static method, which calls
 * the module and checks the result. Each get call repeats the lookup and the type check against
 * the activity that the provider currently supplies.
 */
package com.eltatra.android.ui.serviceselection;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ServiceSelectorModule_ProvideServiceSelectionCallbacksFactory implements Factory<ServiceSelectionFragment.ServiceSelectionCallbacks> {
  private final ServiceSelectorModule module;

  private final Provider<Activity> activityProvider;

  public ServiceSelectorModule_ProvideServiceSelectionCallbacksFactory(ServiceSelectorModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ServiceSelectorModule_ProvideServiceSelectionCallbacksFactory create(
      ServiceSelectorModule module, Provider<Activity> activityProvider) {
    return new ServiceSelectorModule_ProvideServiceSelectionCallbacksFactory(module, activityProvider);
  }

  public static ServiceSelectionFragment.ServiceSelectionCallbacks provideServiceSelectionCallbacks(
      ServiceSelectorModule instance, Activity activity) {
    // A null from the module, as when the activity does not implement ServiceSelectionCallbacks,
    // makes checkNotNullFromProvides throw NullPointerException, so injection fails instead of
    // receiving null.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceSelectionCallbacks(activity));
  }

  @Override
  public ServiceSelectionFragment.ServiceSelectionCallbacks get() {
    return provideServiceSelectionCallbacks(module, activityProvider.get());
  }
}
