/*
 * Supplies the person's pets by delegating to the module's providePets. get() goes through the
 * static method, and checkNotNullFromProvides guards the result, which the module already replaces
 * with an empty list when no pets are known.
 */
package com.eltatra.android.ui.profile;

import com.eltatra.api.models.Pet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileActivityModule_ProvidePetsFactory implements Factory<List<Pet>> {
  private final ProfileActivityModule module;

  public ProfileActivityModule_ProvidePetsFactory(ProfileActivityModule module) {
    this.module = module;
  }

  @Override
  public List<Pet> get() {
    return providePets(module);
  }

  public static ProfileActivityModule_ProvidePetsFactory create(ProfileActivityModule module) {
    return new ProfileActivityModule_ProvidePetsFactory(module);
  }

  public static List<Pet> providePets(ProfileActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePets());
  }
}
