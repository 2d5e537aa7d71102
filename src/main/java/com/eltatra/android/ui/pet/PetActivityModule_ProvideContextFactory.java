/*
 * Supplies the module's activity as the Context bound by provideContext. Both get and the static
 * helper call it on the wrapped module and run the value through checkNotNullFromProvides, which
 * throws on null.
 */
package com.eltatra.android.ui.pet;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class PetActivityModule_ProvideContextFactory implements Factory<Context> {
  private final PetActivityModule module;

  public PetActivityModule_ProvideContextFactory(PetActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static PetActivityModule_ProvideContextFactory create(PetActivityModule module) {
    return new PetActivityModule_ProvideContextFactory(module);
  }

  public static Context provideContext(PetActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
