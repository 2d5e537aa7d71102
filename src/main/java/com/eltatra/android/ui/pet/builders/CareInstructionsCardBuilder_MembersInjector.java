/*
 * Fills the injected fields of an already constructed CareInstructionsCardBuilder. The static
 * injectPet and injectContext setters each write a single field, and the factory calls them too.
 * injectMembers draws one value from each stored provider and applies both, pet first and context
 * second.
 */
package com.eltatra.android.ui.pet.builders;

import android.content.Context;

import com.eltatra.android.utils.inject.UseActivityContext;
import com.eltatra.api.models.Pet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CareInstructionsCardBuilder_MembersInjector
    implements MembersInjector<CareInstructionsCardBuilder> {
  private final Provider<Pet> petProvider;
  private final Provider<Context> contextProvider;

  public CareInstructionsCardBuilder_MembersInjector(
      Provider<Pet> petProvider, Provider<Context> contextProvider) {
    this.petProvider = petProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(CareInstructionsCardBuilder instance) {
    // The providers are asked again on every call, so injecting the same builder twice may replace
    // its fields with new values.
    injectPet(instance, petProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static MembersInjector<CareInstructionsCardBuilder> create(
      Provider<Pet> petProvider, Provider<Context> contextProvider) {
    return new CareInstructionsCardBuilder_MembersInjector(petProvider, contextProvider);
  }

  @InjectedFieldSignature("com.eltatra.android.ui.pet.builders.CareInstructionsCardBuilder.pet")
  public static void injectPet(CareInstructionsCardBuilder instance, Pet pet) {
    instance.pet = pet;
  }

  /**
   * This setter carries the same qualifier as the target field, so it receives the Context bound
   * under that qualifier and not another Context binding.
   */
  @UseActivityContext
  @InjectedFieldSignature("com.eltatra.android.ui.pet.builders.CareInstructionsCardBuilder.context")
  public static void injectContext(CareInstructionsCardBuilder instance, Context context) {
    instance.context = context;
  }
}
