/*
 * Supplies the activity's support fragment manager. get and the static helper ask the wrapped
 * module, which reads it from the activity on each call, and the value passes through
 * checkNotNullFromProvides, which throws if it is null.
 */
package com.eltatra.android.ui.pet;

import androidx.fragment.app.FragmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class PetActivityModule_ProvideSupportFragmentManagerFactory implements Factory<FragmentManager> {
  private final PetActivityModule module;

  public PetActivityModule_ProvideSupportFragmentManagerFactory(PetActivityModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return provideSupportFragmentManager(module);
  }

  public static PetActivityModule_ProvideSupportFragmentManagerFactory create(
      PetActivityModule module) {
    return new PetActivityModule_ProvideSupportFragmentManagerFactory(module);
  }

  public static FragmentManager provideSupportFragmentManager(PetActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSupportFragmentManager());
  }
}
