/*
 * Fills the pet, context and country fields of an existing InfoCardBuilder. It keeps one provider
 * per field, and injectMembers draws one value from each and passes it to the matching static
 * setter. The factory calls the same setters, so both paths assign the fields the same way and in
 * the same order.
 */
package com.eltatra.android.ui.pet.builders;

import android.content.Context;

import com.eltatra.android.utils.inject.UseActivityContext;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.models.Pet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class InfoCardBuilder_MembersInjector implements MembersInjector<InfoCardBuilder> {
  private final Provider<Pet> petProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CountryConfiguration> countryProvider;

  public InfoCardBuilder_MembersInjector(
      Provider<Pet> petProvider,
      Provider<Context> contextProvider,
      Provider<CountryConfiguration> countryProvider) {
    this.petProvider = petProvider;
    this.contextProvider = contextProvider;
    this.countryProvider = countryProvider;
  }

  @Override
  public void injectMembers(InfoCardBuilder instance) {
    injectPet(instance, petProvider.get());
    injectContext(instance, contextProvider.get());
    injectCountry(instance, countryProvider.get());
  }

  /**
   * Only stores the providers; no values are requested until injectMembers runs.
   */
  public static MembersInjector<InfoCardBuilder> create(
      Provider<Pet> petProvider,
      Provider<Context> contextProvider,
      Provider<CountryConfiguration> countryProvider) {
    return new InfoCardBuilder_MembersInjector(petProvider, contextProvider, countryProvider);
  }

  @InjectedFieldSignature("com.eltatra.android.ui.pet.builders.InfoCardBuilder.pet")
  public static void injectPet(InfoCardBuilder instance, Pet pet) {
    instance.pet = pet;
  }

  @UseActivityContext
  @InjectedFieldSignature("com.eltatra.android.ui.pet.builders.InfoCardBuilder.context")
  public static void injectContext(InfoCardBuilder instance, Context context) {
    instance.context = context;
  }

  /**
   * populate reads the country assigned here twice: once to choose the size-gender format and once
   * to pick the weight value.
   */
  @InjectedFieldSignature("com.eltatra.android.ui.pet.builders.InfoCardBuilder.country")
  public static void injectCountry(InfoCardBuilder instance, CountryConfiguration country) {
    instance.country = country;
  }
}
