/*
 * Injects the pet, context and attribute list into an existing DetailsCardBuilder. It keeps one
 * provider per field. injectMembers takes a value from each provider and passes it to the matching
 * static setter, and the factory uses those same setters, so both paths set the fields the same
 * way.
 */
package com.eltatra.android.ui.pet.builders;

import android.content.Context;

import com.eltatra.android.ui.pet.PetActivityModule;
import com.eltatra.android.utils.inject.UseActivityContext;
import com.eltatra.api.models.Pet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import java.util.List;

import javax.inject.Provider;

@DaggerGenerated
public final class DetailsCardBuilder_MembersInjector implements MembersInjector<DetailsCardBuilder> {
  private final Provider<Pet> petProvider;

  private final Provider<Context> contextProvider;

  private final Provider<List<PetActivityModule.PetAttribute>> attributesProvider;

  public DetailsCardBuilder_MembersInjector(
      Provider<Pet> petProvider,
      Provider<Context> contextProvider,
      Provider<List<PetActivityModule.PetAttribute>> attributesProvider) {
    this.petProvider = petProvider;
    this.contextProvider = contextProvider;
    this.attributesProvider = attributesProvider;
  }

  @Override
  public void injectMembers(DetailsCardBuilder instance) {
    injectPet(instance, petProvider.get());
    injectContext(instance, contextProvider.get());
    // Attributes are assigned last, after pet and context, in the same order as the factory's get.
    injectAttributes(instance, attributesProvider.get());
  }

  /**
   * Returns a new injector that wraps the given providers; nothing is drawn from them until
   * injectMembers is called.
   */
  public static MembersInjector<DetailsCardBuilder> create(
      Provider<Pet> petProvider,
      Provider<Context> contextProvider,
      Provider<List<PetActivityModule.PetAttribute>> attributesProvider) {
    return new DetailsCardBuilder_MembersInjector(petProvider, contextProvider, attributesProvider);
  }

  @InjectedFieldSignature("com.eltatra.android.ui.pet.builders.DetailsCardBuilder.pet")
  public static void injectPet(DetailsCardBuilder instance, Pet pet) {
    instance.pet = pet;
  }

  @UseActivityContext
  @InjectedFieldSignature("com.eltatra.android.ui.pet.builders.DetailsCardBuilder.context")
  public static void injectContext(DetailsCardBuilder instance, Context context) {
    instance.context = context;
  }

  /**
   * The list reference is stored as given, so the rows that populate builds follow whatever list
   * the provider returned.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.pet.builders.DetailsCardBuilder.attributes")
  public static void injectAttributes(DetailsCardBuilder instance, List<PetActivityModule.PetAttribute> attributes) {
    instance.attributes = attributes;
  }
}
