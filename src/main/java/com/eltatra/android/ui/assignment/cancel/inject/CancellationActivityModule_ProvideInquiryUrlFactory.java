/*
 * Supplies the inquiry URL String. On each get() it looks up the Activity from its provider and
 * hands it to CancellationActivityModule.provideInquiryUrl.
 */
package com.eltatra.android.ui.assignment.cancel.inject;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class CancellationActivityModule_ProvideInquiryUrlFactory implements Factory<String> {
  private final CancellationActivityModule module;

  private final Provider<Activity> activityProvider;

  public CancellationActivityModule_ProvideInquiryUrlFactory(CancellationActivityModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideInquiryUrl(module, activityProvider.get());
  }

  public static CancellationActivityModule_ProvideInquiryUrlFactory create(
      CancellationActivityModule module, Provider<Activity> activityProvider) {
    // Gives the same result as calling the constructor, as a static entry point.
    return new CancellationActivityModule_ProvideInquiryUrlFactory(module, activityProvider);
  }

  public static String provideInquiryUrl(CancellationActivityModule instance, Activity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // injected sites never receive a null URL.
    return Preconditions.checkNotNullFromProvides(instance.provideInquiryUrl(activity));
  }
}
