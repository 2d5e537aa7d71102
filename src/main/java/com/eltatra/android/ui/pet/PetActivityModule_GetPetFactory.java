/*
 * Supplies the module's pet for injection. get and the static getPet both call module.getPet and
 * pass the result through checkNotNullFromProvides, which throws when it is null, so injecting
 * before the pet loads fails.
 */
package com.eltatra.android.ui.pet;

import com.eltatra.api.models.Pet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class PetActivityModule_GetPetFactory implements Factory<Pet> {
  private final PetActivityModule module;

  public PetActivityModule_GetPetFactory(PetActivityModule module) {
    this.module = module;
  }

  @Override
  public Pet get() {
    return getPet(module);
  }

  public static PetActivityModule_GetPetFactory create(PetActivityModule module) {
    return new PetActivityModule_GetPetFactory(module);
  }

  public static Pet getPet(PetActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getPet());
  }
}
