/*
 * Supplies the ServiceTypeSlug for injection. get() takes the current Activity from the provider
 * and asks CancellationActivityModule.provideServiceType for the slug that goes with it, checking
 * the result for null.
 */
package com.eltatra.android.ui.assignment.cancel.inject;

import android.app.Activity;

import com.eltatra.android.api.ServiceTypeSlug;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class CancellationActivityModule_ProvideServiceTypeFactory implements Factory<ServiceTypeSlug> {
  private final CancellationActivityModule module;

  private final Provider<Activity> activityProvider;

  public CancellationActivityModule_ProvideServiceTypeFactory(CancellationActivityModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ServiceTypeSlug get() {
    // No instance is cached, so every request goes back to the module with a freshly provided
    // Activity.
    return provideServiceType(module, activityProvider.get());
  }

  public static CancellationActivityModule_ProvideServiceTypeFactory create(
      CancellationActivityModule module, Provider<Activity> activityProvider) {
    return new CancellationActivityModule_ProvideServiceTypeFactory(module, activityProvider);
  }

  public static ServiceTypeSlug provideServiceType(CancellationActivityModule instance,
      Activity activity) {
    // A null slug from the module fails here with a NullPointerException instead of reaching the
    // injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceType(activity));
  }
}
