/*
 * Dagger factory that builds a PetDataModel by calling the module's providesPetData with a Pet and
 * a CountryConfiguration taken from their providers.
 */
package com.eltatra.android.ui.pet.editor;

import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.PetDataModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class PetEditorActivityModuleV2_ProvidesPetDataFactory implements Factory<PetDataModel> {
  private final PetEditorActivityModuleV2 module;

  private final Provider<Pet> petProvider;

  private final Provider<CountryConfiguration> countryProvider;

  public PetEditorActivityModuleV2_ProvidesPetDataFactory(PetEditorActivityModuleV2 module,
      Provider<Pet> petProvider, Provider<CountryConfiguration> countryProvider) {
    this.module = module;
    this.petProvider = petProvider;
    this.countryProvider = countryProvider;
  }

  @Override
  public PetDataModel get() {
    // Every get call pulls fresh values from both providers and calls the module again; nothing is
    // cached here.
    return providesPetData(module, petProvider.get(), countryProvider.get());
  }

  public static PetEditorActivityModuleV2_ProvidesPetDataFactory create(
      PetEditorActivityModuleV2 module, Provider<Pet> petProvider,
      Provider<CountryConfiguration> countryProvider) {
    return new PetEditorActivityModuleV2_ProvidesPetDataFactory(module, petProvider, countryProvider);
  }

  public static PetDataModel providesPetData(PetEditorActivityModuleV2 instance, Pet pet,
      CountryConfiguration country) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null PetDataModel.
    return Preconditions.checkNotNullFromProvides(instance.providesPetData(pet, country));
  }
}
