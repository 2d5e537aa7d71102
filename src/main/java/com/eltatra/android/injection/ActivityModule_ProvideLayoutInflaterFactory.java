/*
 * Supplies a LayoutInflater by calling ActivityModule.provideLayoutInflater with an Activity from
 * its provider. get resolves the activity on each call and delegates to the static method, which
 * rejects a null result from the module.
 */
package com.eltatra.android.injection;

import android.app.Activity;
import android.view.LayoutInflater;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
@DaggerGenerated
public final class ActivityModule_ProvideLayoutInflaterFactory implements Factory<LayoutInflater> {
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  public ActivityModule_ProvideLayoutInflaterFactory(ActivityModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LayoutInflater get() {
    // A fresh activity is read from the provider on every call before the module method runs.
    return provideLayoutInflater(module, activityProvider.get());
  }

  public static ActivityModule_ProvideLayoutInflaterFactory create(ActivityModule module,
      Provider<Activity> activityProvider) {
    return new ActivityModule_ProvideLayoutInflaterFactory(module, activityProvider);
  }

  public static LayoutInflater provideLayoutInflater(ActivityModule instance, Activity activity) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // inflater.
    return Preconditions.checkNotNullFromProvides(instance.provideLayoutInflater(activity));
  }
}
