/*
 * Supplies DetailsCardBuilder instances for Dagger from three providers. get creates an empty
 * builder with the no-arg constructor, then fills pet, context and attributes in that order
 * through the members injector's static setters. Each provider is asked again on every get call.
 */
package com.eltatra.android.ui.pet.builders;

import android.content.Context;

import com.eltatra.android.ui.pet.PetActivityModule;
import com.eltatra.api.models.Pet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

@DaggerGenerated
public final class DetailsCardBuilder_Factory implements Factory<DetailsCardBuilder> {
  private final Provider<Pet> petProvider;

  private final Provider<Context> contextProvider;

  private final Provider<List<PetActivityModule.PetAttribute>> attributesProvider;

  public DetailsCardBuilder_Factory(
      Provider<Pet> petProvider,
      Provider<Context> contextProvider,
      Provider<List<PetActivityModule.PetAttribute>> attributesProvider) {
    this.petProvider = petProvider;
    this.contextProvider = contextProvider;
    this.attributesProvider = attributesProvider;
  }

  @Override
  public DetailsCardBuilder get() {
    // The attributes field must be set before populate runs, because populate iterates over it
    // with no null check.
    DetailsCardBuilder instance = newInstance();
    DetailsCardBuilder_MembersInjector.injectPet(instance, petProvider.get());
    DetailsCardBuilder_MembersInjector.injectContext(instance, contextProvider.get());
    DetailsCardBuilder_MembersInjector.injectAttributes(instance, attributesProvider.get());
    return instance;
  }

  public static DetailsCardBuilder_Factory create(
      Provider<Pet> petProvider,
      Provider<Context> contextProvider,
      Provider<List<PetActivityModule.PetAttribute>> attributesProvider) {
    return new DetailsCardBuilder_Factory(petProvider, contextProvider, attributesProvider);
  }

  /**
   * Returns a builder whose injected fields are all still null, so callers of newInstance must
   * inject it themselves.
   */
  public static DetailsCardBuilder newInstance() {
    return new DetailsCardBuilder();
  }
}
