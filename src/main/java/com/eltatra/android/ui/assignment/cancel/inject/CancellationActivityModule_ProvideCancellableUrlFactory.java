/*
 * Supplies the cancellable URL String for injection. Each get() asks the activity provider for the
 * current Activity, passes it to CancellationActivityModule.provideCancellableUrl, and rejects a
 * null result. The static create and provideCancellableUrl methods let callers build the factory,
 * or call the module without one.
 */
package com.eltatra.android.ui.assignment.cancel.inject;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class CancellationActivityModule_ProvideCancellableUrlFactory implements Factory<String> {
  private final CancellationActivityModule module;

  private final Provider<Activity> activityProvider;

  public CancellationActivityModule_ProvideCancellableUrlFactory(CancellationActivityModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    // The Activity is fetched on every call, so each injection reads the URL from whatever
    // Activity the provider returns at that moment.
    return provideCancellableUrl(module, activityProvider.get());
  }

  public static CancellationActivityModule_ProvideCancellableUrlFactory create(
      CancellationActivityModule module, Provider<Activity> activityProvider) {
    return new CancellationActivityModule_ProvideCancellableUrlFactory(module, activityProvider);
  }

  public static String provideCancellableUrl(CancellationActivityModule instance,
      Activity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideCancellableUrl(activity));
  }
}
