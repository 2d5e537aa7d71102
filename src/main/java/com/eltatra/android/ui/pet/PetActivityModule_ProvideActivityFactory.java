/*
 * Supplies the module's activity wherever an Activity is injected. get and the static
 * provideActivity both call provideActivity on the wrapped module and run the result through
 * checkNotNullFromProvides, which throws if it is null.
 */
package com.eltatra.android.ui.pet;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class PetActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final PetActivityModule module;

  public PetActivityModule_ProvideActivityFactory(PetActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static PetActivityModule_ProvideActivityFactory create(PetActivityModule module) {
    return new PetActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(PetActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivity());
  }
}
