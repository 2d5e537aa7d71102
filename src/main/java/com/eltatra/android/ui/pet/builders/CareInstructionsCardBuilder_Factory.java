/*
 * Creates CareInstructionsCardBuilder instances for Dagger. get builds a bare instance through the
 * no-arg constructor, then writes the pet and context fields through the members injector's static
 * setters, asking each provider once per call.
 */
package com.eltatra.android.ui.pet.builders;

import android.content.Context;

import com.eltatra.api.models.Pet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CareInstructionsCardBuilder_Factory
    implements Factory<CareInstructionsCardBuilder> {
  private final Provider<Pet> petProvider;
  private final Provider<Context> contextProvider;

  public CareInstructionsCardBuilder_Factory(
      Provider<Pet> petProvider, Provider<Context> contextProvider) {
    this.petProvider = petProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CareInstructionsCardBuilder get() {
    // The builder starts empty because its dependencies are fields rather than constructor
    // parameters, so it is incomplete until both injections below have run.
    CareInstructionsCardBuilder instance = newInstance();
    CareInstructionsCardBuilder_MembersInjector.injectPet(instance, petProvider.get());
    CareInstructionsCardBuilder_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static CareInstructionsCardBuilder_Factory create(
      Provider<Pet> petProvider, Provider<Context> contextProvider) {
    return new CareInstructionsCardBuilder_Factory(petProvider, contextProvider);
  }

  public static CareInstructionsCardBuilder newInstance() {
    return new CareInstructionsCardBuilder();
  }
}
