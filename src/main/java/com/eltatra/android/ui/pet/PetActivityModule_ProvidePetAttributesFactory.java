/*
 * Supplies the module's list of pet attributes. get and the static helper call
 * providePetAttributes, which builds a fresh list on each call, and check the result with
 * checkNotNullFromProvides; since that list reads pet, calling get before the pet loads fails.
 */
package com.eltatra.android.ui.pet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

@DaggerGenerated
public final class PetActivityModule_ProvidePetAttributesFactory implements Factory<List<PetActivityModule.PetAttribute>> {
  private final PetActivityModule module;

  public PetActivityModule_ProvidePetAttributesFactory(PetActivityModule module) {
    this.module = module;
  }

  @Override
  public List<PetActivityModule.PetAttribute> get() {
    return providePetAttributes(module);
  }

  public static PetActivityModule_ProvidePetAttributesFactory create(PetActivityModule module) {
    return new PetActivityModule_ProvidePetAttributesFactory(module);
  }

  public static List<PetActivityModule.PetAttribute> providePetAttributes(PetActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePetAttributes());
  }
}
