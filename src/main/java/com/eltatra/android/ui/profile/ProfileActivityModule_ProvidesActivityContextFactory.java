/*
 * Supplies the activity Context from ProfileActivityModule.providesActivityContext, calling the
 * module again on every get().
 */
package com.eltatra.android.ui.profile;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ProfileActivityModule_ProvidesActivityContextFactory implements Factory<Context> {
  private final ProfileActivityModule module;

  public ProfileActivityModule_ProvidesActivityContextFactory(ProfileActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesActivityContext(module);
  }

  public static ProfileActivityModule_ProvidesActivityContextFactory create(
      ProfileActivityModule module) {
    return new ProfileActivityModule_ProvidesActivityContextFactory(module);
  }

  public static Context providesActivityContext(ProfileActivityModule instance) {
    // A null Context from the module makes checkNotNullFromProvides throw NullPointerException
    // here, before any consumer receives it.
    return Preconditions.checkNotNullFromProvides(instance.providesActivityContext());
  }
}
