/*
 * Supplies the Activity binding by delegating to ProfileActivityModule.provideActivity for the
 * module it holds. get() and the static provideActivity give the same result, and
 * checkNotNullFromProvides throws if the module returns null, since this binding is not marked
 * nullable.
 */
package com.eltatra.android.ui.profile;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final ProfileActivityModule module;

  public ProfileActivityModule_ProvideActivityFactory(ProfileActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static ProfileActivityModule_ProvideActivityFactory create(ProfileActivityModule module) {
    return new ProfileActivityModule_ProvideActivityFactory(module);
  }

  // The null check turns a missing activity into an immediate failure at injection instead of a
  // later NullPointerException.
  public static Activity provideActivity(ProfileActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivity());
  }
}
